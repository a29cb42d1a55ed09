/*
 * Integer constants; the two tracker ids tag which tracker's value gets reported.
 */
package unnamed;

public interface AdCodes {

    int CODE_FIVE = 5;
    int CODE_SIX = 6;
    int CODE_SEVEN = 7;
    int CODE_TEN = 10;

    /**
     * 记录全局广告展示次数：每当展示次数增加1时，上报变化后的展示次数。
     */
    int ACH_TRACKER_ID = 10030;
    /**
     * 累计广告变现收入
     */
    int ACF_TRACKER_ID = 10029;
}
