package com.telmeno.core.support.functions.common;

/** Receives the failure of a support-function request. */
public interface CallBackErrorListener {
    void onError(CommonResp resp);
}
