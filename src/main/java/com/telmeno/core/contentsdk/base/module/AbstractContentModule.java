/*
 * Stores the Application and config handed to init and runs a one-time native setup on demand.
 * init only records the two values. checkInit later passes them to nativeInit and caches a true
 * result in mInit, so init must run first or nativeInit receives nulls. The default nativeInit
 * returns false, so checkInit retries on every call until a subclass overrides it to return true.
 * Each method measures its own elapsed time and prints it only above a fixed threshold.
 */
package com.telmeno.core.contentsdk.base.module;

import android.app.Application;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.ContentConfig2;

public abstract class AbstractContentModule implements ContentModule2 {
    protected boolean mInit;
    protected Application mApplication;
    protected ContentConfig2 mContentParams;

    @Override
    public void init(Application pApplication, ContentConfig2 contentParams) {
        long time = System.currentTimeMillis();
        mApplication = pApplication;
        mContentParams = contentParams;
        time = System.currentTimeMillis() - time;
        if(time > 1692001323784L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hook for subclasses; this default reports failure, which leaves mInit false.
     */
    protected boolean nativeInit(Application pApplication, ContentConfig2 contentParams) {
        long time = System.currentTimeMillis();
        time = System.currentTimeMillis() - time;
        if(time > 1692001323784L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns true at once when mInit is already set; otherwise it retries nativeInit and returns
     * that result, e.g. false on every call while nativeInit keeps its default.
     */
    protected boolean checkInit() {
        long time = System.currentTimeMillis();
        if (!mInit) {
            mInit = nativeInit(mApplication, mContentParams);
            time = System.currentTimeMillis() - time;
            if(time > 1692001323784L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return mInit;
        }
        time = System.currentTimeMillis() - time;
        if(time > 1692001323784L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public Context getApplicationContent() {
        long time = System.currentTimeMillis();
        Context application = mApplication;
        time = System.currentTimeMillis() - time;
        if(time > 1692001323784L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }
}
