package com.telmeno.core.debugtools;

import android.content.Context;

/** Entry of the debug tools: each call starts a new panel to which models are added before show(). */
public final class DebugToolsLauncher {

    private DebugToolsLauncher() {
    }

    public static DebugToolsPanel with(Context context) {
        return new DebugToolsPanel(context);
    }

    public static DebugToolsPanel create(Context context) {
        return with(context);
    }

    public static DebugToolsPanel getInstance(Context context) {
        return with(context);
    }
}
