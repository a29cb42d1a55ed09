package com.telmeno.core.base.common.config;

import java.io.File;

/** Cache folders of the app (under the process's temp folder, which Android sets to the app's cache dir). */
public final class CachePaths {
    public static final String IMAGE_CACHE_DIR = System.getProperty("java.io.tmpdir") + File.separator + "image_cache";

    private CachePaths() {
    }
}
