package com.telmeno.core.adcore.core.bean;

/** An extra reward a reward-video network grants during play (e.g. a deeper task). */
public class AdExtraReward {
}
