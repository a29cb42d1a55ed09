package com.syvetor.drama.model;

import java.util.List;

/** A progress ("double it") red packet offered on the player page. */
public class RedpackInfo {
    public int id;
    public int redpackId;
    /** 0 = progress red packet. */
    public int type;
    public double amount;
    public RedpackProgress progress;

    public static class RedpackProgress {
        public int totalCount;
        public int currentCount;
        /** Seconds between two steps of the ring. */
        public int interval;
        public List<Double> priceList;
    }
}
