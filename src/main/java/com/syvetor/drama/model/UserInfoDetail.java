/*
 * Holds a user's level, experience, balance and ticket figures, each next to an award amount,
 * along with statistics, tasks and viewing progress that reuse DramaUserInfo's nested types.
 * Fields without @JSONField bind by their Java names under fastjson, and any list or object field
 * is null when its key is absent.
 */
package com.syvetor.drama.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.drama.datacenter.DramaProgress;

import java.util.List;

public class UserInfoDetail {
    public String userName;
    public String userId;
    /**
     * 用户分类：0=非买量用户(默认) 1=买量用户
     */
    public int userCategory;
    @JSONField(name = "awardExp")
    public long awardExp;
    @JSONField(name = "userExp")
    public long userExp;
    @JSONField(name = "userLevel")
    public int userLevel;
    @JSONField(name = "awardBalance")
    public double awardBalance;
    @JSONField(name = "balance")
    public double balance;
    @JSONField(name = "awardMovieTicket")
    public int awardMovieTicket;
    @JSONField(name = "currMovieTicket")
    public int currMovieTicket;
    @JSONField(name = "totalBalance")
    public double totalBalance;
    @JSONField(name = "totalMovieTicket")
    public int totalMovieTicket;
    /**
     * Episodes are Integers here, whereas DramaUserInfo.ViewDramaDetail keeps them as Strings.
     */
    @JSONField(name = "currUnlockEpisodes")
    public List<Integer> currUnlockEpisodes;
    public boolean newUser;
    @JSONField(name = "userStatisticalData")
    public DramaUserInfo.UserStatisticalData userStatisticalData;
    @JSONField(name = "everydayTasks")
    public List<DramaUserInfo.EverydayTask> everydayTasks;
    @JSONField(name = "viewDramaDetails")
    public List<DramaUserInfo.ViewDramaDetail> viewDramaDetails;
    public DramaProgress dataCenterInfo;
    public int sceneCode;
}
