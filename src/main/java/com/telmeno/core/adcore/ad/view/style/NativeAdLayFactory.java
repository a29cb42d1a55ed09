/*
 * Picks and builds the view renderer for an ad from an integer style code. There are two families:
 * native renderers (INativeAdRender) and interstitial renderers (IInteractionAdRender). Each
 * family has a four-argument entry point that delegates to a five-argument overload with
 * canTruckBackup set to true. That overload first asks isBannerEmpty whether the presenter has
 * neither image URLs nor an ad view; if so, it returns the family's no-banner renderer whatever
 * the style code. Otherwise a switch maps the code to a newly constructed renderer that receives
 * the same Context and container. Nothing is cached or shared between calls, so every call yields
 * a fresh renderer object.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

import com.syvetor.vipgift.StringDecoder;

import unnamed.AbstractAdPresenter;

/**
 * Stateless holder of static factory methods; the two switch tables are the only place where a
 * style code is tied to a concrete renderer class, so adding a style means adding a case here.
 */
public class NativeAdLayFactory {

     /**
      * Convenience form for native ads: it always enables the empty-banner fallback by passing
      * true, so callers that must honour styleType exactly have to use the five-argument overload
      * with false.
      */
     public static INativeAdRender getNativeAdRender(int styleType, Context context, ViewGroup adViewContainer
            , AbstractAdPresenter<?> adPresenter){
         long t1 = System.currentTimeMillis();
         INativeAdRender iNativeAdRender = getNativeAdRender(styleType, context, adViewContainer, adPresenter, true);
         long span = System.currentTimeMillis()- t1;
         if (span > 1692001316648L){
             System.out.println(span+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
         }
         return iNativeAdRender;
     }
    /**
     * Resolution happens in two stages. First comes the empty-banner fallback, which takes
     * priority over styleType; then comes the style switch. Example: styleType 4 with a presenter
     * whose image list is empty and whose getAdView() is null yields NativeAdStyleNoneBanner with
     * canTruckBackup true, but NativeAdStyle3 with false. A null presenter skips the fallback
     * entirely and goes straight to the switch.
     */
    public static INativeAdRender getNativeAdRender(
            int styleType, Context context, ViewGroup adViewContainer, AbstractAdPresenter<?> adPresenter
            ,boolean canTruckBackup) {
        long t1 = System.currentTimeMillis();
        // The null test must stay before isBannerEmpty, because that helper dereferences the
        // presenter without checking it; the && short-circuit is what keeps a null presenter from
        // reaching it.
        if (canTruckBackup && adPresenter!= null && isBannerEmpty(adPresenter)){
            NativeAdStyleNoneBanner styleNoneBanner = new NativeAdStyleNoneBanner(context, adViewContainer);
            long span = System.currentTimeMillis()- t1;
            if (span > 1692001316648L){
                System.out.println(span+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return styleNoneBanner;
        }
        // The native code space is sparse and its numbers do not match the class suffixes, so a
        // renderer class cannot be inferred from the code. Codes are also independent of the
        // interstitial table: 1 gives NativeAdStyle2 here but InteractionStyle1 there.
        switch (styleType) {
            // Code 1 maps to NativeAdStyle2 and code 3 to NativeAdStyle3; there is no case 2, so 2
            // lands in default and yields NativeAdStyle1.
            case 1:
                NativeAdStyle2 adStyle2 = new NativeAdStyle2(context, adViewContainer);
                long span = System.currentTimeMillis()- t1;
                if (span > 1692001316648L){
                    System.out.println(span+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }

                return adStyle2;
            case 3:
                NativeAdStyle3 adStyle3 = new NativeAdStyle3(context, adViewContainer);
                span = System.currentTimeMillis()- t1;
                if (span > 1692001316648L){
                    System.out.println(span+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }

                return adStyle3;
            // The only native case that inspects the presenter: it needs more than one image URL
            // to choose NativeAdStyle4. Example: three URLs give NativeAdStyle4, while one URL, an
            // empty or null list, or a null presenter all give NativeAdStyle3, the same class as
            // code 3.
            case 4:
                if (adPresenter != null && adPresenter.getImageUrls() != null && adPresenter.getImageUrls().size() > 1) {
                    /**
                     * image ad
                     */
                    NativeAdStyle4 adStyle4 = new NativeAdStyle4(context, adViewContainer);
                    span = System.currentTimeMillis()- t1;
                    if (span > 1692001316648L){
                        System.out.println(span+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    }

                    return adStyle4;
                } else {
                    NativeAdStyle3 adStyle3_2 = new NativeAdStyle3(context, adViewContainer);
                    span = System.currentTimeMillis()- t1;
                    if (span > 1692001316648L){
                        System.out.println(span+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    }

                    return adStyle3_2;
                }
            // Explicit request for the no-banner renderer; unlike the fallback branch, this is
            // chosen even when images exist or canTruckBackup is false.
            case 15:
                NativeAdStyleNoneBanner styleNoneBanner = new NativeAdStyleNoneBanner(context, adViewContainer);
                span = System.currentTimeMillis()- t1;
                if (span > 1692001316648L){
                    System.out.println(span+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }

                return styleNoneBanner;
            // Case order in an int switch has no effect on matching, so 55 to 57 sitting before 10
            // changes nothing; 55 gives NativeAdStyleLock2, and 56 and 57 give NativeAdStyle28 and
            // NativeAdStyle29.
            case 55:
                NativeAdStyleLock2 styleLock2 =new NativeAdStyleLock2(context, adViewContainer);
                span = System.currentTimeMillis()- t1;
                if (span > 1692001316648L){
                    System.out.println(span+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }

                return styleLock2;
            case 56:
                NativeAdStyle28 adStyle28 = new NativeAdStyle28(context, adViewContainer);
                span = System.currentTimeMillis()- t1;
                if (span > 1692001316648L){
                    System.out.println(span+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }

                return adStyle28;
            case 57:
                NativeAdStyle29 adStyle29 = new NativeAdStyle29(context, adViewContainer);
                span = System.currentTimeMillis()- t1;
                if (span > 1692001316648L){
                    System.out.println(span+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }

                return adStyle29;
            // Codes 10 and 11 give NativeAdStyle5 and NativeAdStyle6; codes 13 and 14 below give
            // NativeAdStyle7 and NativeAdStyle8, and 12 falls to default.
            case 10:
                NativeAdStyle5 styleFull2Ronud = new NativeAdStyle5(context, adViewContainer);
                span = System.currentTimeMillis()- t1;
                if (span > 1692001316648L){
                    System.out.println(span+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }

                return styleFull2Ronud;
            case 11:
                NativeAdStyle6 styleFuill2 = new NativeAdStyle6(context, adViewContainer);
                span = System.currentTimeMillis()- t1;
                if (span > 1692001316648L){
                    System.out.println(span+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }

                return styleFuill2;
            case 13:
                NativeAdStyle7 nativeAdStyle7 = new NativeAdStyle7(context, adViewContainer);
                span = System.currentTimeMillis()- t1;
                if (span > 1692001316648L){
                    System.out.println(span+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }

                return nativeAdStyle7;
            case 14:
                NativeAdStyle8 nativeAdStyle8 = new NativeAdStyle8(context, adViewContainer);
                span = System.currentTimeMillis()- t1;
                if (span > 1692001316648L){
                    System.out.println(span+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }

                return nativeAdStyle8;
            // Codes 21 to 24 reuse two classes and differ only in the third constructor argument.
            // The mapping is 21 to NativeAdStyle10 with 3, 22 to NativeAdStyle10 with 2, 23 to
            // NativeAdStyle11 with 2, and 24 to NativeAdStyle11 with 3, so the argument does not
            // rise with the code.
            case 21:
                NativeAdStyle10 nativeAdStyle10 = new NativeAdStyle10(context, adViewContainer, 3);
                span = System.currentTimeMillis()- t1;
                if (span > 1692001316648L){
                    System.out.println(span+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }

                return nativeAdStyle10;
            case 22:
                NativeAdStyle10 adStyle10Two = new NativeAdStyle10(context, adViewContainer, 2);
                span = System.currentTimeMillis()- t1;
                if (span > 1692001316648L){
                    System.out.println(span+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }

                return adStyle10Two;

            case 23:
                NativeAdStyle11 adStyle11Two = new NativeAdStyle11(context, adViewContainer, 2);
                span = System.currentTimeMillis()- t1;
                if (span > 1692001316648L){
                    System.out.println(span+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }

                return adStyle11Two;
            case 24:
                NativeAdStyle11 adStyle11Three = new NativeAdStyle11(context, adViewContainer, 3);
                span = System.currentTimeMillis()- t1;
                if (span > 1692001316648L){
                    System.out.println(span+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }

                return adStyle11Three;
            // From 34 through 49 the codes are contiguous and the class suffix is the code minus
            // 22. For example, 34 gives NativeAdStyle12, 40 gives NativeAdStyle18 and 49 gives
            // NativeAdStyle27; keep that arithmetic in mind if a case is inserted or renumbered.
            case 34:
                NativeAdStyle12 nativeAdStyle12 = new NativeAdStyle12(context, adViewContainer);
                span = System.currentTimeMillis()- t1;
                if (span > 1692001316648L){
                    System.out.println(span+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }

                return nativeAdStyle12;
            case 35:
                NativeAdStyle13 nativeAdStyle13 = new NativeAdStyle13(context, adViewContainer);
                span = System.currentTimeMillis()- t1;
                if (span > 1692001316648L){
                    System.out.println(span+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }

                return nativeAdStyle13;
            case 36:
                NativeAdStyle14 style14 = new NativeAdStyle14(context, adViewContainer);
                span = System.currentTimeMillis()- t1;
                if (span > 1692001316648L){
                    System.out.println(span+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
                return style14;
            case 37:
                NativeAdStyle15 style15 = new NativeAdStyle15(context, adViewContainer);
                span = System.currentTimeMillis()- t1;
                if (span > 1692001316648L){
                    System.out.println(span+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
                return style15;
            case 38:
                NativeAdStyle16 style16 = new NativeAdStyle16(context, adViewContainer);
                span = System.currentTimeMillis()- t1;
                if (span > 1692001316648L){
                    System.out.println(span+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
                return style16;
            case 39:
                NativeAdStyle17 style17 = new NativeAdStyle17(context, adViewContainer);
                span = System.currentTimeMillis()- t1;
                if (span > 1692001316648L){
                    System.out.println(span+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
                return style17;
            case 40:
                NativeAdStyle18 style18 = new NativeAdStyle18(context, adViewContainer);
                span = System.currentTimeMillis()- t1;
                if (span > 1692001316648L){
                    System.out.println(span+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
                return style18;
            case 41:
                NativeAdStyle19 nativeAdStyle19 = new NativeAdStyle19(context, adViewContainer);
                span = System.currentTimeMillis()- t1;
                if (span > 1692001316648L){
                    System.out.println(span+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle19;
            case 42:
                NativeAdStyle20 nativeAdStyle20 = new NativeAdStyle20(context, adViewContainer);
                span = System.currentTimeMillis()- t1;
                if (span > 1692001316648L){
                    System.out.println(span+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle20;
            case 43:
                NativeAdStyle21 nativeAdStyle21 = new NativeAdStyle21(context, adViewContainer);
                span = System.currentTimeMillis()- t1;
                if (span > 1692001316648L){
                    System.out.println(span+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle21;
            case 44:
                NativeAdStyle22 nativeAdStyle22 = new NativeAdStyle22(context, adViewContainer);
                span = System.currentTimeMillis()- t1;
                if (span > 1692001316648L){
                    System.out.println(span+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle22;
            case 45:
                NativeAdStyle23 nativeAdStyle23 = new NativeAdStyle23(context, adViewContainer);
                span = System.currentTimeMillis()- t1;
                if (span > 1692001316648L){
                    System.out.println(span+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle23;

            case 46:
                NativeAdStyle24 nativeAdStyle24 = new NativeAdStyle24(context, adViewContainer);
                span = System.currentTimeMillis()- t1;
                if (span > 1692001316648L){
                    System.out.println(span+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle24;
            case 47:
                NativeAdStyle25 nativeAdStyle25 = new NativeAdStyle25(context, adViewContainer);
                span = System.currentTimeMillis()- t1;
                if (span > 1692001316648L){
                    System.out.println(span+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle25;
            case 48:
                NativeAdStyle26 nativeAdStyle26 = new NativeAdStyle26(context, adViewContainer);
                span = System.currentTimeMillis()- t1;
                if (span > 1692001316648L){
                    System.out.println(span+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle26;
            case 49:
                NativeAdStyle27 nativeAdStyle27 = new NativeAdStyle27(context, adViewContainer);
                span = System.currentTimeMillis()- t1;
                if (span > 1692001316648L){
                    System.out.println(span+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle27;
            // Any code without a case gets NativeAdStyle1, including 0, negatives, gaps such as 5
            // or 12, and interstitial-only codes such as 6. An unknown or mistyped style therefore
            // still renders rather than failing.
            default:
                NativeAdStyle1 adStyle1 = new NativeAdStyle1(context, adViewContainer);
                span = System.currentTimeMillis()- t1;
                if (span > 1692001316648L){
                    System.out.println(span+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }

                return adStyle1;
        }
    }



    /**
     * 返回插屏样式
     */
   public static IInteractionAdRender getInteractionRender(int styleType, Context context, ViewGroup adViewContainer,
                                                           AbstractAdPresenter<?> adPresenter){
       // Interstitial counterpart of the four-argument native entry point: it forwards with
       // canTruckBackup true, so an ad with no images and no ad view receives
       // InteractionStyleNoBanner.
       long t1= System.currentTimeMillis();
       IInteractionAdRender interactionRender = getInteractionRender(styleType, context, adViewContainer, adPresenter, true);
       long span = System.currentTimeMillis()- t1;
       if (span > 1692001316648L){
           System.out.println(span+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
       }
       return interactionRender;
   }
    /**
     * Same two-stage resolution as the native overload: an empty-banner fallback to
     * InteractionStyleNoBanner when enabled and the presenter is non-null, then the style switch.
     * Passing false makes the result depend on styleType alone.
     */
    public static IInteractionAdRender getInteractionRender(int styleType, Context context, ViewGroup adViewContainer,
                                                            AbstractAdPresenter<?> adPresenter, boolean canTruckBackup) {
        long t1= System.currentTimeMillis();
        // The presenter null check has to stay to the left of isBannerEmpty for the same reason as
        // in the native overload: the helper calls presenter methods without guarding.
        if (canTruckBackup && adPresenter!= null && isBannerEmpty(adPresenter)){
            InteractionStyleNoBanner styleNoneBanner = new InteractionStyleNoBanner(context, adViewContainer);
            long span = System.currentTimeMillis()- t1;
            if (span > 1692001316648L){
                System.out.println(span+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return styleNoneBanner;
        }

        // The interstitial mapping is sparse too. Codes 6 to 9 give InteractionStyle2 to 5 (code
        // minus 4), codes 17 to 20 give InteractionStyle7 to 10 (code minus 10), and codes 25 and
        // 26 give InteractionStyle11 and 12. Code 33 gives InteractionStyle13, and 50 gives
        // InteractionStyle14.
        switch (styleType) {
            case 6:
                InteractionStyle2 style2 = new InteractionStyle2(context, adViewContainer);
                long span = System.currentTimeMillis()- t1;
                if (span > 1692001316648L){
                    System.out.println(span+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
                return style2;
            case 7:
                InteractionStyle3 style3 = new InteractionStyle3(context, adViewContainer);
                span = System.currentTimeMillis()- t1;
                if (span > 1692001316648L){
                    System.out.println(span+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
                return style3;
            case 8:
                InteractionStyle4 style4 = new InteractionStyle4(context, adViewContainer);
                span = System.currentTimeMillis()- t1;
                if (span > 1692001316648L){
                    System.out.println(span+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
                return style4;
            case 9:
                InteractionStyle5 style5 = new InteractionStyle5(context, adViewContainer);
                span = System.currentTimeMillis()- t1;
                if (span > 1692001316648L){
                    System.out.println(span+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
                return style5;
            // Explicit no-banner interstitial, chosen even when the presenter has images or the
            // fallback is disabled.
            case 16:
                InteractionStyleNoBanner interactionStyleNoBanner = new InteractionStyleNoBanner(context, adViewContainer);
                span = System.currentTimeMillis()- t1;
                if (span > 1692001316648L){
                    System.out.println(span+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
                return interactionStyleNoBanner;
            case 17:
                InteractionStyle7 interactionStyle7 = new InteractionStyle7(context, adViewContainer);
                span = System.currentTimeMillis()- t1;
                if (span > 1692001316648L){
                    System.out.println(span+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
                return interactionStyle7;
            case 18:
                InteractionStyle8 interactionStyle8 = new InteractionStyle8(context, adViewContainer);
                span = System.currentTimeMillis()- t1;
                if (span > 1692001316648L){
                    System.out.println(span+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
                return interactionStyle8;
            case 19:
                InteractionStyle9 interactionStyle9 = new InteractionStyle9(context, adViewContainer);
                span = System.currentTimeMillis()- t1;
                if (span > 1692001316648L){
                    System.out.println(span+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
                return interactionStyle9;
            case 20:
                InteractionStyle10 interactionStyle10 = new InteractionStyle10(context, adViewContainer);
                span = System.currentTimeMillis()- t1;
                if (span > 1692001316648L){
                    System.out.println(span+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
                return interactionStyle10;
            case 25:
                InteractionStyle11 interactionStyle11 = new InteractionStyle11(context, adViewContainer);
                span = System.currentTimeMillis()- t1;
                if (span > 1692001316648L){
                    System.out.println(span+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
                return interactionStyle11;
            case 26:
                InteractionStyle12 interactionStyle12 = new InteractionStyle12(context, adViewContainer);
                span = System.currentTimeMillis()- t1;
                if (span > 1692001316648L){
                    System.out.println(span+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
                return interactionStyle12;
            case 33:
                InteractionStyle13 interactionStyle13 = new InteractionStyle13(context, adViewContainer);
                span = System.currentTimeMillis()- t1;
                if (span > 1692001316648L){
                    System.out.println(span+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
                return interactionStyle13;
            case 50:
                InteractionStyle14 interactionStyle14 = new InteractionStyle14(context, adViewContainer);
                span = System.currentTimeMillis()- t1;
                if (span > 1692001316648L){
                    System.out.println(span+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
                return interactionStyle14;
            // Code 1 is listed beside default but behaves exactly like any unmatched code. For
            // example, 1, 0, 2 or a native-only code such as 4 all produce InteractionStyle1.
            case 1:
            default:
                InteractionStyle1 style1 = new InteractionStyle1(context, adViewContainer);
                span = System.currentTimeMillis()- t1;
                if (span > 1692001316648L){
                    System.out.println(span+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
                return style1;
        }
    }

    /**
     * Returns true only when both conditions hold: there are no image URLs (null or empty list)
     * and no prebuilt ad view. Example: an empty image list with a non-null getAdView() returns
     * false, so the normal style switch runs. The presenter must be non-null; both callers check
     * this before calling.
     */
    private static boolean isBannerEmpty(AbstractAdPresenter<?> adPresenter) {
        long t1=System.currentTimeMillis();
        // Because of the short-circuit, getAdView() is consulted only when the image list is null
        // or empty; a presenter with at least one image URL is never treated as empty, whatever
        // its ad view.
        boolean result= (adPresenter.getImageUrls() == null|| adPresenter.getImageUrls().isEmpty()) && adPresenter.getAdView() == null;
        long span = System.currentTimeMillis()- t1;
        if (span > 1692001316648L){
            System.out.println(span+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }


}
