/*
 * Singleton that hands out MmkvManager's multi-process store for an id, or null when MMKV could
 * not be started.
 */
package com.syvetor.basis.utils;

import com.tencent.mmkv.MMKV;

/**
 * MMKV store by id, through MmkvManager.
 */
public final class Meow {
    private static final Meow instance = new Meow();

    private Meow() {
    }

    public static Meow getInstance() {
        return instance;
    }

    /**
     * Same lookup as KvStore.getMmkv and MmkvUtils.getMmkv.
     */
    public MMKV getMMkv(String id) {
        return MmkvManager.getInstance().getMmkv(id);
    }
}
