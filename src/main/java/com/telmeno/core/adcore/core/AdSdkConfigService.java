/*
 * Answers config queries with the signed-in user's current city and with per-day counts of ad
 * shows and clicks, which AdWorker's loader listener increments. Every counter access is
 * synchronized and goes through rollDay first.
 */
package com.telmeno.core.adcore.core;

import android.content.Context;

import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.services.ISdkConfigService;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The ad core's config service: the user's city and today's ad shows and clicks, as the core counted them. */
final class AdSdkConfigService implements ISdkConfigService {
    private String day;
    private int shows;
    private int clicks;

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    private void rollDay() {
        // The day key is the local date as yyyyMMdd. When it differs from the stored key,
        // including the first call while day is null, both counts restart at zero, on the next
        // read or increment.
        String now = today();
        if (!now.equals(day)) {
            day = now;
            shows = 0;
            clicks = 0;
        }
    }

    synchronized void countShow() {
        rollDay();
        shows++;
    }

    synchronized void countClick() {
        rollDay();
        clicks++;
    }

    @Override
    public String getCity() {
        IUserService user = ServiceLocator.getService(IUserService.class);
        WxUserLoginResult info = user != null ? user.getWxUserInfo() : null;
        return info != null ? info.getCurrentCity() : null;
    }

    @Override
    public synchronized int getAdShowTimes(Context context) {
        rollDay();
        return shows;
    }

    @Override
    public synchronized int getAdClickTimes(Context context) {
        rollDay();
        return clicks;
    }
}
