package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AbstractAdPresenter;

/** The core's plain native template: title, description and an action button; all are click views. */
public class PlainNativeAdRender implements INativeAdRender {
    private final Context context;
    private final LinearLayout root;
    private final TextView titleTV;
    private final TextView descTV;
    private final Button button;

    public PlainNativeAdRender(Context context) {
        this.context = context;
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        titleTV = new TextView(context);
        descTV = new TextView(context);
        button = new Button(context);
        root.addView(titleTV);
        root.addView(descTV);
        root.addView(button);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewGroup> T getAdContainer() {
        return (T) root;
    }

    @Override
    public Context getContext() {
        return context;
    }

    public Button getButton() {
        return button;
    }

    @Override
    public TextView getAdTitleTV() {
        return titleTV;
    }

    @Override
    public ImageView getAdTagIV() {
        return null;
    }

    @Override
    public TextView getBtnTV() {
        return button;
    }

    @Override
    public TextView getDesTV() {
        return descTV;
    }

    @Override
    public View getClickView() {
        return root;
    }

    @Override
    public ImageView getBannerIV() {
        return null;
    }

    @Override
    public int getAdContainerLayout() {
        return 0;
    }

    @Override
    public void setWrapHeight(boolean wrapHeight) {
    }

    @Override
    public ImageView getIconIV() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return root;
    }

    @Override
    public void setEnableDownloadGuide(boolean enabled) {
    }

    @Override
    public View getCloseBtn() {
        return null;
    }

    @Override
    public void setDisplayMarquee(boolean displayMarquee) {
    }

    @Override
    public void setNativeDate(AbstractAdPresenter<?> adPresenter) {
        titleTV.setText(adPresenter.getTitle());
        descTV.setText(adPresenter.getDescription());
        // the presenters' getIconUrl() is the action text
        button.setText(adPresenter.getIconUrl());
        List<View> clickViews = new ArrayList<>();
        clickViews.add(button);
        clickViews.add(root);
        adPresenter.bindClickViews(root, clickViews);
    }
}
