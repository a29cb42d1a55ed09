package com.syvetor.basis.componentprovider.thridggsdk.drama.ks;

/** A Kuaishou drama as the app keeps it: its details and the episode now on screen. */
public class KsDramaItem {
    public KsDrama.Detail detail;
    public KsDrama.Info info;
    /** Length of the episode on screen, in milliseconds. */
    public long duration;
}
