package com.telmeno.core.base.common.constants;

import android.os.Environment;

/** Public folders the SDK saves into. */
public final class DirConstants {
    /** Where downloaded app packages go (the public downloads folder). */
    public static final String DOWNLOAD_DIR = Environment.DIRECTORY_DOWNLOADS;

    private DirConstants() {
    }
}
