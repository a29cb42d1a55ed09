/*
 * Shows the models handed to start as a scrolling column. Each model becomes a section with a
 * tappable title button or a bold header, followed by one row per item it knows how to draw. The
 * models pass from start to onCreate through a static map keyed by a panel id in the intent, not
 * through the intent itself, and the entry is removed once the screen finishes for good. Each row
 * registers an update listener on its item that re-reads the item's values on the UI thread, and
 * row clicks call back into the item with this screen as the context.
 */
package com.telmeno.core.debugtools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.telmeno.core.R;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemButtonFac;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemChangeFac;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemCopyFac;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemEditFac;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemSwitchFac;
import com.telmeno.core.debugtools.model.subitem.ExpandItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The debug tools screen: lists the models of one panel, each as a title followed by its rows, and runs
 * what a row offers (copy a value, flip a switch, enter a value, press a button, pick from a list).
 */
public class DebugToolsActivity extends Activity {

    /**
     * Intent extra key that holds the panel id.
     */
    static final String EXTRA_PANEL = "debug_tools_panel";

    /**
     * Model lists for started screens, keyed by panel id; every access is synchronised on the map
     * itself.
     */
    private static final SparseArray<List<DebugModel>> PANELS = new SparseArray<>();
    /**
     * Starts at 1, so the 0 that getIntExtra returns when the extra is missing never names a
     * panel.
     */
    private static int nextPanelId = 1;

    private int panelId;

    static void start(Context context, List<DebugModel> models) {
        int id;
        // The list is copied under a new id, so models added to the caller's list afterwards do
        // not reach this screen, and two panels started together get different ids.
        synchronized (PANELS) {
            id = nextPanelId++;
            PANELS.put(id, new ArrayList<>(models));
        }
        Intent intent = new Intent(context, DebugToolsActivity.class);
        intent.putExtra(EXTRA_PANEL, id);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        panelId = getIntent().getIntExtra(EXTRA_PANEL, 0);
        List<DebugModel> models;
        synchronized (PANELS) {
            models = PANELS.get(panelId);
        }
        // No entry is found when the extra is missing or the map no longer holds the id, for
        // example in a new process where the static map starts empty; the screen then closes
        // instead of staying blank.
        if (models == null) {
            finish();
            return;
        }
        ScrollView scrollView = new ScrollView(this);
        LinearLayout list = new LinearLayout(this);
        list.setId(R.id.debug_tools_list);
        list.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(12);
        list.setPadding(pad, pad, pad, pad);
        scrollView.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        for (DebugModel model : models) {
            list.addView(buildModel(model));
        }
        setContentView(scrollView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The entry is removed only when finishing: a recreate after a configuration change also
        // destroys the screen, but the new instance must still find its models under the same id.
        if (isFinishing()) {
            synchronized (PANELS) {
                PANELS.remove(panelId);
            }
        }
    }

    private View buildModel(DebugModel model) {
        LinearLayout section = new LinearLayout(this);
        section.setOrientation(LinearLayout.VERTICAL);
        // Each section is tagged with its model and each row with its item, so a view can be
        // traced back to what built it.
        section.setTag(model);
        section.setPadding(0, dp(8), 0, dp(8));
        final Runnable action = model.getAction();
        // A model with an action is drawn as a button that runs it instead of as a plain header.
        if (action != null) {
            Button open = new Button(this);
            open.setText(model.getTitle());
            open.setOnClickListener(v -> action.run());
            section.addView(open);
        } else {
            TextView header = new TextView(this);
            header.setText(model.getTitle());
            header.setTypeface(Typeface.DEFAULT_BOLD);
            header.setTextSize(16);
            header.setBackgroundColor(getResources().getColor(R.color.debug_tools_header_bg));
            header.setPadding(dp(8), dp(6), dp(8), dp(6));
            section.addView(header);
        }
        for (DebugModelItem item : model.getItems()) {
            View row = buildItem(item);
            // Rows that buildItem cannot draw are skipped, so an unknown item type leaves no gap.
            if (row != null) {
                row.setTag(item);
                section.addView(row);
            }
        }
        return section;
    }

    private View buildItem(DebugModelItem item) {
        // Dispatches on the concrete row type; any other DebugModelItem subclass falls through to
        // null.
        if (item instanceof DebugModelItemButtonFac.DebugModelItemButton) {
            return buildButton((DebugModelItemButtonFac.DebugModelItemButton) item);
        } else if (item instanceof DebugModelItemCopyFac.DebugModelItemCopy) {
            return buildCopy((DebugModelItemCopyFac.DebugModelItemCopy) item);
        } else if (item instanceof DebugModelItemSwitchFac.DebugModelItemSwitch) {
            return buildSwitch((DebugModelItemSwitchFac.DebugModelItemSwitch) item);
        } else if (item instanceof DebugModelItemEditFac.DebugModelItemEdit) {
            return buildEdit((DebugModelItemEditFac.DebugModelItemEdit) item);
        } else if (item instanceof DebugModelItemChangeFac.DebugModelItemChange) {
            return buildChange((DebugModelItemChangeFac.DebugModelItemChange<?>) item);
        }
        return null;
    }

    private View buildButton(final DebugModelItemButtonFac.DebugModelItemButton item) {
        Button button = new Button(this);
        button.setText(item.showTitle());
        // The item gets this screen as its context, so its action can start activities or show
        // dialogs.
        button.setOnClickListener(v -> item.onClick(this));
        return button;
    }

    private View buildCopy(final DebugModelItemCopyFac.DebugModelItemCopy item) {
        LinearLayout row = row();
        TextView title = title(item.showTitle());
        final TextView value = value(item.defaultValue());
        row.addView(title);
        row.addView(value);
        // runOnUiThread lets the update listener fire from a background thread too; the redraw
        // re-reads defaultValue.
        item.setUpdateListener(() -> runOnUiThread(() -> value.setText(item.defaultValue())));
        row.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the text the row currently shows rather than calling defaultValue again, so
            // it matches what the user sees.
            String text = String.valueOf(value.getText());
            clipboard.setPrimaryClip(ClipData.newPlainText(item.showTitle(), text));
            Toast.makeText(this, getString(R.string.debug_tools_copied, text), Toast.LENGTH_SHORT).show();
        });
        return row;
    }

    private View buildSwitch(final DebugModelItemSwitchFac.DebugModelItemSwitch item) {
        LinearLayout row = row();
        row.setOrientation(LinearLayout.HORIZONTAL);
        TextView title = title(item.showTitle());
        // Zero width with weight 1 lets the title take the space left over, which keeps the switch
        // at the right edge.
        row.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        final Switch toggle = new Switch(this);
        // The state is set before the change listener is attached, so drawing the initial state
        // does not call onChangeValue.
        toggle.setChecked(item.defaultValue());
        // When canClick is false the state is still shown, but the switch cannot be flipped.
        toggle.setEnabled(item.canClick());
        toggle.setOnCheckedChangeListener((buttonView, isChecked) -> item.onChangeValue(this, isChecked));
        row.addView(toggle);
        item.setUpdateListener(() -> runOnUiThread(() -> toggle.setChecked(item.defaultValue())));
        return row;
    }

    private View buildEdit(final DebugModelItemEditFac.DebugModelItemEdit item) {
        LinearLayout row = row();
        row.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout texts = new LinearLayout(this);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.addView(title(item.showTitle()));
        final TextView value = value(item.defaultValue());
        texts.addView(value);
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button edit = new Button(this);
        edit.setText(item.rightButtonShow());
        row.addView(edit);
        item.setUpdateListener(() -> runOnUiThread(() -> value.setText(item.defaultValue())));
        edit.setOnClickListener(v -> {
            final EditText input = new EditText(this);
            input.setId(R.id.debug_tools_edit_input);
            // The dialog starts from the shown text, which may be an accepted entry that is newer
            // than defaultValue.
            input.setText(String.valueOf(value.getText()));
            new AlertDialog.Builder(this)
                    .setTitle(item.editDialogTitleShow())
                    .setView(input)
                    .setNegativeButton(R.string.debug_tools_cancel, null)
                    .setPositiveButton(R.string.debug_tools_ok, (dialog, which) -> {
                        String text = String.valueOf(input.getText());
                        // The row shows the entry only when the setting accepts it; a rejected
                        // entry leaves the old text, and the dialog closes either way.
                        if (item.onChangeValue(this, text)) {
                            value.setText(text);
                        }
                    })
                    .show();
        });
        return row;
    }

    private <T> View buildChange(final DebugModelItemChangeFac.DebugModelItemChange<T> item) {
        LinearLayout row = row();
        row.addView(title(item.showTitle()));
        final TextView current = value(item.defaultChange());
        row.addView(current);
        item.setUpdateListener(() -> runOnUiThread(() -> current.setText(item.defaultChange())));
        row.setOnClickListener(v -> {
            // The choices are read again on each tap, and labels has one slot per choice in the
            // same order, so the index passed as which points back into choices.
            final List<ExpandItem<T>> choices = item.defaultValue();
            CharSequence[] labels = new CharSequence[choices.size()];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = choices.get(i).showTitle();
            }
            new AlertDialog.Builder(this)
                    .setTitle(item.changePageTitle())
                    .setItems(labels, (dialog, which) -> {
                        item.onChangeValue(this, choices.get(which));
                        // After the setting handles the pick, the shown choice is re-read from
                        // defaultChange instead of being copied from the picked label.
                        current.setText(item.defaultChange());
                    })
                    .show();
        });
        return row;
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(dp(8), dp(6), dp(8), dp(6));
        return row;
    }

    private TextView title(String text) {
        TextView title = new TextView(this);
        title.setText(text);
        title.setTextSize(14);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        return title;
    }

    private TextView value(String text) {
        TextView value = new TextView(this);
        value.setText(text);
        value.setTextSize(13);
        value.setTextIsSelectable(false);
        return value;
    }

    private int dp(int value) {
        // Converts dp to pixels with the screen density, rounded to the nearest pixel: at density
        // 2.75, dp(12) is 33 px and dp(6) is round(16.5) = 17 px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
