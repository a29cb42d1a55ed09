package com.telmeno.core.base.services;

/** The SDK's configuration from the server. */
public interface ISdkConfigService {
    /** The user's city as the server located it. */
    String getCity();
}
