package com.syvetor.basis.utils;

/** Current user's app-level switches. */
public final class UserManager {
    private static final UserManager INSTANCE = new UserManager();

    private UserManager() {
    }

    public static UserManager getInstance() {
        return INSTANCE;
    }

    /** A finished ad session is destroyed (no setting keeps it). */
    public boolean shouldReleaseAds() {
        return true;
    }
}
