package com.syvetor.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.web.view.QuanWebView;

/**
 * A tab page showing one web page in a {@link QuanWebView}: the address comes in the arguments
 * under {@link #KEY_URL}; back goes back in the page's history first.
 */
public class CommonWebViewFragment extends LayoutBaseFragment {

    public static final String KEY_URL = "url";

    public QuanWebView mQuanWebView;

    @Override
    protected int layoutResID() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mQuanWebView == null) {
            mQuanWebView = new QuanWebView(inflater.getContext());
        }
        return mQuanWebView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        String url = args == null ? null : args.getString(KEY_URL);
        if (url != null && !url.isEmpty()) {
            mQuanWebView.loadUrl(url, false);
        }
    }

    @Override
    public boolean onBackPressed() {
        return mQuanWebView != null && mQuanWebView.goBack();
    }
}
