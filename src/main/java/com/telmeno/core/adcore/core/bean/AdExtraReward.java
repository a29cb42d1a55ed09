package com.telmeno.core.adcore.core.bean;

/** An extra reward a reward-video network grants during play (e.g. a deeper task). */
public class AdExtraReward {
    private int rewardType;
    private Object extra;

    public AdExtraReward() {
    }

    public AdExtraReward(int rewardType, Object extra) {
        this.rewardType = rewardType;
        this.extra = extra;
    }

    public Object getExtra() {
        return extra;
    }
}
