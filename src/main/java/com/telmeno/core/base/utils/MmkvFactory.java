package com.telmeno.core.base.utils;

import com.syvetor.basis.utils.MmkvManager;
import com.tencent.mmkv.MMKV;

/** The ad core's MMKV stores by id (the app's MMKV, opened by MmkvManager). */
public final class MmkvFactory {
    private MmkvFactory() {
    }

    public static MMKV getMmkv(String id) {
        return MmkvManager.getInstance().getMmkv(id);
    }
}
