package com.syvetor.basis.componentprovider.thridggsdk.drama.ks;

/** The drama picked on the Kuaishou home page, handed to the player. */
public class KsDramaInfo {
    public KsDrama drama;
    /** Episodes that play without a reward (the home page's unlock count; none until it is given). */
    public int freeEpisodes;

    public KsDramaInfo() {}

    public KsDramaInfo(KsDrama drama) {
        this.drama = drama;
    }
}
