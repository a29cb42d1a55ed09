/*
 * Callback receiving an error message when content loading fails.
 */
package com.telmeno.core.contentsdk.base;

/**
 * 载入异常回调
 */
public interface LoadErrorListener {
    void onLoadedError(String errorMsg);
}
