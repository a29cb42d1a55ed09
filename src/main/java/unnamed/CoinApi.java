package unnamed;

import com.telmeno.core.support.functions.coin.bean.CoinConfig;
import com.telmeno.core.support.functions.coin.bean.OperateCoinInfo;
import com.telmeno.core.support.functions.coin.bean.UserCoinInfo;
import com.telmeno.core.support.functions.common.CallBackErrorListener;
import com.telmeno.core.support.functions.common.CallBackListener;
import com.telmeno.core.support.functions.common.CommonResp;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 金币操作API接口
 */
interface CoinApi {

    /**
     * 提交任务进度
     */
    void submitTask(int taskStatus, String orderCode, String token,
                    CallBackListener<CommonResp> listener,
                    CallBackErrorListener errorListener);

    /**
     * 获取金币配置列表
     */
    void fetchCoinConfigs(CallBackListener<List<CoinConfig>> listener,
                          CallBackErrorListener errorListener);

    /**
     * 查询任务状态
     */
    void queryTaskStatus(String orderCode, int taskId,
                         CallBackListener<JSONObject> listener,
                         CallBackErrorListener errorListener);

    /**
     * 执行金币操作
     */
    void operateCoins(String configKey, int operateType, Double amount,
                      CallBackListener<OperateCoinInfo> listener,
                      CallBackErrorListener errorListener);

    /**
     * 执行金币操作（带描述）
     */
    void operateCoinsWithRemark(String configKey, int operateType, Double amount,
                                String remark,
                                CallBackListener<OperateCoinInfo> listener,
                                CallBackErrorListener errorListener);

    /**
     * 获取单项金币配置
     */
    void fetchCoinConfig(String configKey,
                         CallBackListener<CoinConfig> listener,
                         CallBackErrorListener errorListener);

    /**
     * 提交金币记录
     */
    void submitCoinRecord(String configKey, String records,
                          CallBackListener<CommonResp> listener,
                          CallBackErrorListener errorListener);

    /**
     * 获取用户金币信息
     */
    void fetchUserCoinInfo(String orderCode,
                           CallBackListener<UserCoinInfo> listener,
                           CallBackErrorListener errorListener);

    /**
     * 获取金币记录列表
     */
    void fetchCoinRecords(String scope,
                          CallBackListener<JSONArray> listener,
                          CallBackErrorListener errorListener);

    /**
     * 获取金币历史
     */
    void fetchCoinHistory(String orderCode,
                          CallBackListener<JSONArray> listener,
                          CallBackErrorListener errorListener);

    /**
     * 获取金币排行
     */
    void fetchCoinRanking(String type,
                          CallBackListener<JSONArray> listener,
                          CallBackErrorListener errorListener);
}
