package com.syvetor.basis.componentprovider.device;

import com.syvetor.basis.net.NetworkUtils2;

/** The device's id as the backend knows it. */
public class DeviceService {
    public String getDeviceId() {
        return NetworkUtils2.getDeviceKey(null);
    }
}
