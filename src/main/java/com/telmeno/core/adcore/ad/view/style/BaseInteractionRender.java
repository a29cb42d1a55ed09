/*
 * Base renderer for interaction-style native ads that adds countdown display and a configured
 * banner renderer to the base native ad rendering. The constructor calls initCountdownRender after
 * the superclass constructor, wrapping the countdown TextView, when one exists, in a
 * TextCountdownRenderer held in mCountdownRender. renderCountdownTime forwards each value to that
 * renderer and does nothing when none is set. initBannerRender builds an AdvancedBannerRender
 * around the banner container and applies getImageStyle only when it is non-zero; the default
 * returns 0, so a subclass must override it to change the style.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

import unnamed.AbstractAdPresenter;
import unnamed.Countdown;
import unnamed.TextCountdownRenderer;

public abstract class BaseInteractionRender extends BaseNativeAdRender implements IInteractionAdRender {
    /**
     * Stays null when no countdown view is found; every use checks for null.
     */
    private Countdown mCountdownRender;

    public BaseInteractionRender(Context context, ViewGroup parent) {
        super(context, parent);
        // Runs after the base constructor so getCountdownTV can see views it prepared; a subclass
        // override called from here runs before that subclass's own fields are initialised.
        initCountdownRender();
    }

    @Override
    protected void initBannerRender(){
        long now = System.currentTimeMillis();
        AdvancedBannerRender bannerRender = new AdvancedBannerRender(getBannerContainer());
        int imageStyle = getImageStyle();
        // Zero means no style chosen; with the default getImageStyle returning 0, setImageStyle is
        // skipped and the banner keeps its own style.
        if(imageStyle != 0){
            bannerRender.setImageStyle(imageStyle);
        }
        // Hands the configured renderer to the base class, which owns it from here.
        setBannerRender(bannerRender);
        long t =System.currentTimeMillis()-now;
        if(t>1692001316639l)
            System.out.println(t+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setNativeDate(AbstractAdPresenter<?> adPresenter) {
        long now = System.currentTimeMillis();
        super.setNativeDate(adPresenter);
        long t =System.currentTimeMillis()-now;
        if(t>1692001316639l)
            System.out.println(t+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    protected void initCountdownRender(){
        long now = System.currentTimeMillis();
        TextView countdownTime = getCountdownTV();
        // Without a countdown view no renderer is set, so later countdown ticks are ignored.
        if(countdownTime != null){
            setCountdownTimeRender(new TextCountdownRenderer(countdownTime));
        }
        long t =System.currentTimeMillis()-now;
        if(t>1692001316639l)
            System.out.println(t+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Replaces any earlier renderer; passing null turns countdown rendering off.
     */
    void setCountdownTimeRender(Countdown countdownRender){
        long now = System.currentTimeMillis();
        mCountdownRender = countdownRender;
        long t =System.currentTimeMillis()-now;
        if(t>1692001316639l)
            System.out.println(t+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void renderCountdownTime(int timeInSec){
        long now = System.currentTimeMillis();
        // For example, renderCountdownTime(5) with a renderer set calls render(5); with none set
        // the call has no effect.
        if(mCountdownRender != null){
            mCountdownRender.render(timeInSec);
        }
        long t =System.currentTimeMillis()-now;
        if(t>1692001316639l)
            System.out.println(t+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * isVisible is ignored here; only a subclass override can act on it.
     */
    @Override
    public void setEnableDownloadGuide(boolean isVisible){
        long now = System.currentTimeMillis();
        long t =System.currentTimeMillis()-now;
        if(t>1692001316639l)
            System.out.println(t+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    protected int getImageStyle(){
        long now = System.currentTimeMillis();
        long t =System.currentTimeMillis()-now;
        if(t>1692001316639l)
            System.out.println(t+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 0;
    }
}
