package com.telmeno.core.base.services;

/** The SDK's configuration from the server. */
public interface ISdkConfigService {
    /** The user's city as the server located it. */
    String getCity();

    /** How many ads were shown today (none known unless the service counts them). */
    default int getAdShowTimes(android.content.Context context) {
        return 0;
    }

    /** How many ads were clicked today (none known unless the service counts them). */
    default int getAdClickTimes(android.content.Context context) {
        return 0;
    }
}
