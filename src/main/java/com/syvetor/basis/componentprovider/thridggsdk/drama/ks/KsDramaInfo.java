package com.syvetor.basis.componentprovider.thridggsdk.drama.ks;

/** The drama picked on the Kuaishou home page, handed to the player. */
public class KsDramaInfo {
    public KsDrama drama;
    /** Episodes that play without a reward. */
    public int freeEpisodes = Integer.MAX_VALUE;

    public KsDramaInfo() {}

    public KsDramaInfo(KsDrama drama) {
        this.drama = drama;
    }
}
