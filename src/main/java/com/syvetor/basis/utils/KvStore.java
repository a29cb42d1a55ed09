/*
 * Singleton that returns MmkvManager's store for an id, null whenever MmkvManager could not start
 * MMKV.
 */
package com.syvetor.basis.utils;

import com.tencent.mmkv.MMKV;

/**
 * MMKV store by id, through MmkvManager.
 */
public final class KvStore {
    private static final KvStore instance = new KvStore();

    private KvStore() {
    }

    public static KvStore getInstance() {
        return instance;
    }

    public MMKV getMmkv(String id) {
        return MmkvManager.getInstance().getMmkv(id);
    }
}
