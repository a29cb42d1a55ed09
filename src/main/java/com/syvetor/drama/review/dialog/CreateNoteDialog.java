/*
 * The whole layout is built in code in onCreate as a padded vertical column of a title field and a
 * confirm text; only a confirm tap reports back, and only with a trimmed, non-empty title.
 */
package com.syvetor.drama.review.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvetor.drama.R;

/**
 * Asks for the title of a new note; a non-empty title goes to the callback and closes the dialog.
 */
public class CreateNoteDialog extends Dialog {

    public interface OnCreateCallBack {
        void onCreate(String content);
    }

    private final OnCreateCallBack callBack;
    private EditText titleEt;

    public CreateNoteDialog(Context context, OnCreateCallBack callBack) {
        super(context);
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // 16dp converted to pixels, e.g. 16 × density 2.0 = 32 px; the int cast truncates any
        // fraction.
        int pad = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        titleEt = new EditText(getContext());
        titleEt.setId(R.id.note_title_et);
        titleEt.setHint(R.string.note_title_hint);
        root.addView(titleEt, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView confirm = new TextView(getContext());
        confirm.setId(R.id.note_create_tv);
        confirm.setText(R.string.note_create);
        confirm.setPadding(pad, pad, pad, pad);
        confirm.setOnClickListener(v -> {
            // Trimming makes a title of only spaces count as empty, so the tap is ignored and the
            // dialog stays open.
            String title = titleEt.getText().toString().trim();
            if (title.isEmpty()) {
                return;
            }
            // Cleared before dismissing so that showing this same dialog again starts with an
            // empty field; onCreate runs once per instance, so the views are reused.
            titleEt.setText("");
            dismiss();
            if (callBack != null) {
                callBack.onCreate(title);
            }
        });
        root.addView(confirm);
        setContentView(root);
    }
}
