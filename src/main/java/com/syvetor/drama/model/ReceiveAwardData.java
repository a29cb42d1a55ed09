package com.syvetor.drama.model;

import com.syvetor.drama.datacenter.DramaProgress;

/** What a VIP receives for an episode: experience and balance. */
public class ReceiveAwardData {
    public String userName;
    public String userId;
    public long awardExp;
    public long userExp;
    public int userLevel;
    public double awardBalance;
    public double balance;
    public double totalBalance;
    public String sceneCode;
    public DramaProgress dataCenterInfo;
    public DramaProgress dramaItem;
}
