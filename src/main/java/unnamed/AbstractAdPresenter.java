/*
 * Wraps a third-party native ad object of type T behind one base class. Subclasses supply the ad's
 * text, images, validity, loading and view, while this class holds the listener and relays show,
 * click, close and show-failure events to it on the UI thread. View binding is two-stage: bindView
 * runs the onBindView hook at once, then posts renderAdViews on the main-thread handler 200 ms
 * later, which funnels into bindClickViews. bindClickViews clears that handler's pending work and
 * passes only the first binding on to onBindViews, tracked by the rendered flag. toJson collects
 * the subclass getters into a JSON object.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 封装各个三方广告的原生广告
 */
public abstract class AbstractAdPresenter<T> {
    protected static final String logTag = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
    /**
     * The wrapped ad object given to the constructor, kept for subclasses to read.
     */
    protected T adData;
    /**
     * Bound to the main looper in the constructor, so the delayed render always runs on the main
     * thread. bindClickViews clears every callback on it, so anything else posted here is dropped
     * at that point too.
     */
    protected Handler handler;
    protected List<String> keywords;
    protected IAdListener adListener;
    /**
     * Stored by setNativeAdRender for subclasses to read; nothing in this class calls it.
     */
    protected INativeAdRender nativeAdRender;
    /**
     * False until the first bindClickViews call and never reset, so each presenter hands exactly
     * one binding to onBindViews.
     */
    private boolean rendered;

    public AbstractAdPresenter(T data, IAdListener adListener) {
        this.adData = data;
        // The listener may be null; every dispatch method checks for null, so a null listener just
        // means events are not delivered.
        setAdListener(adListener);
        // Uses the main looper rather than the calling thread's looper, so construction works from
        // a background thread.
        handler = new Handler(Looper.getMainLooper());
        this.rendered = false;
    }


    public void setNativeAdRender(INativeAdRender nativeAdRender) {
        long startTime = System.currentTimeMillis();
        this.nativeAdRender = nativeAdRender;
        long endtime = System.currentTimeMillis() - startTime;
        if(endtime>1692001316543L) {
            System.out.println(endtime + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
    }

    public void notifyAdShowed() {
        long startTime = System.currentTimeMillis();
        // Only the dispatch is scheduled here; the listener is read when dispatchAdShowed runs, so
        // a listener set in between receives the event.
        ThreadHelper.runOnUiThread(this::dispatchAdShowed, false);
        long endtime = System.currentTimeMillis() - startTime;
        if(endtime>1692001316543L) {
            System.out.println(endtime + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatchAdShowed() {
        long startTime = System.currentTimeMillis();
        // Reads the field once into a local so the null check and the call use the same reference
        // even if setAdListener runs in between.
        IAdListener listener = this.adListener;
        if (listener != null) {
            listener.onAdShowed();
        }
        long endtime = System.currentTimeMillis() - startTime;
        if(endtime>1692001316543L) {
            System.out.println(endtime + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
    }

    public void notifyAdClicked() {
        long startTime = System.currentTimeMillis();
        // Same scheduling as notifyAdShowed; the listener is resolved at dispatch time.
        ThreadHelper.runOnUiThread(this::dispatchAdClicked, false);
        long endtime = System.currentTimeMillis() - startTime;
        if(endtime>1692001316543L) {
            System.out.println(endtime + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatchAdClicked() {
        long startTime = System.currentTimeMillis();
        IAdListener listener = this.adListener;
        if (listener != null) {
            listener.onAdClicked();
        }
        long endtime = System.currentTimeMillis() - startTime;
        if(endtime>1692001316543L) {
            System.out.println(endtime + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
    }

    public void notifyAdClosed() {
        long startTime = System.currentTimeMillis();
        // Same scheduling as notifyAdShowed; the listener is resolved at dispatch time.
        ThreadHelper.runOnUiThread(this::dispatchAdClosed, false);
        long endtime = System.currentTimeMillis() - startTime;
        if(endtime>1692001316543L) {
            System.out.println(endtime + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatchAdClosed() {
        long startTime = System.currentTimeMillis();
        IAdListener listener = this.adListener;
        if (listener != null) {
            listener.onAdClosed();
        }
        long endtime = System.currentTimeMillis() - startTime;
        if(endtime>1692001316543L) {
            System.out.println(endtime + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
    }

    public void notifyAdShowFailed(ErrorInfo error) {
        long startTime = System.currentTimeMillis();
        // The lambda captures error so the same ErrorInfo reaches the UI-thread dispatch.
        ThreadHelper.runOnUiThread(() -> dispatchAdShowFailed(error), false);
        long endtime = System.currentTimeMillis() - startTime;
        if(endtime>1692001316543L) {
            System.out.println(endtime + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatchAdShowFailed(ErrorInfo error) {
        long startTime = System.currentTimeMillis();
        IAdListener listener = this.adListener;
        if (listener != null) {
            // Only IAdListener2 receives the ErrorInfo; a plain IAdListener gets the no-argument
            // callback and the error details are not passed on.
            if (listener instanceof IAdListener2) {
                ((IAdListener2) listener).onAdShowFailed(error);
            } else {
                listener.onAdShowFailed();
            }
        }
        long endtime = System.currentTimeMillis() - startTime;
        if(endtime>1692001316543L) {
            System.out.println(endtime + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
    }

    public void bindView(ViewGroup container, View adView) {
        long startTime = System.currentTimeMillis();
        // The subclass hook runs synchronously, before the delayed click binding below.
        onBindView(container, adView);
        // If bindClickViews is called directly within these 200 ms, its
        // removeCallbacksAndMessages(null) cancels this pending render, and the caller's
        // click-view list is bound instead of just adView.
        handler.postDelayed(() -> renderAdViews(adView, container), 200L);
        long endtime = System.currentTimeMillis() - startTime;
        if(endtime>1692001316543L) {
            System.out.println(endtime + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
    }

    private void renderAdViews(View adView, ViewGroup parentView) {
        long startTime = System.currentTimeMillis();
        // The list holds only adView, so this default path makes the whole ad view the click
        // target.
        List<View> views = new ArrayList<>();
        views.add(adView);
        // parentView is the container given to bindView, so the subclass sees the same container
        // in both hooks.
        bindClickViews(parentView, views);
        AppLogger.logWarn(null, com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        long endtime = System.currentTimeMillis() - startTime;
        if(endtime>1692001316543L) {
            System.out.println(endtime + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
    }

    public void bindClickViews(ViewGroup container, List<View> clickViews) {
        long startTime = System.currentTimeMillis();
        // Cancels the render that bindView may still have pending, so a direct call and the
        // delayed call never both reach the flag check.
        handler.removeCallbacksAndMessages(null);
        // only the first binding is passed on to the subclass
        if (!rendered) {
            // Set before the hook runs, so a call back into bindClickViews from inside onBindViews
            // only logs a warning.
            rendered = true;
            onBindViews(container, clickViews);
        } else {
            // Any second or later binding, whether delayed or direct, ends here and changes
            // nothing.
            AppLogger.logWarn(null, com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
        long endtime = System.currentTimeMillis() - startTime;
        if(endtime>1692001316543L) {
            System.out.println(endtime + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
    }


    public abstract int getAdType();

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract String getImageUrl();

    public abstract List<String> getImageUrls();

    public abstract String getIconUrl();

    public abstract boolean isValid();

    public abstract String getButtonText();

    public abstract String getSource();

    public IAdListener getAdListener() {
        long startTime = System.currentTimeMillis();
        IAdListener listener = this.adListener;
        long endtime = System.currentTimeMillis() - startTime;
        if(endtime>1692001316543L) {
            System.out.println(endtime + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Replacing the listener affects events already scheduled but not yet dispatched, because
     * dispatch reads the field on the UI thread.
     */
    public void setAdListener(IAdListener adListener) {
        long startTime = System.currentTimeMillis();
        this.adListener = adListener;
        long endtime = System.currentTimeMillis() - startTime;
        if(endtime>1692001316543L) {
            System.out.println(endtime + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Empty by default; override to prepare the container or ad view before click binding.
     */
    protected void onBindView(ViewGroup container, View adView) {
        long startTime = System.currentTimeMillis();
        long endtime = System.currentTimeMillis() - startTime;
        if(endtime>1692001316543L) {
            System.out.println(endtime + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called at most once per presenter, with the first container and click-view list only.
     */
    protected void onBindViews(ViewGroup container, List<View> clickViews)  {
        long startTime = System.currentTimeMillis();
        long endtime = System.currentTimeMillis() - startTime;
        if(endtime>1692001316543L) {
            System.out.println(endtime + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
    }

    public abstract void loadAd();

    public abstract View getAdView();

    /**
     * Returns null unless a subclass overrides it; the same holds for getAdKey and getAdPlacement.
     */
    public String getAdId() {
        long startTime = System.currentTimeMillis();
        long endtime = System.currentTimeMillis() - startTime;
        if(endtime>1692001316543L) {
            System.out.println(endtime + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public String getAdKey() {
        long startTime = System.currentTimeMillis();
        long endtime = System.currentTimeMillis() - startTime;
        if(endtime>1692001316543L) {
            System.out.println(endtime + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public String getAdPlacement() {
        long startTime = System.currentTimeMillis();
        long endtime = System.currentTimeMillis() - startTime;
        if(endtime>1692001316543L) {
            System.out.println(endtime + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Builds the object from the subclass getters, so it reflects the ad's current values each
     * time it is called.
     */
    public JSONObject toJson() {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        // A JSONException skips the remaining puts and is swallowed, so the caller gets an object
        // holding only the keys put before the failure. With org.json, a null getter result
        // removes that key instead of storing JSON null.
        try {
            jsonObject.put(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), getTitle());
            jsonObject.put(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), getDescription());
            jsonObject.put(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), getImageUrl());
            jsonObject.put(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), getImageUrls());
            jsonObject.put(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), getIconUrl());
        } catch (JSONException e) {

        }
        long endtime = System.currentTimeMillis() - startTime;
        if(endtime>1692001316543L) {
            System.out.println(endtime + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    protected int getRenderTagId() {
        long startTime = System.currentTimeMillis();
        // The view-tag resource id is returned for subclasses to use when tagging views.
        int renderTagId = R.id.tag_native_render;
        long endtime = System.currentTimeMillis() - startTime;
        if(endtime>1692001316543L) {
            System.out.println(endtime + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
        return renderTagId;
    }

    /**
     * Returns null by default; a subclass that needs its own wrapping container must override
     * this.
     */
    protected ViewGroup createContainer(ViewGroup parent) {
        long startTime = System.currentTimeMillis();
        long endtime = System.currentTimeMillis() - startTime;
        if(endtime>1692001316543L) {
            System.out.println(endtime + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 获取广告token
     * @return null by default
     */
    public String getAdToken() {
        long startTime = System.currentTimeMillis();
        long endtime = System.currentTimeMillis() - startTime;
        if(endtime>1692001316543L) {
            System.out.println(endtime + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
