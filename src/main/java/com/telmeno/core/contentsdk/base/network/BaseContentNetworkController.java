/*
 * Binds this package's network controllers to the lifecycle of the activity behind their context.
 * The constructor registers the controller as a lifecycle observer when the context resolves to a
 * ComponentActivity. An ON_DESTROY event then calls destroy, which unregisters the observer and
 * runs the parent's teardown. Subclasses build requests with newContentRequest and attach a JSON
 * response converter with parse.
 */
package com.telmeno.core.contentsdk.base.network;

import android.app.Activity;
import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import org.json.JSONObject;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.BaseNetController;

import unnamed.ActivityHelper;

abstract class BaseContentNetworkController extends BaseNetController implements LifecycleEventObserver {

    /**
     * Set only while the observer is registered; it stays null when the context has no
     * ComponentActivity, and destroy clears it.
     */
    private Lifecycle mLifecycle;

    protected BaseContentNetworkController(Context context) {
        super(context);
        // Ties the controller's lifetime to the hosting activity, if there is one
        Activity activity = ActivityHelper.getActivity(context);
        // Any other activity type, or a context with no activity, leaves mLifecycle null, so
        // destroy then runs only when called directly.
        if (activity instanceof androidx.activity.ComponentActivity) {
            this.mLifecycle = ((androidx.activity.ComponentActivity) activity).getLifecycle();
            mLifecycle.addObserver(this);
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only ON_DESTROY triggers teardown; every other event passes through with no effect.
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroy();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001323788L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // Removing the observer before the parent teardown stops further events from reaching this
        // controller. Clearing the field makes a repeat destroy skip this step.
        if (this.mLifecycle != null) {
            this.mLifecycle.removeObserver(this);
            this.mLifecycle = null;
        }
        super.destroy();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001323788L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    protected RequestBuilder2 newContentRequest() {
        long currentTimeMillis = System.currentTimeMillis();
        // Each call returns a fresh builder made from the parent's mContext, so requests never
        // share builder state.
        RequestBuilder2 builder = RequestBuilder2.create(mContext);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001323788L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    protected  <T> void parse(ConvertingRequest<T> request, ResponseParser<T, JSONObject> converter) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only installs the converter on the request.
        request.setConverter(converter);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001323788L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
