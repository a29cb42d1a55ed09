package com.telmeno.core.deviceActivate;

/** The backend's answer to the device activation: natural channel or not, the activity channel and the winning idea. */
public class DeviceActivateBean {
    public boolean isNatureChannel;
    public String activityChannel;
    public String winningIdea;
}
