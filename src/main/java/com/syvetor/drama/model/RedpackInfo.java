/*
 * Fastjson fills the public fields from JSON keys of the same names, including the two nested
 * blocks. detail starts as an empty Detail, so it is non-null when the key is absent, while
 * progress stays null then.
 */
package com.syvetor.drama.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/** A progress red packet handed out by the backend for the play page. */
public class RedpackInfo {
    @JSONField(name = "id")
    public int id;
    @JSONField(name = "redpackId")
    public int redpackId;
    @JSONField(name = "type")
    public int type;
    @JSONField(name = "amount")
    public double amount;
    @JSONField(name = "detail")
    public Detail detail = new Detail();
    @JSONField(name = "progress")
    public RedpackProgress progress;

    /**
     * amounts stays null until the JSON supplies it, even though detail itself is pre-built.
     */
    public static class Detail {
        @JSONField(name = "amounts")
        public List<String> amounts;
    }

    public static class RedpackProgress {
        @JSONField(name = "totalCount")
        public int totalCount;
        @JSONField(name = "currentCount")
        public int currentCount;
        @JSONField(name = "interval")
        public long interval;
        @JSONField(name = "priceList")
        public List<String> priceList;
    }
}
