package com.syvetor.drama.model;

import com.alibaba.fastjson.annotation.JSONField;

/** A radar red packet handed out by the backend for the play page. */
public class RadarRedpackBean {
    @JSONField(name = "redpackId")
    public int redpackId;
    @JSONField(name = "status")
    public int status;
    @JSONField(name = "adPosition")
    public int adPosition;
    @JSONField(name = "award")
    public RedPacketAward award;

    public static class RedPacketAward {
        @JSONField(name = "total")
        public double total;
        @JSONField(name = "count")
        public int count;
        @JSONField(name = "duration")
        public long duration;
    }
}
