package com.telmeno.core.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import com.telmeno.core.R;

/** The error state of a content page: a retry button. */
public class CommonErrorView extends LinearLayout {
    private final Button mRetryButton;

    public CommonErrorView(Context context) {
        this(context, null);
    }

    public CommonErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        mRetryButton = new Button(context);
        mRetryButton.setText(R.string.content_sdk_retry);
        addView(mRetryButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Runs the listener when the user taps retry. */
    public void setRefreshListener(OnClickListener listener) {
        mRetryButton.setOnClickListener(listener);
    }
}
