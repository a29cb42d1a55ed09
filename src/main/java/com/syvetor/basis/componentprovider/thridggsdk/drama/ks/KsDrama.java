package com.syvetor.basis.componentprovider.thridggsdk.drama.ks;

/** A Kuaishou drama reported by the content page (details + the episode it is at). */
public class KsDrama extends KsDramaItem {
    public static class Detail {
        public long id;
        public String title;
        public String coverImage;
        public String desc;
        public int total;
    }

    public static class Info {
        /** 1-based episode index. */
        public int episodeIndex;
        public int episodeNumber;
        public long duration;
        public String episodeId;
        /** False when the episode is locked and needs a reward first. */
        public boolean allowInteract = true;
        public String title;
        public long createTime;
        public int episodeCount;
        public int type;
        public String coverUrl;
        public String posterUrl;
    }
}
