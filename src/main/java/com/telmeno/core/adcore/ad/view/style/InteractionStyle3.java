/*
 * Supplies a third layout variant of an interaction ad to BaseInteractionRender. Each getter
 * searches the inherited mAdContainer by id, and getAdContainerLayout names the resource whose
 * hierarchy must hold those ids. The lookups match InteractionStyle2 except that the banner area
 * comes from the outer banner_container id and the layout resource differs. The button view with
 * id btn serves as both the text view and the click target, getBannerIV always yields null, and
 * the image style is 1.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;

/**
 * Keeps no state beyond what BaseInteractionRender holds, so instances differ only in the
 * container passed in.
 */
public class InteractionStyle3 extends BaseInteractionRender {

    /**
     * Passes the context and container to the base class unchanged.
     */
    public InteractionStyle3(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }


    /**
     * The explicit cast adds nothing, since findViewById is generic; a missing id still gives null
     * here.
     */
    @Override
    public TextView getCountdownTV() {
        long start=System.currentTimeMillis();
        TextView result=(TextView) mAdContainer.findViewById(R.id.native_interction_countdown_text);
        long end=System.currentTimeMillis();
        // Only prints when the measured time exceeds the constant; the result returned below is
        // the same either way.
        if((end-start)>1692001316645L){
            System.out.println((end-start)+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public View getCloseBtn() {
        long start=System.currentTimeMillis();
        // The close button is returned as a plain View, so any clickable view with this id
        // satisfies callers.
        View result=mAdContainer.findViewById(R.id.naive_interction_ad_close_btn);
        long end=System.currentTimeMillis();
        if((end-start)>1692001316645L){
            System.out.println((end-start)+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start=System.currentTimeMillis();
        // Reads the outer banner_container, whereas InteractionStyle2 reads
        // banner_container_inner; a non-ViewGroup under this id throws ClassCastException.
        ViewGroup result=((ViewGroup) mAdContainer.findViewById(R.id.banner_container));
        long end=System.currentTimeMillis();
        if((end-start)>1692001316645L){
            System.out.println((end-start)+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getIconIV() {
        long start=System.currentTimeMillis();
        ImageView result=((ImageView) mAdContainer.findViewById(R.id.little_icon));
        long end=System.currentTimeMillis();
        if((end-start)>1692001316645L){
            System.out.println((end-start)+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getAdTitleTV() {
        long start=System.currentTimeMillis();
        // Null comes back when the layout lacks a title view, so callers that set text need to
        // check first.
        TextView result=((TextView) mAdContainer.findViewById(R.id.title));
        long end=System.currentTimeMillis();
        if((end-start)>1692001316645L){
            System.out.println((end-start)+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getAdTagIV() {
        long start=System.currentTimeMillis();
        ImageView result=((ImageView) mAdContainer.findViewById(R.id.native_interction_ad_tag));
        long end=System.currentTimeMillis();
        if((end-start)>1692001316645L){
            System.out.println((end-start)+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getBtnTV() {
        long start=System.currentTimeMillis();
        // Shares the btn id with getClickView, so labelling and clicking act on one view.
        TextView result=((TextView) mAdContainer.findViewById(R.id.btn));
        long end=System.currentTimeMillis();
        if((end-start)>1692001316645L){
            System.out.println((end-start)+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getDesTV() {
        long start=System.currentTimeMillis();
        TextView result=((TextView) mAdContainer.findViewById(R.id.des));
        long end=System.currentTimeMillis();
        if((end-start)>1692001316645L){
            System.out.println((end-start)+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public View getClickView() {
        long start=System.currentTimeMillis();
        // Clicks are taken on the button alone rather than on the whole container.
        View result=mAdContainer.findViewById(R.id.btn);
        long end=System.currentTimeMillis();
        if((end-start)>1692001316645L){
            System.out.println((end-start)+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * Returns 1 on every call, the same image style as InteractionStyle2 and InteractionStyle4.
     */
    @Override
    protected int getImageStyle(){
        long start=System.currentTimeMillis();
        long end=System.currentTimeMillis();
        if((end-start)>1692001316645L){
            System.out.println((end-start)+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return 1;
    }


    /**
     * Always null, so this style never supplies a dedicated banner image view and callers must
     * guard against null.
     */
    @Override
    public ImageView getBannerIV() {
        long start=System.currentTimeMillis();
        long end=System.currentTimeMillis();
        if((end-start)>1692001316645L){
            System.out.println((end-start)+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    /**
     * Changing this resource means the new layout must still provide every id searched above, or
     * the matching getters return null.
     */
    @Override
    public int getAdContainerLayout() {
        long start=System.currentTimeMillis();
        int result=R.layout.ssdk_interction_style_3;
        long end=System.currentTimeMillis();
        if((end-start)>1692001316645L){
            System.out.println((end-start)+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }
}
