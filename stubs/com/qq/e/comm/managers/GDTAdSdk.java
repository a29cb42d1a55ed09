// GDT ad SDK stand-in (not served): the SDK entry, handing out its ad manager (the buyer id of a server-side bid).
package com.qq.e.comm.managers;

import java.util.Map;
import java.util.UUID;

public final class GDTAdSdk {
    private static final Manager MANAGER = new Manager();

    private GDTAdSdk() {
    }

    public static Manager getGDTAdManger() {
        return MANAGER;
    }

    public static final class Manager {
        private final String buyerId = UUID.randomUUID().toString();

        /** The id this device bids under in a server-side bid. */
        public String getBuyerId(Map<String, Object> options) {
            return buyerId;
        }
    }
}
