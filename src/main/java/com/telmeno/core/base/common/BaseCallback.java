package com.telmeno.core.base.common;

/** Marker type of the callbacks a pending route names by class. */
public interface BaseCallback {
}
