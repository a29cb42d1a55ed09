/*
 * Records, in static process-wide fields, how often storage and phone-state permissions were
 * requested, the last answer to each, and whether the permission flow ended. Each update is
 * synchronized on the class, so counts from different threads are not lost. Counts start at zero
 * and flags at false.
 */
package com.syvetor.basis.statistics;

/**
 * Counts of the app's permission requests and what the user answered, kept for the statistics report.
 */
public final class PermissionStatistics {

    private static int storageRequests;
    private static int phoneStateRequests;
    private static boolean storageGranted;
    private static boolean phoneStateGranted;
    private static boolean permissionFinished;

    private PermissionStatistics() {
    }

    public static synchronized void onStorageRequested() {
        storageRequests++;
    }

    public static synchronized void onPhoneStateRequested() {
        phoneStateRequests++;
    }

    public static synchronized void setStorageGranted(boolean granted) {
        storageGranted = granted;
    }

    public static synchronized void setPhoneStateGranted(boolean granted) {
        phoneStateGranted = granted;
    }

    public static synchronized void setPermissionFinished(boolean finished) {
        permissionFinished = finished;
    }
}
