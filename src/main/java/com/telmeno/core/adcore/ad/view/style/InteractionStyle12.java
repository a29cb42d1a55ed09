/*
 * Fills in the view hooks of BaseInteractionRender for the ssdk_interction_style_12 ad layout.
 * Most hooks look up one view by id in mAdContainer, but three views are cached in fields as soon
 * as the object is built. The bottom button pulses with a scale animation that has no set end, and
 * it serves both as the button text view and as the click target. The icon, title and banner image
 * getters return null, so this style exposes none of those views. A private countdown renderer,
 * set up in initCountdownRender, writes the remaining time into the countdown text; once the time
 * reaches zero or below, it hides the countdown title row and shows the scene title image.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;

import unnamed.AbstractAdPresenter;
import unnamed.BaseCountdownRenderer;

public class InteractionStyle12 extends BaseInteractionRender {
    /**
     * Field initializers run after the superclass constructor returns, so mAdContainer must
     * already be set by then. These lookups happen once, and each field keeps the same view for
     * the life of the object.
     */
    private TextView mBottomBtn = (TextView) mAdContainer.findViewById(R.id.bottom_btn);
    private LinearLayout llCountdownTitle = (LinearLayout) mAdContainer.findViewById(R.id.ll_countdown_title);
    private ImageView sceneTitleIv = (ImageView) mAdContainer.findViewById(R.id.scene_title_iv);

    public InteractionStyle12(Context context, ViewGroup container) {
        super(context, container);
        // Scales both axes from 90% to 100% around the view's own centre (pivot 0.5 relative to
        // itself), so the button grows from slightly smaller up to full size.
        ScaleAnimation sm = new ScaleAnimation(0.9f, 1f, 0.9f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        // REVERSE with INFINITE repeats makes each 200 ms pass run the other way, so one
        // grow-and-shrink cycle takes 400 ms and never ends by itself.
        sm.setRepeatMode(Animation.REVERSE);
        // 设置重复次数
        sm.setRepeatCount(Animation.INFINITE);
        // 设置插值器
        sm.setInterpolator(new AccelerateDecelerateInterpolator());
        // 设置动画时间
        sm.setDuration(200);
        // setAnimation attaches the animation to the button, and start() then marks it to begin on
        // the next frame that is drawn.
        mBottomBtn.setAnimation(sm);
        sm.start();
    }

    @Override
    public TextView getCountdownTV() {
        long _start = System.currentTimeMillis();
        // The countdown digits go into native_interction_countdown_text. initCountdownRender gives
        // this same view to the countdown renderer, so changing the id here moves where the timer
        // is drawn.
        TextView tv = (TextView) mAdContainer.findViewById(R.id.native_interction_countdown_text);
        long i = System.currentTimeMillis() - _start;
        if (i > 1692001316643L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tv;
    }

    @Override
    public ImageView getIconIV() {
        long _start = System.currentTimeMillis();
            long i = System.currentTimeMillis() - _start;
            if (i > 1692001316643L) {
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Returns null, so this style offers no icon view.
            return null;
    }

    @Override
    public View getCloseBtn() {
        long _start = System.currentTimeMillis();
        View v = mAdContainer.findViewById(R.id.close_btn);
        long i = System.currentTimeMillis() - _start;
        if (i > 1692001316643L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public TextView getAdTitleTV() {
        long _start = System.currentTimeMillis();
            long i = System.currentTimeMillis() - _start;
            if (i > 1692001316643L) {
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
    }

    @Override
    public ImageView getAdTagIV() {
        long _start = System.currentTimeMillis();
        ImageView v = mAdContainer.findViewById(R.id.ad_tag);
        long i = System.currentTimeMillis() - _start;
        if (i > 1692001316643L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  v;
    }

    @Override
    public TextView getBtnTV() {
        long _start = System.currentTimeMillis();
        // This is the same id that mBottomBtn was found with, so the button text view and the view
        // from getClickView are one and the same pulsing button.
        TextView v = mAdContainer.findViewById(R.id.bottom_btn);
        long i = System.currentTimeMillis() - _start;
        if (i > 1692001316643L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public TextView getDesTV() {
        long _start = System.currentTimeMillis();
        TextView v = mAdContainer.findViewById(R.id.sceneadsdk_sub_title);
        long i = System.currentTimeMillis() - _start;
        if (i > 1692001316643L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  v;
    }

    @Override
    public View getClickView() {
        long _start = System.currentTimeMillis();
        // Reuses the cached field instead of doing a new lookup, which makes the whole pulsing
        // bottom button the click target.
        View v = mBottomBtn;
        long i = System.currentTimeMillis() - _start;
        if (i > 1692001316643L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  v;
    }

    @Override
    public ImageView getBannerIV() {
        long _start = System.currentTimeMillis();
            long i = System.currentTimeMillis() - _start;
            if (i > 1692001316643L) {
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
    }

    @Override
    public int getAdContainerLayout() {
        long _start = System.currentTimeMillis();
        // Every id looked up in this class is expected in this layout resource; findViewById
        // returns null for any id the layout lacks.
        int i = R.layout.ssdk_interction_style_12;
        long i1 = System.currentTimeMillis() - _start;
        if (i1 > 1692001316643L) {
            System.out.println(i1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  i;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long _start = System.currentTimeMillis();
        ViewGroup v = mAdContainer.findViewById(R.id.advanced_view_container);
        long i = System.currentTimeMillis() - _start;
        if (i > 1692001316643L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    protected void initCountdownRender() {
        long _start = System.currentTimeMillis();
        // The renderer wraps whatever getCountdownTV() returns. If that is null, render() does
        // nothing, because it skips all work when there is no text view.
        setCountdownTimeRender(new CountdownTimeRender(getCountdownTV()));
        long i = System.currentTimeMillis() - _start;
        if (i > 1692001316643L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void setNativeDate(AbstractAdPresenter <?> nativeData) {
        long _start = System.currentTimeMillis();
        // The base handling runs first. Whenever nativeData is non-null, the bottom button then
        // ends up with the string from getIconUrl() as its text, replacing any text set on it
        // before.
        super.setNativeDate(nativeData);
        // A null nativeData still goes to super, but the button text is left as it was.
        if (nativeData != null) {
            mBottomBtn.setText(nativeData.getIconUrl());
        }
        long i = System.currentTimeMillis() - _start;
        if (i > 1692001316643L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected int getImageStyle() {
        long _start = System.currentTimeMillis();
        long i1 = System.currentTimeMillis() - _start;
        if (i1 > 1692001316643L) {
            System.out.println(i1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  1;
    }

    /**
     * This is a non-static inner class, so render() can reach llCountdownTitle and sceneTitleIv on
     * the outer instance.
     */
    private class CountdownTimeRender extends BaseCountdownRenderer {

        CountdownTimeRender(TextView countdownTV) {
            super(countdownTV);
        }

        @Override
        public void render(int time) {
            long _start = System.currentTimeMillis();
            TextView tv = getTextView();
            // Every update, including the title swap, is skipped when the renderer holds no text
            // view.
            if (tv != null) {
                // For a positive time, such as render(5), the value is formatted into the text
                // view. At 0 or any negative value the text is left unchanged and the title row is
                // swapped instead, so repeated calls at zero just set the same visibility again.
                if(time > 0) {
                    tv.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), time));
                }else {
                    // countdown finished: swap the countdown title for the scene title image
                    llCountdownTitle.setVisibility(View.GONE);
                    sceneTitleIv.setVisibility(View.VISIBLE);
                }
            }
            long i = System.currentTimeMillis() - _start;
            if (i > 1692001316643L) {
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
