/*
 * Holds a drama-watching user's state as a fastjson data model. The outer class carries profile,
 * level, experience, ticket and viewing fields, and its static nested classes carry the global
 * configuration, per-drama progress, withdrawal, balance and membership data. Each @JSONField name
 * ties a Java field to a JSON key, so renaming a Java field leaves the JSON key unchanged, while
 * editing a name attribute changes it. List fields given an ArrayList initializer stay empty
 * rather than null when their key is missing; the others stay null. Apart from a toString in
 * BalanceRatioConfig, only MemberGoods has methods, and they pick or test payment codes from its
 * payTypes list.
 */
package com.syvetor.drama.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.vipgift.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import unnamed.EcpmRange;
import unnamed.RecentPercentRule;

/**
 * Top-level object. fastjson fills configInfo, balanceInfo, memberInfo and userStatisticalData
 * independently, and each stays null when its key is absent, so callers reading nested values must
 * check each level first.
 */
public class DramaUserInfo {

    // region 用户等级配置信息
    public static class LvConfig {
        /**
         * Pairs a level number with the experience span startExp to endExp listed for it in
         * lvConfigs; both bounds are long, matching the outer userExp.
         */
        @JSONField(name = "lv")
        public int lv;
        @JSONField(name = "startExp")
        public long startExp;
        @JSONField(name = "endExp")
        public long endExp;
    }
    // endregion

    // region 用户统计数据

    public static class UserStatisticalData {

        @JSONField(name = "dataTime")
        public long dataTime;

        /**
         * 今日播放剧集数
         */
        @JSONField(name = "todayViewEpisode")
        public int todayViewEpisode;

        /**
         * 今日播放完成次数
         */
        @JSONField(name = "todayFinishViewEpisode")
        public int todayFinishViewEpisode;

        /**
         * 累计播放集数
         */
        @JSONField(name = "totalViewEpisode")
        public int totalViewEpisode;

        /**
         * 累计播放完成剧集数
         */
        @JSONField(name = "totalFinishViewEpisode")
        public int totalFinishViewEpisode;

        /**
         * 今日获得看点数量
         */
        @JSONField(name = "todayAddTicketTimes")
        public int todayAddTicketTimes;

        /**
         * 累计获取看点数量
         */
        @JSONField(name = "totalAddTicketTimes")
        public int totalAddTicketTimes;

        /** The statistic the drama events carry (read by DramaEventTracker). */
        public int statisticalValue;

    }

    // endregion

    // region 配置信息
    public static class DramaConfigInfo {

        /**
         * 全局：用户等级配置
         */
        @JSONField(name = "lvConfigs")
        public List<LvConfig> lvConfigs;

        /**
         * 全局：短剧分类配置
         */
        @JSONField(name = "dramaTypeConfigs")
        public List<DramaTypeConfig> dramaTypeConfigs = new ArrayList<>();

        /**
         * 广告奖励：播放完成看点数量
         */
        @JSONField(name = "viewFinishEpisodeRatio")
        public double viewFinishEpisodeRatio;

        /**
         * 全局：解锁配置
         */
        @JSONField(name = "unlockEpisodeConfigInfo")
        public UnlockEpisodeConfig unlockEpisodeConfigInfo;

        /**
         * 全局：最小ecpm
         */
        @JSONField(name = "minEcpm")
        public String minEcpm;

        /**
         * episodeBalanceAward
         */
        @JSONField(name = "episodeBalanceAward")
        public double episodeBalanceAward;

        /**
         * Holds a default unlock count in globalUnlockEpisode plus per-id entries in
         * specialUnlockConfigs, which is an empty list, never null, when its key is missing from
         * the JSON.
         */
        public static class UnlockEpisodeConfig {
            /**
             * 全局：默认解锁数量
             */
            @JSONField(name = "globalUnlockEpisode")
            public int globalUnlockEpisode;
            /**
             * 特殊 热度 短剧解锁配置
             */
            @JSONField(name = "specialUnlockConfigs")
            public List<SpecialUnlockConfig> specialUnlockConfigs = new ArrayList<>();

            /**
             * The id is a long here, while SpecialIdxConfig and RecommendDrama use String ids, so
             * matching entries across these lists needs a type conversion.
             */
            public static class SpecialUnlockConfig {
                /**
                 * 热度值 1=热 2=超热
                 */
                @JSONField(name = "heatType")
                public int heatType;
                /**
                 * 小说/漫剧 id
                 */
                @JSONField(name = "id")
                public long id;
                /**
                 * 解锁剧集数
                 */
                @JSONField(name = "idx")
                public int idx;
            }
        }

        /**
         * 同行高配看剧的短剧类型配置
         */
        public static class DramaTypeConfig {
            @JSONField(name = "ord")
            public int ord;
            @JSONField(name = "type")
            public int type;
            @JSONField(name = "typeName")
            public String typeName;
            /**
             * Both lists start empty and are only replaced when the JSON has the key, so iterating
             * them needs no null check unless the JSON sends an explicit null.
             */
            @JSONField(name = "specialIdxConfigs")
            public List<SpecialIdxConfig> specialIdxConfigs = new ArrayList<>();
            @JSONField(name = "excludeIds")
            public List<String> excludeIds = new ArrayList<>();

            /**
             * Uses the same heatType and idx keys as SpecialUnlockConfig, but with a String id and
             * an added heatNum count.
             */
            public static class SpecialIdxConfig {
                @JSONField(name = "id")
                public String id;
                @JSONField(name = "heatType")
                public int heatType;
                @JSONField(name = "heatNum")
                public long heatNum;
                @JSONField(name = "idx")
                public int idx;
            }
        }

        /**
         * 全局推荐剧集配置
         */
        @JSONField(name = "recommendDramaConfigs")
        public List<RecommendDrama> recommendDramaConfigs = new ArrayList<>();

        /**
         * This class is also the element type of MemberInfo.carouselDramas, so a field added here
         * shows up in both lists.
         */
        public static class RecommendDrama {
            @JSONField(name = "id")
            public String id;
            @JSONField(name = "dramaName")
            public String dramaName;
            @JSONField(name = "recommendation")
            public String recommendation;
            @JSONField(name = "coverUrl")
            public String coverUrl;
            @JSONField(name = "center")
            public int center;
            @JSONField(name = "heatNum")
            public long heatNum;
        }

        /**
         * Kept as a String like minEcpm, so any arithmetic needs parsing first;
         * episodeBalanceAward and viewFinishEpisodeRatio, by contrast, arrive as doubles.
         */
        @JSONField(name = "maxBalanceAward")
        public String maxBalanceAward;

        @JSONField(name = "globalAdAwardTicket")
        public int globalAdAwardTicket;
    }

// endregion

    @JSONField(name = "newUser")
    public boolean newUser;

    /**
     * 广告渠道 用于广告上报时区分渠道
     */
    @JSONField(name = "activityChannel")
    public int activityChannel;

    /**
     * A组： 1=用户组+1测试组 2=1相反
     */
    @JSONField(name = "userGroupPlus")
    public int userGroupPlus;

    /**
     * Defaults to 1 when the key is absent, because fastjson only overwrites fields whose keys it
     * finds in the input.
     */
    @JSONField(name = "dramaSourceType")
    public int dramaSourceType = 1;

    /**
     * 看到哪一条短剧的位置
     */
    @JSONField(name = "viewOrder")
    public int viewOrder = -1;

    /**
     * 已查看剧集详情列表
     */
    @JSONField(name = "viewDramaDetails")
    public List<ViewDramaDetail> viewDramaDetails = new ArrayList<>();

    @JSONField(name = "userCtime")
    public long userCtime;

    @JSONField(name = "userLevel")
    public int userLevel;

    @JSONField(name = "userExp")
    public long userExp;

    @JSONField(name = "currMovieTicket")
    public int currMovieTicket;

    @JSONField(name = "totalMovieTicket")
    public int totalMovieTicket;

    @JSONField(name = "userStatisticalData")
    public UserStatisticalData userStatisticalData;

    @JSONField(name = "currTime")
    public long currTime;

    @JSONField(name = "configInfo")
    public DramaConfigInfo configInfo;

    /**
     * 抽奖奖池和等级奖池版本
     */
    @JSONField(name = "lotteryAndLevelWithdrawVersion")
    public int lotteryAndLevelWithdrawVersion;

    /**
     * Unlike viewDramaDetails, this list and withdrawInfos have no initializer, so they are null
     * when the key is missing, and callers must null-check before iterating.
     */
    @JSONField(name = "everydayTasks")
    public List<EverydayTask> everydayTasks;

    @JSONField(name = "withdrawInfos")
    public List<WithdrawInfo> withdrawInfos;

    @JSONField(name = "balanceInfo")
    public BalanceInfo balanceInfo;

    @JSONField(name = "memberInfo")
    public MemberInfo memberInfo;

    @JSONField(name = "userMode")
    public String userMode;

    /**
     * 走高ecpm规则的时间
     */
    @JSONField(name = "highEcpmJudgeList")
    public List<EcpmRange> highEcpmJudgeList;

    /**
     * 按近多少时间比较当前时间的预估收入
     */
    @JSONField(name = "highEcpmComparePre")
    public RecentPercentRule highEcpmComparePre;

    @JSONField(name = "firstUnlockAwardStatus")
    public int firstUnlockAwardStatus;

    /**
     * One entry per drama viewed. When their keys are absent, receiveFinishAwardNo and viewOrder
     * are -1 and the two episode lists are empty, so -1 is what a missing number yields. Episodes
     * are held as Strings here, while UserInfoDetail.currUnlockEpisodes holds Integers.
     */
    public static class ViewDramaDetail {
        @JSONField(name = "id")
        public String id;
        @JSONField(name = "lastViewNo")
        public int lastViewNo;
        /**
         * A String, unlike the long time fields of the outer class, so comparing it with currTime
         * or userCtime needs parsing.
         */
        @JSONField(name = "lastViewTime")
        public String lastViewTime;
        @JSONField(name = "receiveFinishAwardNo")
        public int receiveFinishAwardNo = -1;
        @JSONField(name = "unLockEpisodes")
        public List<String> unLockEpisodes = new ArrayList<>();
        @JSONField(name = "finishEpisodes")
        public List<String> finishEpisodes = new ArrayList<>();
        @JSONField(name = "viewOrder")
        public int viewOrder = -1;
    }

    /**
     * 待领取
     */
    public static class EverydayTask {
        public int finishedNum;
        public int targetNum;
    }

    /**
     * Two Java names differ from their JSON keys: withdrawType reads "type" and order reads "ord",
     * so searching the JSON for the Java name will not find them.
     */
    public static class WithdrawInfo {
        @JSONField(name = "withdrawId")
        public String withdrawId;

        /**
         * 1=提现； 2=届禧
         */
        @JSONField(name = "type")
        public int withdrawType;

        /**
         * 金额
         */
        @JSONField(name = "amount")
        public String amount;

        /**
         * 0=已领取 1=待领取
         */
        @JSONField(name = "withdrawStatus")
        public int withdrawStatus;
        /**
         * Null when the key is absent. In each entry, conditionType selects what targetNum counts,
         * per the codes listed on WithdrawCondition.
         */
        @JSONField(name = "withdrawConditions")
        public List<WithdrawCondition> withdrawConditions;
        /**
         * 展示的顺序值
         */
        @JSONField(name = "ord")
        public int order;

        public static class WithdrawCondition {
            /**
             * conditionType=1表示抽奖
             * conditionType=2表示等级要求
             * conditionType=3表示观看短剧数量
             * conditionType=5表示玩对战
             */
            @JSONField(name = "conditionType")
            public int conditionType;
            @JSONField(name = "targetNum")
            public int targetNum;
            /**
             * 1=当前进度
             */
            @JSONField(name = "lastShow")
            public int lastShow;
        }
    }

    /**
     * Holds both a numeric balance (double) and a display string in showBalance; the two are
     * separate fields, so updating one does not update the other.
     */
    public static class BalanceInfo {
        // 余额
        @JSONField(name = "balance")
        public double balance;
        // 可提现最小金额
        @JSONField(name = "withdrawMinMoney")
        public double withdrawMinMoney;

        /**
         * 提现配置版本
         */
        @JSONField(name = "balanceVersion")
        public int balanceVersion;

        /**
         * 余额展示
         */
        @JSONField(name = "showBalance")
        public String showBalance;

        /**
         * 提现配置数据
         */
        @JSONField(name = "withdrawBalanceRatioConfigs")
        public List<BalanceRatioConfig> withdrawBalanceRatioConfigs;

        @JSONField(name = "userWithdrawInfo")
        public UserWithdrawInfo userWithdrawInfo;

        /**
         * One withdrawal tier spanning startLv to endLv, held as long although userLevel is an
         * int. UserWithdrawInfo carries configId, withdrawRatio and cashbackRatio under the same
         * JSON names.
         */
        public static class BalanceRatioConfig {
            @JSONField(name = "startLv")
            public long startLv;
            @JSONField(name = "endLv")
            public long endLv;
            @JSONField(name = "withdrawRatio")
            public double withdrawRatio;
            @JSONField(name = "noWithdrawAllUpgrade")
            public int noWithdrawAllUpgrade;
            @JSONField(name = "cashbackRatio")
            public double cashbackRatio;
            @JSONField(name = "configId")
            public int configId;

            @Override
            public String toString() {
                // Joins, in declaration order, each field's value after a StringDecoder.decode
                // result, then closes with a literal brace.
                return StringDecoder.decode(new byte[]{}, new byte[]{}) + startLv + StringDecoder.decode(new byte[]{}, new byte[]{}) + endLv
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + withdrawRatio + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + noWithdrawAllUpgrade + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + cashbackRatio + StringDecoder.decode(new byte[]{}, new byte[]{}) + configId + "}";
            }
        }

        /**
         * The money and count fields here are ints, unlike the double balance and withdrawMinMoney
         * in BalanceInfo, so comparing them mixes int and double arithmetic.
         */
        public static class UserWithdrawInfo {
            @JSONField(name = "configId")
            public int configId;
            @JSONField(name = "configVersion")
            public int configVersion;
            @JSONField(name = "withdrawRatio")
            public double withdrawRatio;
            /**
             * 返现比例
             */
            @JSONField(name = "cashbackRatio")
            public double cashbackRatio;
            /**
             * 今日已提现
             */
            @JSONField(name = "todayWithdrawMoney")
            public int todayWithdrawMoney;
            /**
             * 今日可提现
             */
            @JSONField(name = "todayWithdrawMoneyLimit")
            public int todayWithdrawMoneyLimit;
            /**
             * 剩余次数
             */
            @JSONField(name = "withdrawTimes")
            public int withdrawTimes;
            /**
             * 当日剩余次数
             */
            @JSONField(name = "todayWithdrawTimes")
            public int todayWithdrawTimes;
            /**
             * 剩余额度
             */
            @JSONField(name = "withdrawMoney")
            public int withdrawMoney;
            /**
             * 是否提现足够：0：未 1：是
             */
            @JSONField(name = "reachMinWithdrawTimes")
            public int reachMinWithdrawTimes;

        }
    }

    /**
     * Groups the user's own membership in userMemberInfo with the offers on sale in
     * memberGoodsConfigs and a carousel built from the shared RecommendDrama type; each list is
     * null when absent.
     */
    public static class MemberInfo {
        /**
         * 用户会员信息
         */
        @JSONField(name = "userMemberInfo")
        public UserMemberInfo userMemberInfo;

        /**
         * 会员商品列表
         */
        @JSONField(name = "memberGoodsConfigs")
        public List<MemberGoods> memberGoodsConfigs;
        @JSONField(name = "carouselDramas")
        public List<DramaConfigInfo.RecommendDrama> carouselDramas;

        /**
         * 单个会员商品
         */
        public static class MemberGoods {

            /**
             * 普通月
             */
            public static final int memberTypeOne = 1;
            /**
             * 普通年
             */
            public static final int memberTypeTen = 10;
            /***年费包月*/
            public final static int memberTypeTwenty = 20;
            /**
             * Codes matched against payTypes and defaultPayType, following the payment codes
             * listed on payTypes. Unlike the final memberType constants these are static but not
             * final, and hasPayTypeOne and hasPayTypeTwo read their current values on each call.
             */
            public static int payTypeOne = 1;
            public static int payTypeTwo = 2;
            public static int payTypeFour = 4;
            public static int payTypeEight = 8;
             /// 商品ID
            @JSONField(name = "commodityId")
            public String commodityId;
             /// 商品名称
            @JSONField(name = "commodityName")
            public String commodityName;
            /// 商品说明
            @JSONField(name = "tips")
            public String tips;
             //前台商品名称
            @JSONField(name = "showCommodityName")
            public String showCommodityName;
             /// 商品属性(0=月度会员 1=季度会员 2=年度会员 3=周期包月)
            @JSONField(name = "commodityProperty")
            public String commodityProperty;
             /// 过期时间
            @JSONField(name = "expireTime")
            public long expireTime;
             /// 首次扣费时间
            @JSONField(name = "firstDeductionTime")
            public int firstDeductionTime;
             /// 首次扣费类型
            @JSONField(name = "firstDeductionType")
            public int firstDeductionType;
             /// 首期时长
            @JSONField(name = "firstPeriod")
            public int firstPeriod;
             /// 首期单位
            @JSONField(name = "firstPeriodType")
            public int firstPeriodType;
             /// icon地址
            @JSONField(name = "icon")
            public String icon;
             /// 会员天数
            @JSONField(name = "memberDay")
            public int memberDay;
             /// 商品id
            @JSONField(name = "prdId")
            public String prdId;
             /// 商品名称
            @JSONField(name = "prdName")
            public String prdName;
             /// 注释、备注（用于后台）
            @JSONField(name = "remark")
            public String remark;
             /// 版本sdk控制版本
            @JSONField(name = "sdkVersionShow")
            public String sdkVersionShow;
             /// 上架状态(0=上架 1<下架)
            @JSONField(name = "shelveStatus")
            public String shelveStatus;
             /// 当前状态（0=有效 1=失效）
            @JSONField(name = "status")
            public String status;
                     /// 会员类型3=周期包月 20=年费包月
            @JSONField(name = "memberType")
            public int memberType;
            @JSONField(name = "timeliness")
            public String timeliness;

             /// 首期优惠价
            @JSONField(name = "firstPrice")
            public String firstPrice;
             /// 续期单价
            @JSONField(name = "unitPrice")
            public String unitPrice;
              //单期价格
            @JSONField(name = "originalPrice")
            public String originalPrice;
             /// 充值支付方式(1为微信 2为支付宝）
            @JSONField(name = "payType")
            public int payType;
            /// 商品描述
            @JSONField(name = "subDesc")
            public String subDesc;
            @JSONField(name = "mchid")
            public String mchid;
            @JSONField(name = "merchantSubjectName")
            public String merchantSubjectName;
             ///获取支付方式 1: 微信 2: 支付宝 4: googlePlay 8: 苹果信用卡
            @JSONField(name = "payTypes")
            public List<Integer> payTypes;
            /**
             * The preferred code; resolveDefaultPayType uses it only when it is positive and also
             * present in payTypes.
             */
            @JSONField(name = "defaultPayType")
            public int defaultPayType;

            /**
             * Returns defaultPayType when it is positive and listed in payTypes, otherwise the
             * first listed code, otherwise 0 when payTypes is null or empty. Example: default 2
             * with payTypes [1, 2] gives 2; default 4 with [1, 2] gives 1; default 0 with [8]
             * gives 8; default 2 with null gives 0.
             */
            public int resolveDefaultPayType() {
                // The positive test runs first, so a default of 0 never reaches contains; contains
                // autoboxes the int to Integer and compares by value.
                if (defaultPayType > 0 && payTypes != null && payTypes.contains(defaultPayType)) {
                    return defaultPayType;
                }

                if (payTypes != null && !payTypes.isEmpty()) {
                    return payTypes.get(0);
                }
                return 0;
            }

            /**
             * Scans payTypes for an entry equal to payTypeOne; a null or empty list yields false,
             * and the first match returns at once.
             */
            public boolean hasPayTypeOne() {
                if (payTypes != null && !payTypes.isEmpty()) {
                    for (Integer payTyep : payTypes) {
                        // The null test comes before intValue, so null entries are skipped instead
                        // of throwing on unboxing.
                        if (payTyep != null && payTyep.intValue() == payTypeOne)
                            return true;
                    }
                }
                return false;
            }

            /**
             * Same scan as hasPayTypeOne but against payTypeTwo; for example, payTypes [null, 2]
             * skips the null and returns true.
             */
            public boolean hasPayTypeTwo() {
                if (payTypes != null && !payTypes.isEmpty()) {
                    for (Integer payTyep : payTypes) {
                        if (payTyep != null && payTyep.intValue() == payTypeTwo)
                            return true;
                    }
                }
                return false;
            }
        }

        /**
         * Describes the membership the user already holds, as opposed to MemberGoods, which
         * describes purchasable offers; expireTime and startTime are longs like
         * MemberGoods.expireTime.
         */
        public static class UserMemberInfo {

            /**
             * 过期时间
             */
            @JSONField(name = "expireTime")
            public long expireTime;
            /**
             * 开通时间
             */
            @JSONField(name = "startTime")
            public long startTime;
            /**
             * 会员类型
             */
            @JSONField(name = "memberType")
            public int memberType;
            /**
             * 会员天数
             */
            @JSONField(name = "memberDay")
            public int memberDay;
            /**
             * 已开通次数
             */
            @JSONField(name = "payTimes")
            public int payTimes;

            /**
             * 自动续费订阅id
             */
            @JSONField(name = "preOrderId")
            public String preOrderId;
        }
    }
}
