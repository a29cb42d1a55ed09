/*
 * Base contract for every module held by ModuleRegistry: init with the Application and config,
 * return the stored context, and report a code and a name. DefaultContentModule adds the code and
 * name on top of AbstractContentModule's stored state, and each fallback module in this package
 * extends it.
 */
package com.telmeno.core.contentsdk.base.module;

import android.app.Application;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.ContentConfig2;

public interface ContentModule2 {
    void init(Application pApplication, ContentConfig2 contentParams);

    Context getApplicationContent();

    int getCode();

    String codeName();


    class DefaultContentModule extends AbstractContentModule {
        public DefaultContentModule() {
        }

        @Override
        public int getCode() {
            long time = System.currentTimeMillis();
            time = System.currentTimeMillis() - time;
            if(time > 1692001323785L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 2147483647;
        }

        @Override
        public String codeName() {
            long time = System.currentTimeMillis();
            String s = StringDecoder.decode(new byte[]{}, new byte[]{});
            time = System.currentTimeMillis() - time;
            if(time > 1692001323785L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return s;
        }
    }
}
