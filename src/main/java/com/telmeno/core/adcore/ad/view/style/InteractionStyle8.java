/*
 * Binds a third interstitial ad layout, with an icon, a title and a subtitle, to the views a
 * BaseInteractionRender fills. The constructor keeps the bottom button in a final field and starts
 * an endless pulse on it. The getters look up views by id, except getBtnTV, which returns the
 * stored button, and getClickView, which delegates to getBtnTV. This class does not override
 * initCountdownRender; it supplies the countdown view through getCountdownTV, from its own id.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;

public class InteractionStyle8 extends BaseInteractionRender {

    /**
     * Final and assigned only in the constructor. It is both the button text view and, through
     * getBtnTV, the click view.
     */
    private final TextView mBtn;

    public InteractionStyle8(@NonNull Context context, ViewGroup adContainer) {
        super(context, adContainer);
        // There is no null check here. The animation below is set on this view directly, so the
        // layout must contain a TextView with id bottom_btn.
        mBtn = (TextView) mAdContainer.findViewById(R.id.bottom_btn);
        // The pulse is smaller than in InteractionStyle5 and InteractionStyle7, going from 90% to
        // 105% about the centre. Each 200 ms pass is reversed, for a 400 ms pulse that repeats
        // forever.
        ScaleAnimation animation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        //反向重复
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(200);

        // setAnimation attaches the animation to the button, and start() makes it run from the
        // next frame the button draws.
        mBtn.setAnimation(animation);

        //开始动画
        animation.start();
    }

    @Override
    @Nullable
    public TextView getCountdownTV() {
        long startTime = System.currentTimeMillis();
        // This layout names its countdown view native_interction_countdown_text rather than
        // countdown_tv.
        TextView countdownTV = mAdContainer.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countdownTV;
    }

    @Override
    @Nullable
    public ImageView getIconIV() {
        long startTime = System.currentTimeMillis();
        // Only this style returns an icon view. The other two styles do not override getIconIV.
        ImageView iconIV = mAdContainer.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconIV;
    }

    @Override
    @Nullable
    public View getCloseBtn() {
        long startTime = System.currentTimeMillis();
        View closeBtn = mAdContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeBtn;
    }

    @Override
    @Nullable
    public TextView getAdTitleTV() {
        long startTime = System.currentTimeMillis();
        // Unlike the other two styles, this layout has a title view, so a real view is returned
        // here.
        TextView titleTV = mAdContainer.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleTV;
    }

    @Override
    @Nullable
    public ImageView getAdTagIV() {
        long startTime = System.currentTimeMillis();
        ImageView adTagIV = mAdContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTagIV;
    }

    @Override
    @Nullable
    public TextView getBtnTV() {
        long startTime = System.currentTimeMillis();
        TextView btn = mBtn;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btn;
    }

    @Override
    public TextView getDesTV() {
        long startTime = System.currentTimeMillis();
        // The description slot is filled by the sub_title view.
        TextView desTV = mAdContainer.findViewById(R.id.sub_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desTV;
    }

    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // Going through getBtnTV means the click view always matches the button view, so a
        // subclass that overrides getBtnTV also changes the click view.
        TextView btnTV = getBtnTV();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btnTV;
    }

    @Override
    public ImageView getBannerIV() {
        // Always null, because this layout offers no banner image view.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getAdContainerLayout() {
        long startTime = System.currentTimeMillis();
        int layout = R.layout.ssdk_interction_style_8;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The banner slot is the advanced_view_container view, where the other two styles use
        // banner_container.
        ViewGroup bannerContainer = mAdContainer.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }
    @Override
    protected int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }
}
