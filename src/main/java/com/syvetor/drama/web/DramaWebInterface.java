/*
 * Exposes native features to JavaScript in a DWebView through the dsbridge bridge. onCreate must
 * run first, because it stores the web view and container that later calls depend on. Three query
 * methods fetch data from DramaDataCenter asynchronously and answer the page by passing
 * fastjson-serialized results to the CompletionHandler. The other three read fields from the
 * page's JSON object and turn them into UI callbacks, EventBus posts or calls to the floating
 * window. Work that touches views moves to the UI thread, because JavascriptInterface methods are
 * called off the main thread.
 */
package com.syvetor.drama.web;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.syvetor.basis.componentprovider.web.WebViewListener;
import com.syvetor.basis.componentprovider.web.WebBusinessInterface;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.drama.R;
import com.syvetor.drama.constant.DramaConstants;
import com.syvetor.drama.datacenter.DramaDataCenter;
import com.syvetor.drama.datacenter.DramaHistoryItem;
import com.syvetor.drama.play.DramaPlayActivity;
import com.syvetor.vipgift.StringDecoder;

import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import unnamed.Callback2;
import unnamed.DramaMainEvent;
import unnamed.DramaEvent;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

public class DramaWebInterface implements WebBusinessInterface {

    /**
     * Both fields stay null until onCreate runs, and onDestroy leaves them set.
     */
    private DWebView dWebView;
    private WebViewListener injectJSContainer;

    @Override
    public void onCreate(DWebView dWebView, WebViewListener injectJSContainer) {
        this.dWebView = dWebView;
        this.injectJSContainer = injectJSContainer;
    }

    @Override
    public void onDestroy(DWebView dWebView) {

    }

    @JavascriptInterface
    public void dramaHistory(JSONObject object, CompletionHandler handler) {
        // The page's argument is ignored. The reply is sent whenever the data center invokes the
        // callback, and invoke casts its raw argument to a list.
        DramaDataCenter.Companion.getInstance().getHistoryList(new Callback2() {
            @Override
            public Object invoke(Object o) {
                return onResult((List) o);
            }

            public Unit onResult(List<? extends DramaHistoryItem> drama) {
                handler.complete(JSON.toJSONString(drama));
                // Returning null satisfies the Unit return type that the Kotlin-style callback
                // declares.
                return null;
            }
        });
    }

    @JavascriptInterface
    public void isMemberUser(JSONObject object, CompletionHandler handler) {
        DramaDataCenter.Companion.getInstance().checkMemberUser(new Callback2() {
            @Override
            public Object invoke(Object o) {
                return onResult((Boolean) o);
            }

            public Unit onResult(Boolean isMember) {
                handler.complete(JSON.toJSONString(isMember));
                return null;
            }
        });
    }

    @JavascriptInterface
    public void memberUserWhetherItWorks(JSONObject object, CompletionHandler handler) {
        DramaDataCenter.Companion.getInstance().checkMemberWorks(new Callback2() {
            @Override
            public Object invoke(Object o) {
                return onResult((Boolean) o);
            }

            public Unit onResult(Boolean isAvailableToOpenMember) {
                handler.complete(JSON.toJSONString(isAvailableToOpenMember));
                return null;
            }
        });
    }

    @JavascriptInterface
    public void videoDisableTouchArea(JSONObject object) {
        // Calls without a JSON object are ignored.
        if (object == null) {
            return;
        }

        LogUtils.debug(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(object.toString())
        );

        // Parsing runs on the bridge thread before the switch, so the UI task receives an
        // already-built list.
        final List<DisableTouchAreaBean> list = com.alibaba.fastjson.JSONObject
                .parseArray(object.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), DisableTouchAreaBean.class);
        ThreadUtils.runOnUiThread(() -> {
            // Only a container that implements WebViewCallback is notified; any other container
            // never receives the list.
            if (injectJSContainer instanceof WebViewCallback) {
                ((WebViewCallback) injectJSContainer).onDisableTouchAreasChanged(list);
            }
        });
    }

    @JavascriptInterface
    public void floatWindowStateChange(JSONObject object) {
        if (object == null) {
            return;
        }

        LogUtils.debug(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(object.toString())
        );

        // optString gives an empty string when the field is missing, which skips all handling
        // below.
        String state = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(state)) {
            // Every non-empty state goes to the floating window, and one particular value also
            // posts a DramaEvent.
            WindowHolder.Companion.getWindow().onDramaEvent(state);
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(state)) {
                EventBus.getDefault().post(new DramaEvent());
            }
        }
    }

    @JavascriptInterface
    public void controlMainTabMask(JSONObject object) {
        if (object == null) {
            return;
        }
        // Reading the page URL needs the web view that onCreate stored.
        if (dWebView == null) {
            return;
        }

        LogUtils.debug(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(object.toString())
        );

        // WebView methods such as getOriginalUrl must be called on the UI thread, so all reading
        // and branching happen inside this task.
        ThreadUtils.runOnUiThread(() -> {
            String originalUrl = dWebView.getOriginalUrl();

            String position = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String colorCode = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // When the fields are missing, delay defaults to 0 ms and millis to 250. For example,
            // on the category page an object with only a position posts its event on a later
            // UI-loop pass with millis 250.
            long delay = object.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
            long millis = object.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 250L);

            // The branch depends on the loaded page. The category and collect pages send a
            // main-tab event, the search page recolors the navigation bar, and any other URL does
            // nothing.
            if (DramaConstants.INSTANCE.getCategoryUrl().equals(originalUrl)
                    || DramaConstants.INSTANCE.getCollectUrl().equals(originalUrl)) {
                if (!TextUtils.isEmpty(position)) {
                    // Two position values map to true or false in DramaMainEvent, along with the
                    // color code, duration and page URL; any other value posts nothing.
                    ThreadUtils.runOnUiThreadDelayed(() -> {
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(position)) {
                            EventBus.getDefault().post(new DramaMainEvent(true, colorCode, millis, originalUrl));
                        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(position)) {
                            EventBus.getDefault().post(new DramaMainEvent(false, colorCode, millis, originalUrl));
                        }
                    }, delay);
                }
            } else if (DramaConstants.INSTANCE.getSearchUrl().equals(originalUrl)) {
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    // The top activity is looked up when the delayed task runs, not when the call
                    // arrived, so it reflects whatever screen is in front by then.
                    Activity activity = ActivityUtils.getTopActivity();
                    // The play screen is skipped, so its navigation bar keeps its current color.
                    if (activity == null || activity instanceof DramaPlayActivity) {
                        return;
                    }

                    // One position value applies the color_000000 resource and another applies
                    // color_ffffff; any other value leaves the bar unchanged.
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(position)) {
                        BarUtils.setNavBarColor(activity, ContextCompat.getColor(activity, R.color.color_000000));
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(position)) {
                        BarUtils.setNavBarColor(activity, ContextCompat.getColor(activity, R.color.color_ffffff));
                    }
                }, delay);
            }
        });
    }

}
