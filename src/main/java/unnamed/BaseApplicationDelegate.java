/*
 * Keeps the Application passed to init in a protected field and returns that same reference from
 * both getters. The getters give null until init has run, and because they are final, subclasses
 * cannot change what they return.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public abstract class BaseApplicationDelegate implements ApplicationHolder {
    /**
     * Written by init here; subclasses may also write it, since it is protected.
     */
    protected Application mApplication;

    @Override
    public void init(Application application) {
        long startTime = System.currentTimeMillis();

        mApplication = application;

        // The print runs only when the measured gap exceeds the fixed constant; it has no effect
        // on the stored field.
        long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1692001317352L){System.out.println(elapsed+com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}));}

    }
    
    @Override
    public final Application getApplication() {
        long startTime = System.currentTimeMillis();

        Application retval = mApplication;

        long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1692001317352L){System.out.println(elapsed+com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}));}

        return retval;
    }
    
    @Override
    public final Context getApplicationContext() {
        long startTime = System.currentTimeMillis();

        // An Application is a Context, so the stored reference is returned as it is, with no
        // lookup of a separate context.
        Context retval = mApplication;

        long elapsed = System.currentTimeMillis() - startTime; if(elapsed>1692001317352L){System.out.println(elapsed+com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}));}

        return retval;
    }
}
