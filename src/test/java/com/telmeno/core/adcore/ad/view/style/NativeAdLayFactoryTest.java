/*
 * Checks that NativeAdLayFactory maps style numbers to template classes, and that each template
 * binds a native ad. The fake Ad presenter returns fixed texts and a chosen number of image URLs,
 * and records the click views it is bound with. One test loads a feed ad end to end through the ad
 * service into a container. Another checks the mapping, including the fallback when an ad has no
 * picture. A third binds every feed and interaction style plus SplashStyle. The last clicks a feed
 * template's close button.
 */
package com.telmeno.core.adcore.ad.view.style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.basis.componentprovider.ad.AdComponent;
import com.syvetor.basis.componentprovider.syh.AdEventListener;
import com.syvetor.basis.componentprovider.syh.AdSession;
import com.syvetor.basis.componentprovider.syh.bean.AdRequest;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.data.PositionConfigStore;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.SdkCore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AbstractAdPresenter;
import unnamed.AdEventAdapter;

/** A3: native ads rendered into the ad templates that NativeAdLayFactory picks. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdLayFactoryTest {
    /**
     * Rebuilt in setUp for each test; it hosts the containers and supplies the context for the
     * templates.
     */
    private Activity activity;

    /** A native ad as a network presenter hands it over; records the views it is bound to. */
    private static class Ad extends AbstractAdPresenter<Object> {
        /**
         * The number of URLs is what the factory uses to choose between picture and no-picture
         * templates.
         */
        final List<String> images;
        /**
         * onBindViews fills this list. Tests check that the template's banner container is in it.
         */
        final List<View> boundClickViews = new ArrayList<>();

        /**
         * The listener may be null; only the close test passes a real one.
         */
        Ad(IAdListener listener, String... images) {
            super(new Object(), listener);
            this.images = Arrays.asList(images);
        }

        @Override
        protected void onBindViews(ViewGroup container, List<View> clickViews) {
            boundClickViews.addAll(clickViews);
        }

        @Override public int getAdType() { return 0; }
        @Override public String getTitle() { return "Title"; }
        @Override public String getDescription() { return "Description"; }
        /**
         * Null, so only the URL list tells the factory whether the ad has pictures.
         */
        @Override public String getImageUrl() { return null; }
        @Override public List<String> getImageUrls() { return images; }
        @Override public String getIconUrl() { return "Go"; }
        @Override public boolean isValid() { return true; }
        @Override public String getButtonText() { return "Go"; }
        @Override public String getSource() { return "test"; }
        @Override public void loadAd() { }
        @Override public View getAdView() { return null; }
    }

    @Before
    public void setUp() {
        // The core is initialized before any session or template is created.
        SdkCore.ensureInit();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // The config store is shared across tests, so position 3003 would otherwise stay
        // registered for later ones.
        PositionConfigStore.getInstance().clear();
    }

    @Test
    public void feedAdFromTheAdServiceShowsInItsTemplate() {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform("");
        item.setAdId("baidu-feed-3");
        item.setAdType(3);
        item.setAdPositionType(4);
        item.setAdStyle(1);
        PositionConfigBean bean = new PositionConfigBean();
        bean.setPositionId("3003");
        // A single style-1 slot of type 3 is the whole waterfall for position 3003.
        bean.setAdConfig(new ArrayList<>(List.of(item)));
        PositionConfigStore.getInstance().put(bean);

        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        AdRequest request = new AdRequest();
        request.setAdKey("3003");
        request.setContainer(container);
        List<String> events = new ArrayList<>();
        request.setListener(new AdEventListener() {
            @Override
            public void onLoaded() { events.add("loaded"); }
        });
        AdSession session = AdComponent.getInstance().getAdProvider().createSession(request);
        session.load();
        // Loading completes through posted main-looper work, so onLoaded is seen only after
        // idling.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("loaded"), events);
        session.show(activity);
        ShadowLooper.idleMainLooper();

        // the placeholder feed ad has no picture: the factory falls back to the no-banner template
        TextView title = container.findViewById(R.id.title);
        assertNotNull(title);
        // The title the test expects is built from the slot id.
        assertEquals("Ad baidu-feed-3", title.getText().toString());
        TextView btn = container.findViewById(R.id.btn);
        // The button shows the Baidu module's "ad detail" string, not a text from the ad.
        assertEquals(activity.getString(com.telmeno.core.baiducore.R.string.baidu_ad_btn_ad_detail), btn.getText().toString());
        ImageView tag = container.findViewById(R.id.ad_tag);
        assertEquals(View.VISIBLE, tag.getVisibility());
        assertNotNull(tag.getDrawable());
    }

    @Test
    public void styleNumberPicksTheTemplateAndPictureLessAdsFallBack() {
        ViewGroup parent = new FrameLayout(activity);
        Ad one = new Ad(null, "http://img/1.png");
        Ad two = new Ad(null, "http://img/1.png", "http://img/2.png");
        Ad none = new Ad(null);
        // For example, style 4 gives NativeAdStyle4 for a two-image ad but NativeAdStyle3 for a
        // one-image ad. An unknown style such as 999 gives NativeAdStyle1.
        assertEquals(NativeAdStyle2.class, NativeAdLayFactory.getNativeAdRender(1, activity, parent, one).getClass());
        assertEquals(NativeAdStyle4.class, NativeAdLayFactory.getNativeAdRender(4, activity, parent, two).getClass());
        assertEquals(NativeAdStyle3.class, NativeAdLayFactory.getNativeAdRender(4, activity, parent, one).getClass());
        assertEquals(NativeAdStyle11.class, NativeAdLayFactory.getNativeAdRender(24, activity, parent, one).getClass());
        assertEquals(NativeAdStyle29.class, NativeAdLayFactory.getNativeAdRender(57, activity, parent, one).getClass());
        assertEquals(NativeAdStyle1.class, NativeAdLayFactory.getNativeAdRender(999, activity, parent, one).getClass());
        // Style 56 with no pictures gives the no-banner template. With the extra false argument,
        // the same call gives NativeAdStyle28.
        assertEquals(NativeAdStyleNoneBanner.class, NativeAdLayFactory.getNativeAdRender(56, activity, parent, none).getClass());
        assertEquals(NativeAdStyle28.class, NativeAdLayFactory.getNativeAdRender(56, activity, parent, none, false).getClass());

        assertEquals(InteractionStyle2.class, NativeAdLayFactory.getInteractionRender(6, activity, parent, one).getClass());
        assertEquals(InteractionStyle14.class, NativeAdLayFactory.getInteractionRender(50, activity, parent, one).getClass());
        assertEquals(InteractionStyle1.class, NativeAdLayFactory.getInteractionRender(999, activity, parent, one).getClass());
        // An ad with no pictures falls back to InteractionStyleNoBanner, where the same style with
        // one picture gives InteractionStyle2.
        assertEquals(InteractionStyleNoBanner.class, NativeAdLayFactory.getInteractionRender(6, activity, parent, none).getClass());
    }

    @Test
    public void everyTemplateBindsTheAdAndRegistersItsClickViews() {
        // The feed and interaction style numbers whose templates are all bound below.
        int[] feed = {0, 1, 3, 4, 10, 11, 13, 14, 15, 21, 22, 23, 24, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45,
                46, 47, 48, 49, 55, 56, 57};
        int[] interaction = {1, 6, 7, 8, 9, 16, 17, 18, 19, 20, 25, 26, 33, 50};
        List<INativeAdRender> renders = new ArrayList<>();
        List<Ad> ads = new ArrayList<>();
        for (int style : feed) {
            // Two images, so no template falls back to a no-picture one and every listed template
            // is tried.
            Ad ad = new Ad(null, "http://img/1.png", "http://img/2.png");
            renders.add(NativeAdLayFactory.getNativeAdRender(style, activity, null, ad));
            ads.add(ad);
        }
        for (int style : interaction) {
            Ad ad = new Ad(null, "http://img/1.png", "http://img/2.png");
            IInteractionAdRender render = NativeAdLayFactory.getInteractionRender(style, activity, null, ad);
            // The countdown is set before binding, for interaction templates only.
            render.renderCountdownTime(3);
            renders.add(render);
            ads.add(ad);
        }
        Ad splashAd = new Ad(null, "http://img/1.png");
        // SplashStyle does not come from the factory. It is paired with a one-image ad at the same
        // index in ads.
        renders.add(new SplashStyle(activity, null));
        ads.add(splashAd);
        // renders and ads are parallel lists, so index i pairs each template with the ad made for
        // it.
        for (int i = 0; i < renders.size(); i++) {
            INativeAdRender render = renders.get(i);
            Ad ad = ads.get(i);
            String name = render.getClass().getSimpleName();
            render.setNativeDate(ad);
            // Lets any binding work the template posts to the main looper finish before its views
            // are read.
            ShadowLooper.idleMainLooper();
            assertNotNull(name, render.getBannerContainer());
            if (render.getAdTitleTV() != null) {
                assertEquals(name, "Title", render.getAdTitleTV().getText().toString());
            }
            // Some templates use the same view for the button and the description, so that view
            // holds the description and the "Go" check is skipped.
            if (render.getBtnTV() != null && render.getBtnTV() != render.getDesTV()) {
                assertEquals(name, "Go", render.getBtnTV().getText().toString());
            }
            assertTrue(name, ad.boundClickViews.contains(render.getBannerContainer()));
        }
    }

    @Test
    public void feedCloseButtonRemovesTheAdAndTellsTheListener() {
        List<String> events = new ArrayList<>();
        IAdListener listener = new AdEventAdapter() {
            @Override
            public void onAdClosed() {
                events.add("closed");
            }
        };
        FrameLayout host = new FrameLayout(activity);
        Ad ad = new Ad(listener, "http://img/1.png");
        // The template does not attach itself to host here, so the next line adds its container by
        // hand.
        INativeAdRender render = NativeAdLayFactory.getNativeAdRender(0, activity, host, ad);
        host.addView(render.getAdContainer());
        render.setNativeDate(ad);
        View close = render.getCloseBtn();
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        // After the click, the container is detached, host is empty, and onAdClosed has fired
        // exactly once.
        assertNull(render.getAdContainer().getParent());
        assertEquals(0, host.getChildCount());
        assertEquals(List.of("closed"), events);
    }
}
