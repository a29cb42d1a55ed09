package com.syvetor.basis.componentprovider.push;

import android.app.Application;

/**
 * The push module: started once the user accepted the privacy terms.
 */
public interface IPushService {
    void init(Application application);
}
