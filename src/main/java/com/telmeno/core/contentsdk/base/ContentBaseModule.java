/*
 * A content module that overrides two methods from AbstractContentModule. getCode reports
 * BuildConfig.VERSION_CODE and codeName returns a decoded string.
 */
package com.telmeno.core.contentsdk.base;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.module.AbstractContentModule;
import com.telmeno.core.contentsdk.base.module.ContentModule;

public final class ContentBaseModule extends AbstractContentModule implements ContentModule {

    @Override
    public int getCode() {
        long time = System.currentTimeMillis();
        // Comes from a compile-time constant, so the value is fixed when the module is built.
        int result = BuildConfig.VERSION_CODE;
        time = System.currentTimeMillis() - time;
        if (time > 1692001323776L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String codeName() {
        long time = System.currentTimeMillis();
        // The name is decoded from byte arrays on each call rather than held in a field.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        time = System.currentTimeMillis() - time;
        if (time > 1692001323776L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
