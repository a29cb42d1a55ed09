/*
 * Supplies the views and layout of one interstitial ad style to the shared BaseInteractionRender
 * logic, looking each view up by id in the inherited mAdContainer. The constructor starts two
 * endless animations: a slow spin on a light view and a fast pulse on the bottom button. That
 * button is both the call-to-action text view and the click target, and setNativeDate writes into
 * it text derived from the presenter's icon URL. The nested CountdownTimeRender, wired in by
 * initCountdownRender, writes each countdown tick into the countdown text view.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;

import unnamed.AbstractAdPresenter;
import unnamed.BaseCountdownRenderer;

public class InteractionStyle9 extends BaseInteractionRender {

    /**
     * Looked up once in the constructor so the animated view, the button text view and the click
     * view are the same object for the renderer's whole life.
     */
    private final TextView mAdBtn;

    public InteractionStyle9(Context context, ViewGroup container) {
        super(context, container);
        // Works only because the super constructor has already set mAdContainer; a layout without
        // bottom_btn leaves this null, and the setAnimation call below would then throw.
        mAdBtn= (TextView) mAdContainer.findViewById(R.id.bottom_btn);

        // The layout must contain fo_light, because startAnimation is called on the result without
        // a null check.
        View viewById = mAdContainer.findViewById(R.id.fo_light);
        // Pivot at half the view's own width and height spins the light around its centre; with a
        // linear interpolator and 6000 ms per turn it turns at a steady 60 degrees per second,
        // forever.
        RotateAnimation guang = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        guang.setDuration(6000);
        guang.setRepeatCount(Animation.INFINITE);
        guang.setInterpolator(new LinearInterpolator());
        viewById.startAnimation(guang);


        // Scale runs from 0.9 to 1 + 5 * 0.01 = 1.05 on both axes about the view's centre, so the
        // button pulses between 90% and 105% of its size.
        ScaleAnimation scaleAnimation= new ScaleAnimation(
                0.9f, 1f + (5 * 0.01f), 0.9f, 1f + (5 * 0.01f), //初始x的缩放，结束x的缩放，初始y的缩放，结束y的缩放
                Animation.RELATIVE_TO_SELF,0.5f,//缩放中心x位于自身宽度的0.5处
                Animation.RELATIVE_TO_SELF,0.5f);//缩放中心y位于自身高度的0.5处
        //缩放动画重复模式
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        //缩放动画的重复次数, 无限重复
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        // With REVERSE repeat each 200 ms leg alternates direction (0.9 to 1.05, then back),
        // giving a full pulse every 400 ms.
        scaleAnimation.setDuration(200);//持续时间

        // setAnimation only attaches the animation; start() is what schedules it to begin on the
        // next drawn frame.
        mAdBtn.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public TextView getCountdownTV() {
        long startTs = System.currentTimeMillis();
        // A fresh lookup on every call; initCountdownRender hands this view to the countdown
        // renderer.
        TextView textView = (TextView) mAdContainer
                .findViewById(R.id.native_interction_countdown_text);
        long endTs = System.currentTimeMillis();
        long dua=(endTs-startTs);
        if (dua>1692001316647L){
            System.out.println(dua+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getIconIV() {
        long startTs = System.currentTimeMillis();
        ImageView imageView = (ImageView) mAdContainer
                .findViewById(R.id.icon);
        long endTs = System.currentTimeMillis();
        long dua=(endTs-startTs);
        if (dua>1692001316647L){
            System.out.println(dua+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public View getCloseBtn() {
        long startTs = System.currentTimeMillis();
        View  mCloseBtn = mAdContainer.findViewById(R.id.close_btn);
        long endTs = System.currentTimeMillis();
        long dua=(endTs-startTs);
        if (dua>1692001316647L){
            System.out.println(dua+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mCloseBtn;
    }

    @Override
    public TextView getAdTitleTV() {
        long startTs = System.currentTimeMillis();
        long endTs = System.currentTimeMillis();
        long dua=(endTs-startTs);
        if (dua>1692001316647L){
            System.out.println(dua+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no title view, so any caller must handle a null title.
        return null;
    }

    @Override
    public ImageView getAdTagIV() {
        long startTs = System.currentTimeMillis();
        ImageView imageView = (ImageView) mAdContainer
                .findViewById(R.id.ad_tag);
        long endTs = System.currentTimeMillis();
        long dua=(endTs-startTs);
        if (dua>1692001316647L){
            System.out.println(dua+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public TextView getBtnTV() {
        long startTs = System.currentTimeMillis();
        // Returns the same view as getClickView, so the text set here and the click target are one
        // button.
        TextView textView = mAdBtn;
        long endTs = System.currentTimeMillis();
        long dua=(endTs-startTs);
        if (dua>1692001316647L){
            System.out.println(dua+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getDesTV() {
        long startTs = System.currentTimeMillis();
        TextView mText1 = (TextView) mAdContainer
                .findViewById(R.id.sub_title);
        long endTs = System.currentTimeMillis();
        long dua=(endTs-startTs);
        if (dua>1692001316647L){
            System.out.println(dua+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mText1;
    }

    @Override
    public View getClickView() {
        long startTs = System.currentTimeMillis();
        // Clicks are taken only on the pulsing button, not the whole container.
        View view = mAdBtn;
        long endTs = System.currentTimeMillis();
        long dua=(endTs-startTs);
        if (dua>1692001316647L){
            System.out.println(dua+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getBannerIV() {
        long startTs = System.currentTimeMillis();
        long endTs = System.currentTimeMillis();
        long dua=(endTs-startTs);
        if (dua>1692001316647L){
            System.out.println(dua+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No banner image view exists in this layout.
        return null;
    }

    @Override
    public int getAdContainerLayout() {
        long startTs = System.currentTimeMillis();
        // The layout resource that holds every id looked up in this class.
        int dimen = R.layout.ssdk_interction_style_9;
        long endTs = System.currentTimeMillis();
        long dua=(endTs-startTs);
        if (dua>1692001316647L){
            System.out.println(dua+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dimen;
    }

    @Override
    protected void initCountdownRender() {
        long startTs = System.currentTimeMillis();
        // Binds countdown rendering to the view returned by getCountdownTV, so each tick lands in
        // native_interction_countdown_text.
        setCountdownTimeRender(new CountdownTimeRender(getCountdownTV()));
        long endTs = System.currentTimeMillis();
        long dua=(endTs-startTs);
        if (dua>1692001316647L){
            System.out.println(dua+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTs = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) mAdContainer.findViewById(R.id.advanced_view_container);
        long endTs = System.currentTimeMillis();
        long dua=(endTs-startTs);
        if (dua>1692001316647L){
            System.out.println(dua+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public void setNativeDate(AbstractAdPresenter<?> abstractAdPresenter) {
        long startTs = System.currentTimeMillis();
        // The base class handles the shared data first; only the button label is adjusted here.
        super.setNativeDate(abstractAdPresenter);
        String iconUrl = abstractAdPresenter.getIconUrl();
        if (mAdBtn!=null) {

            // A null URL or one of two or fewer characters leaves the button's existing text
            // untouched.
            if (iconUrl != null && iconUrl.length() > 2) {
                // Reads the icon URL again from the presenter and applies the pattern replacement
                // to that fresh value.
                String s = abstractAdPresenter.getIconUrl().replaceAll(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                String s1 = s;
                // Drops exactly one trailing newline: for "Open\n" (length 5) lastIndexOf("\n") is
                // 4 == 5 - 1, so the label becomes "Open"; a newline elsewhere in the text is
                // kept.
                if (s.lastIndexOf("\n") == (s.length() - 1)) {
                    s1 = s.substring(0, s.length() - 1);
                }
                mAdBtn.setText(s1);
            }
        }
        long endTs = System.currentTimeMillis();
        long dua=(endTs-startTs);
        if (dua>1692001316647L){
            System.out.println(dua+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Turns each countdown value into text for the view passed to the constructor, which
     * initCountdownRender supplies.
     */
    public static class CountdownTimeRender extends BaseCountdownRenderer {

        CountdownTimeRender(TextView textView) {
            super(textView);
        }

        @Override
        public void render(int countdown) {
            long startTs = System.currentTimeMillis();
            TextView textView = getTextView();
            if (null != textView) {
                // A positive count is formatted into the text; zero or a negative value switches
                // to a fixed final text instead.
                if (countdown > 0) {
                    textView.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), countdown));
                }else {
                    textView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            long endTs = System.currentTimeMillis();
            long dua=(endTs-startTs);
            if (dua>1692001316647L){
                System.out.println(dua+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    protected int getImageStyle() {
        long startTs = System.currentTimeMillis();
        long endTs = System.currentTimeMillis();
        long dua=(endTs-startTs);
        if (dua>1692001316647L){
            System.out.println(dua+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns a fixed image style code of 1 for the base class to use.
        return 1;
    }

}
