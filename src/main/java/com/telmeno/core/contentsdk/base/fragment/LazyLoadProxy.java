/*
 * Tracks three flags for one fragment (created, visible and firstLoad) and turns visibility-hint
 * changes into onShow, onHide and a single onLoad. onReady must be called once the fragment is set
 * up. It only marks state, so the load waits for the next hint change or resume. Subclasses supply
 * the three callbacks.
 */
package com.telmeno.core.contentsdk.base.fragment;

import androidx.fragment.app.Fragment;

import com.syvetor.vipgift.StringDecoder;

public abstract class LazyLoadProxy {

    private Fragment fragment;
    /**
     * Boxed Booleans are unboxed in the conditions below. They are never set to null here, so
     * unboxing cannot throw.
     */
    private Boolean visible = false;
    protected Boolean created = false;
    protected Boolean firstLoad = true;

    public LazyLoadProxy(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 视图与Activity均已创建
     */
    public void onReady() {
        long currentTimeMillis = System.currentTimeMillis();
        // Does not dispatch the load itself. onLoad runs only when a later hint change to true
        // finds created set.
        created = true;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1692001323779L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fragment对用户的可见状态变化时调用
     */
    public void onUserVisibleHintChanged() {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads the fragment's current hint instead of a passed value, so callers must update the
        // hint before calling this.
        if (fragment.getUserVisibleHint()) {
            visible = true;
            if (created) {
                onShow();
            }
            dispatchLazyLoad();
        } else {
            visible = false;
            // Runs even when created is false, so a hint cleared before the view exists still
            // calls onHide.
            onHide();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1692001323779L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //restore visible status
    public void onResumeVisible() {
        long currentTimeMillis = System.currentTimeMillis();
        if (fragment.getUserVisibleHint()) {
            // Setting the same true hint again goes through the fragment's override, which
            // re-enters onUserVisibleHintChanged and fires onShow and a possible first load.
            fragment.setUserVisibleHint(true);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1692001323779L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatchLazyLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        // firstLoad is cleared only after onLoad returns. If onLoad throws, firstLoad stays true
        // and the next visible hint tries the load again.
        if (created && visible && firstLoad) {
            onLoad();
            firstLoad = false;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1692001323779L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1692001323779L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //可见时的操作
    abstract public void onShow();

    ///不可见时的操作
    abstract public void onHide();

    // 当该Fragment首次对用户可见的时候会调用该方法
    abstract public void onLoad();
}
