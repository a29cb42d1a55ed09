/*
 * Builds a confirm dialog in code: the constructor makes the title, subtitle and two buttons, so
 * the setters can be called before show(), and onCreate lays them out. Button clicks go only to
 * the listener; they do not close the dialog.
 */
package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A confirm dialog: title, subtitle and two buttons (A and B).
 */
public class CommonConfirmDialog extends Dialog {
    public interface OnBtnClickListener {
        void onBtnAClick();

        void onBtnBClick();
    }

    private final TextView titleView;
    private final TextView subTitleView;
    private final Button btnA;
    private final Button btnB;
    private OnBtnClickListener listener;

    public CommonConfirmDialog(Context context) {
        super(context);
        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setGravity(Gravity.CENTER);
        subTitleView = new TextView(context);
        subTitleView.setGravity(Gravity.CENTER);
        btnA = new Button(context);
        btnB = new Button(context);
        // The listener is read at click time, so setting it after show() still works; with none
        // set, the click does nothing.
        btnA.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBtnAClick();
            }
        });
        btnB.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBtnBClick();
            }
        });
    }

    /**
     * Runs when the dialog is first created and places the views made in the constructor into a
     * vertical box.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 16 dp in pixels: at density 2.0 this is 32 px of padding on each side.
        int pad = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.addView(titleView);
        root.addView(subTitleView);
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // Zero width with weight 1 gives each button half of the row.
        buttons.addView(btnA, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(btnB, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
    }

    public void setTitleText(CharSequence text) {
        titleView.setText(text);
    }

    public void setSubTitle(CharSequence text) {
        subTitleView.setText(text);
    }

    public void setBtnAText(CharSequence text) {
        btnA.setText(text);
    }

    public void setBtnBText(CharSequence text) {
        btnB.setText(text);
    }

    /**
     * Passing null turns both buttons into no-ops.
     */
    public void setOnBtnClickListener(OnBtnClickListener listener) {
        this.listener = listener;
    }
}
