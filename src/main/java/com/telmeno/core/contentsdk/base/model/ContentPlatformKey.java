package com.telmeno.core.contentsdk.base.model;

import java.io.Serializable;

/** Keys of one content platform, as the server hands them out. */
public class ContentPlatformKey implements Serializable {
    public String platform;
    public String platformType;
    public String appId;
    public String appKey;
    public String appPartner;
    public String appWebKey;
    public String appSecureKey;
}
