package com.syvetor.basis.componentprovider.syh.bean;

/**
 * The backend's answer to the device activation, handed to the main module's hooks.
 */
public class DeviceActivateBean {
}
