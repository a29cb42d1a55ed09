/*
 * Keeps one service per interface in a static map guarded by the class lock. register replaces any
 * earlier entry for the same type, and getService returns null for a type never registered.
 */
package com.telmeno.core.base.services;

import java.util.HashMap;
import java.util.Map;

/** The SDK's services by interface; the program registers them at start. */
public final class ServiceLocator {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    private ServiceLocator() {
    }

    public static synchronized <T> void register(Class<T> type, T service) {
        SERVICES.put(type, service);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> type) {
        return (T) SERVICES.get(type);
    }

    public static <T> T get(Class<T> type) {
        return getService(type);
    }
}
