package com.syvetor.basis.componentprovider.web;

import android.content.Context;

/**
 * A module's web provider: gives the JavaScript interface that app web views expose to their pages.
 */
public interface IWebBusinessService {

    void init(Context context);

    WebBusinessInterface getWebInterface();
}
