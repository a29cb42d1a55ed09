package com.syvetor.basis.utils;

import com.tencent.mmkv.MMKV;

/**
 * Opens MMKV for the app and hands out stores by id. Where MMKV cannot open,
 * init leaves it closed and getMmkv answers null.
 */
public final class MmkvManager {
    private static final MmkvManager instance = new MmkvManager();
    private volatile boolean ready;

    private MmkvManager() {
    }

    public static MmkvManager getInstance() {
        return instance;
    }

    public synchronized void init() {
        if (ready) {
            return;
        }
        try {
            MMKV.initialize(AppContext.getApplication());
            ready = true;
        } catch (Throwable e) {
            LogUtils.error("MmkvManager", e);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public MMKV getMmkv(String id) {
        if (!ready) {
            init();
        }
        if (!ready) {
            return null;
        }
        return MMKV.mmkvWithID(id, MMKV.MULTI_PROCESS_MODE);
    }
}
