package com.syvetor.basis.componentprovider.account;

import com.alibaba.fastjson.annotation.JSONField;

/** The user's points as the account backend reports them. */
public class PointsInfo {
    @JSONField(name = "points")
    public long points;
    @JSONField(name = "todayPoints")
    public long todayPoints;
}
