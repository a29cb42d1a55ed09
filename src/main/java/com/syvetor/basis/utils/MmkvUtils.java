/*
 * Singleton returning MmkvManager's store for an id; the store is opened in multi-process mode,
 * and null comes back when MMKV failed to start.
 */
package com.syvetor.basis.utils;

import com.tencent.mmkv.MMKV;

/**
 * MMKV store by id, through MmkvManager.
 */
public final class MmkvUtils {
    private static final MmkvUtils instance = new MmkvUtils();

    private MmkvUtils() {
    }

    public static MmkvUtils getInstance() {
        return instance;
    }

    public MMKV getMmkv(String id) {
        return MmkvManager.getInstance().getMmkv(id);
    }
}
