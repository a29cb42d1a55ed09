/*
 * Gives feed ads a working close control on top of the base native ad rendering. After the base
 * class binds the presenter's data, the close view, if there is one, is made visible and given a
 * click handler. On click, the container's own parent may first be passed to
 * ViewUtils.removeFromParent, depending on its runtime class name. Then the container itself is
 * passed to it, the presenter's listener gets onAdClosed, and the click is reported to the
 * analytics helper.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.IAdListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.AbstractAdPresenter;
import unnamed.ViewUtils;

public abstract class BaseFeedRender extends BaseNativeAdRender {
    public BaseFeedRender(Context context, ViewGroup parent) {
        super(context, parent);
    }


    @Override
    public void setNativeDate(AbstractAdPresenter<?> adPresenter) {
        long now = System.currentTimeMillis();
        // The base binding runs first; the handler is attached only when both the presenter and a
        // close view exist, otherwise the close view is left as the base class set it.
        super.setNativeDate(adPresenter);
        View close = getCloseBtn();
        if(adPresenter != null && close != null){
            close.setVisibility(View.VISIBLE);
            // The lambda captures adPresenter, so the listener is looked up at click time rather
            // than bind time; binding again replaces this handler, since a view keeps one click
            // listener.
            close.setOnClickListener((v)->{
                long now2 = System.currentTimeMillis();
                // Read at click time; if the container is already detached this is null and the
                // class check is skipped.
                ViewGroup grandParent = (ViewGroup) mAdContainer.getParent();
                if(grandParent != null){
                    // Any exception in the class check or detach is swallowed, so the close still
                    // goes on to remove the container and notify the listener.
                    try {
                        // also detach the parent when its class matches one of the encoded class names
                        String grandParentCanonicalName = grandParent.getClass().getName();
                        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(grandParentCanonicalName)
                                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(grandParentCanonicalName)
                                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(grandParentCanonicalName)
                                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(grandParentCanonicalName)){
                            ViewUtils.removeFromParent(grandParent);
                        }
                    } catch (Exception e) {
                    }
                }
                // Guarded on its own so a failure here cannot stop onAdClosed from being sent.
                try {
                    ViewUtils.removeFromParent(mAdContainer);
                } catch (Exception e) {
                }
                // With no listener the close only changes the views.
                IAdListener listener = adPresenter.getAdListener();
                if(listener != null){
                    listener.onAdClosed();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                long t2 =System.currentTimeMillis()-now2;
                if(t2>1692001316639l)
                    System.out.println(t2+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            });
        }
        long t =System.currentTimeMillis()-now;
        if(t>1692001316639l)
            System.out.println(t+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
