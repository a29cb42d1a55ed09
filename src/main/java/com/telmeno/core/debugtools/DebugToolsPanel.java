/*
 * Collects models in call order and hands them to the debug tools screen on show(), dropping null
 * models. Each show opens a new screen holding the models added so far.
 */
package com.telmeno.core.debugtools;

import android.content.Context;

import com.telmeno.core.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

/** Collects debug models and shows them on the debug tools screen. */
public class DebugToolsPanel {

    private final Context context;
    private final List<DebugModel> models = new ArrayList<>();

    DebugToolsPanel(Context context) {
        this.context = context;
    }

    public DebugToolsPanel addModel(DebugModel model) {
        if (model != null) {
            models.add(model);
        }
        return this;
    }

    public DebugToolsPanel attach(DebugModel model) {
        return addModel(model);
    }

    public void show() {
        DebugToolsActivity.start(context, models);
    }
}
