package com.syvetor.drama.model;

/** A radar ("rebate") red packet offered on the player page. */
public class RadarRedpackBean {
    public int redpackId;
    public int status;
    public String adPosition;
    public RedPacketAward award;

    public static class RedPacketAward {
        public int total;
        public int count;
        public int duration;
    }
}
