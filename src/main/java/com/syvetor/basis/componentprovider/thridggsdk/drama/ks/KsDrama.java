package com.syvetor.basis.componentprovider.thridggsdk.drama.ks;

/** A Kuaishou drama as the content SDK wrapper hands it over: play info plus the list detail. */
public class KsDrama {
    public Info info;
    public Detail detail;

    public static class Info {
        public String title;
        public long createTime;
        public int episodeCount;
        public int type;
        public String coverUrl;
        public String posterUrl;
        public long duration;
        public int episodeIndex;
        public long episodeId;
    }

    public static class Detail {
        public long id;
        public String coverImage;
        public String coverUrl;
        public String title;
        public String desc;
    }
}
