/*
 * Adds callbacks that carry an ErrorInfo for show and reward failures, and a callback for extra
 * rewards.
 */
package com.telmeno.core.adcore.core;

import com.telmeno.core.adcore.core.bean.AdExtraReward;
import com.telmeno.core.adcore.core.bean.ErrorInfo;

/** IAdListener with the error-carrying and extra-reward callbacks. */
public interface IAdListener2 extends IAdListener {
    void onAdShowFailed(ErrorInfo info);

    void onAdExtraReward(AdExtraReward reward);

    void onStimulateFail(ErrorInfo info);
}
