package com.syvetor.drama.model;

import com.alibaba.fastjson.annotation.JSONField;

/** Red packet configuration of the play page: a progress packet or a radar packet. */
public class RedpackResult {
    @JSONField(name = "redpack")
    public RedpackInfo redpack;
    @JSONField(name = "radarRedpack")
    public RadarRedpackBean radarRedpack;
}
