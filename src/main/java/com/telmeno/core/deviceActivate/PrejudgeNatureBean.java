package com.telmeno.core.deviceActivate;

/** The ad SDK's own guess whether the install came from a natural channel. */
public class PrejudgeNatureBean {
    public boolean isNatureChannel;
}
