package com.syvetor.basis.bean;

/** One row of the first-splash timeout configuration: the timeout (seconds) for a user group. */
public class FirstSplashTimeoutBean {
    public Integer userGroup;
    public Integer timeout;
}
