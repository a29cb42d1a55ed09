/*
 * Routes coin and withdrawal requests for the current user. Each public CoinApi method first goes
 * through runWhenLoggedIn, then sends a request through either the EncryptedPoster (coin configs,
 * coin changes, task status, balance, coin records) or the WithdrawNetController (withdraw
 * records, details and submissions). Each success listener either takes one field from the
 * returned JSONObject and maps it with fastjson to a bean, or passes the object or array on as is,
 * then hands it to deliverResult; each network failure goes to deliverError. Withdrawals also
 * check for a bound Wx or Ali account and start that login when it is missing. The only shared
 * state is the two network clients, built once per instance.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.cache.AdStatisticsCache;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdContextProvider;
import com.telmeno.core.base.beans.ali.AliUserLoginResult;
import com.telmeno.core.base.beans.ali.IAliCallback;
import com.telmeno.core.base.beans.wx.IWxCallback;
import com.telmeno.core.base.beans.wx.WxLoginResult;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.support.functions.coin.bean.CoinConfig;
import com.telmeno.core.support.functions.coin.bean.OperateCoinInfo;
import com.telmeno.core.support.functions.coin.bean.UserCoinInfo;
import com.telmeno.core.support.functions.common.CallBackErrorListener;
import com.telmeno.core.support.functions.common.CallBackListener;
import com.telmeno.core.support.functions.common.CommonResp;
import com.telmeno.core.support.functions.withdraw.controller.WithdrawNetController;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CoinManager implements CoinApi {
    /**
     * Sends every coin request except the withdraw ones; one client is created in the constructor
     * and reused for all calls on this instance.
     */
    private final EncryptedPoster coinNetClient;
    /**
     * Serves withdraw records, withdraw details and both withdraw submissions.
     */
    private final WithdrawNetController withdrawController;

    /**
     * Returns the holder's instance. The constructor is public, so other instances with their own
     * network clients can still be created directly.
     */
    public static CoinManager getInstance() {

        return SingletonHolder.INSTANCE;
    }

    public CoinManager() {

        // Both clients are built with whatever context AdContextProvider returns at the moment
        // this instance is constructed.
        this.coinNetClient = new EncryptedPoster(AdContextProvider.getContext());
        this.withdrawController = new WithdrawNetController(AdContextProvider.getContext());
    }



    // Runs the action once a logged-in user exists; otherwise logs in by ad head first
    // and runs the action whether that login succeeds or fails.
    private void runWhenLoggedIn(Runnable action) {

        // If no IUserService is registered, neither branch runs, so the action and therefore its
        // listeners are never called.
        IUserService userService = ServiceLocator.get(IUserService.class);
        if (userService != null) {
            WxUserLoginResult wxUser = userService.getWxUserInfo();
            // A user counts as logged in only when the Wx user info exists and carries a non-null
            // user id; any other state triggers loginByAdHead.
            if (wxUser != null && wxUser.getUserId() != null) {
                action.run();
            } else {

                // Login errors are not forwarded to the caller; the action runs anyway and reports
                // only through its own listeners.
                userService.loginByAdHead(result -> runOnLoginSuccess(action, result), err -> runOnLoginError(action, err));
            }
        }
    }

    /**
     * Ignores the error and still runs the action, so a failed login does not stop the request
     * from being sent.
     */
    private static void runOnLoginError(Runnable action, VolleyError err) {

        action.run();
    }

    /**
     * The login result itself is not read; only the fact that login finished matters here.
     */
    private static void runOnLoginSuccess(Runnable action, WxUserLoginResult result) {

        action.run();
    }

    /**
     * Posts with no parameters; the text under the decoded key is parsed as an array of CoinConfig
     * and the resulting list goes to onSuccess.
     */
    private void fetchCoinConfigList(CallBackErrorListener onErr, CallBackListener onSuccess) {

        coinNetClient.postEmpty(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                parseCoinConfigList(response);
            }



            public void parseCoinConfigList(JSONObject response) {

                String configArray = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The list is delivered exactly as fastjson returns it, without checks for null or
                // an empty list.
                List<CoinConfig> configs = JSON.parseArray(configArray, CoinConfig.class);
                deliverResult(configs, onErr, onSuccess);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                deliverError(error, onErr);
            }
        });
    }

    /**
     * Public entry for the config list; the request is deferred until runWhenLoggedIn decides to
     * run it.
     */
    @Override
    public void fetchCoinConfigs(CallBackListener<List<CoinConfig>> onSuccess, CallBackErrorListener onErr) {

        runWhenLoggedIn(() -> fetchCoinConfigList(onErr, onSuccess));
    }

    /**
     * Same flow as the list fetch but for a single config keyed by userId. The object under the
     * decoded key is turned back into text and parsed into one CoinConfig.
     */
    private void fetchCoinConfig(String userId, CallBackErrorListener onErr, CallBackListener onSuccess) {

        coinNetClient.postString(userId, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                parseCoinConfig(response);
            }



            public void parseCoinConfig(JSONObject json) {

                JSONObject wrapper = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                CoinConfig config = JSON.parseObject(wrapper.toString(), CoinConfig.class);
                deliverResult(config, onErr, onSuccess);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                deliverError(error, onErr);
            }
        });
    }

    @Override
    public void fetchCoinConfig(String userId, CallBackListener<CoinConfig> onSuccess, CallBackErrorListener onErr) {

        // The lambda calls the private overload, which takes its listener arguments in the
        // opposite order.
        runWhenLoggedIn(() -> fetchCoinConfig(userId, onErr, onSuccess));
    }

    /**
     * Chooses between two requests. When remark matches a cached ad statistics bean, the ad's
     * placement id, position type, true eCPM, source id and ad position id are sent along with the
     * coin change. Otherwise only userId, postId and coinNum are sent.
     */
    @Override
    public void operateCoinsWithRemark(String userId, int postId, Double coinNum, String remark,
                                       CallBackListener<OperateCoinInfo> onSuccess, CallBackErrorListener onErr) {

        StatisticsAdBean adBean = AdStatisticsCache.getInstance().getStatisticsBean(remark);
        if (remark != null && adBean != null) {
            // The bean's values are read into locals now, before any login, so the request carries
            // the values as they were at call time.
            String platform = adBean.getPlacementId();
            String adType = String.valueOf(adBean.getAdPositionType());
            double ecpm = adBean.getTrueEcpm();
            String adSource = adBean.getSourceId();
            String adPlatformId = adBean.getAdPosId();
            // adPlaceId receives the placement id and adPlatformId the ad position id, matching
            // the argument order of requestOperateCoinWithAd.
            runWhenLoggedIn(() -> requestOperateCoinWithAd(userId, postId, coinNum, remark, ecpm, platform, adType, adSource, adPlatformId, onErr, onSuccess));
        } else {

            runWhenLoggedIn(() -> requestOperateCoin(userId, postId, coinNum, onErr, onSuccess));
        }
    }

    /**
     * Coin change without ad data. Its response handling matches the ad variant.
     */
    private void requestOperateCoin(String userId, int postId, Double coinNum,
                                    CallBackErrorListener onErr, CallBackListener onSuccess) {

        coinNetClient.postEncrypted(userId, postId, coinNum,
                jsonObject -> handleOperateCoinResult(onErr, onSuccess, jsonObject),
                error -> handleOperateCoinError(onErr, error));
    }

    /**
     * Builds the OperateCoinInfo from the string under one key, then overwrites its actual coin
     * with a number read from a nested object.
     */
    private void handleOperateCoinResult(CallBackErrorListener onErr, CallBackListener onSuccess, JSONObject jsonObject) {

        String responseObj = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        OperateCoinInfo operateInfo = JSON.parseObject(responseObj, OperateCoinInfo.class);
        JSONObject innerEntity = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (innerEntity != null) {
            // If the nested object exists but has no numeric value under that key, actualCoin
            // becomes -1.0. If the nested object is missing, the parsed value is left untouched.
            double actualCoins = innerEntity.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1.0);
            operateInfo.setActualCoin(actualCoins);
        }
        deliverResult(operateInfo, onErr, onSuccess);
    }

    private void handleOperateCoinError(CallBackErrorListener onErr, VolleyError error) {

        deliverError(error, onErr);
    }

    /**
     * Sends the coin change together with the ad fields through postEncryptedFull. realEcpm is
     * boxed with Double.valueOf for that call.
     */
    private void requestOperateCoinWithAd(String userId, int postId, Double coinNum, String remark, double realEcpm, String adPlaceId, String adType, String adSource, String adPlatformId,
                                          CallBackErrorListener onErr, CallBackListener onSuccess) {

        coinNetClient.postEncryptedFull(userId, postId, coinNum, remark, Double.valueOf(realEcpm), adPlaceId, adType, adSource, adPlatformId,
                jsonObject -> handleOperateCoinWithAdResult(onErr, onSuccess, jsonObject),
                error -> handleOperateCoinWithAdError(onErr, error));
    }

    /**
     * Same parsing and -1.0 fallback as handleOperateCoinResult, applied to the ad-variant
     * response.
     */
    private void handleOperateCoinWithAdResult(CallBackErrorListener onErr, CallBackListener onSuccess, JSONObject jsonObject) {

        String innerResponse = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        OperateCoinInfo coinInfo = JSON.parseObject(innerResponse, OperateCoinInfo.class);
        JSONObject innerEntity = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (innerEntity != null) {
            double actualCoins = innerEntity.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1.0);
            coinInfo.setActualCoin(actualCoins);
        }
        deliverResult(coinInfo, onErr, onSuccess);
    }

    private void handleOperateCoinWithAdError(CallBackErrorListener onErr, VolleyError error) {

        deliverError(error, onErr);
    }

    /**
     * Third coin-change route, used only by operateCoins. It sends through postEncryptedBasic
     * instead of postEncrypted.
     */
    private void requestCoinOperation(String userId, int postId, Double coinAmount,
                                      CallBackErrorListener onErr, CallBackListener onSuccess) {

        coinNetClient.postEncryptedBasic(userId, postId, coinAmount,
                jsonObject -> handleCoinOperationResult(onErr, onSuccess, jsonObject),
                error -> handleCoinOperationError(onErr, error));
    }

    @Override
    public void operateCoins(String userId, int postId, Double coinAmount, CallBackListener<OperateCoinInfo> onSuccess, CallBackErrorListener onErr) {

        runWhenLoggedIn(() -> requestCoinOperation(userId, postId, coinAmount, onErr, onSuccess));
    }

    /**
     * Same parsing as the other two coin-change handlers, including the -1.0 fallback when the
     * nested actual coin value is missing.
     */
    private void handleCoinOperationResult(CallBackErrorListener onErr, CallBackListener onSuccess, JSONObject jsonObject) {

        String innerResponse = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        OperateCoinInfo coinInfo = JSON.parseObject(innerResponse, OperateCoinInfo.class);
        JSONObject innerEntity = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (innerEntity != null) {
            double actualCoins = innerEntity.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1.0);
            coinInfo.setActualCoin(actualCoins);
        }
        deliverResult(coinInfo, onErr, onSuccess);
    }

    private void handleCoinOperationError(CallBackErrorListener onErr, VolleyError error) {

        deliverError(error, onErr);
    }

    /**
     * Sends platformId and aesKey as the two values of postPair; queryTaskStatus is the only
     * caller.
     */
    private void requestCoinInfo(String platformId, int aesKey, CallBackErrorListener onErr, CallBackListener onSuccess) {

        coinNetClient.postPair(platformId, aesKey,
                jsonObject -> handleCoinInfoResult(onErr, onSuccess, jsonObject),
                error -> handleCoinInfoError(onErr, error));
    }

    /**
     * The task status response is handed back whole as a JSONObject, with no field extraction.
     */
    private void handleCoinInfoResult(CallBackErrorListener onErr, CallBackListener onSuccess, JSONObject jsonObject) {

        deliverResult(jsonObject, onErr, onSuccess);
    }

    private void handleCoinInfoError(CallBackErrorListener onErr, VolleyError error) {

        deliverError(error, onErr);
    }

    @Override
    public void queryTaskStatus(String platformId, int aesKey, CallBackListener<JSONObject> onSuccess, CallBackErrorListener onErr) {

        runWhenLoggedIn(() -> requestCoinInfo(platformId, aesKey, onErr, onSuccess));
    }

    /**
     * Fetches the user's balance: the string under one key of the response is parsed into
     * UserCoinInfo.
     */
    private void fetchUserCoinInfo(String userId, CallBackErrorListener onErr, CallBackListener onSuccess) {

        coinNetClient.postEncryptedRaw(userId,
                jsonObject -> handleUserCoinInfoResult(onErr, onSuccess, jsonObject),
                error -> handleUserCoinInfoError(onErr, error));
    }

    private void handleUserCoinInfoResult(CallBackErrorListener onErr, CallBackListener onSuccess, JSONObject jsonObject) {

        String innerEntity = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        UserCoinInfo userCoinInfo = JSON.parseObject(innerEntity, UserCoinInfo.class);
        deliverResult(userCoinInfo, onErr, onSuccess);
    }

    private void handleUserCoinInfoError(CallBackErrorListener onErr, VolleyError error) {

        deliverError(error, onErr);
    }

    /**
     * The lambda resolves to the private overload because its second argument is a
     * CallBackErrorListener.
     */
    @Override
    public void fetchUserCoinInfo(String userId, CallBackListener<UserCoinInfo> onSuccess, CallBackErrorListener onErr) {

        runWhenLoggedIn(() -> fetchUserCoinInfo(userId, onErr, onSuccess));
    }

    /**
     * Coin records come back as the JSONArray under one key. optJSONArray yields null when the key
     * is missing or not an array, and that null is passed to onSuccess.
     */
    private void fetchCoinList(String userId, CallBackErrorListener onErr, CallBackListener onSuccess) {

        coinNetClient.postSimple(userId,
                jsonObject -> handleCoinListResult(onErr, onSuccess, jsonObject),
                error -> handleCoinListError(onErr, error));
    }

    private void handleCoinListResult(CallBackErrorListener onErr, CallBackListener onSuccess, JSONObject jsonObject) {

        JSONArray resultArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        deliverResult(resultArray, onErr, onSuccess);
    }

    private void handleCoinListError(CallBackErrorListener onErr, VolleyError error) {

        deliverError(error, onErr);
    }

    @Override
    public void fetchCoinRecords(String userId, CallBackListener<JSONArray> onSuccess, CallBackErrorListener onErr) {

        runWhenLoggedIn(() -> fetchCoinList(userId, onErr, onSuccess));
    }

    /**
     * fetchCoinHistory is served here by the withdraw controller's record query, not by the coin
     * client.
     */
    private void fetchWithdrawRecords(String userId, CallBackErrorListener onErr, CallBackListener onSuccess) {

        withdrawController.queryWithdrawRecords(userId,
                jsonObject -> handleWithdrawRecordsResult(onErr, onSuccess, jsonObject),
                error -> handleWithdrawRecordsError(onErr, error));
    }

    private void handleWithdrawRecordsResult(CallBackErrorListener onErr, CallBackListener onSuccess, JSONObject jsonObject) {

        // As with coin records, a missing or non-array field arrives at onSuccess as null.
        JSONArray recordArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        deliverResult(recordArray, onErr, onSuccess);
    }

    private void handleWithdrawRecordsError(CallBackErrorListener onErr, VolleyError error) {

        deliverError(error, onErr);
    }

    @Override
    public void fetchCoinHistory(String userId, CallBackListener<JSONArray> onSuccess, CallBackErrorListener onErr) {

        runWhenLoggedIn(() -> fetchWithdrawRecords(userId, onErr, onSuccess));
    }

    /**
     * fetchCoinRanking is served by queryWithdrawDetails, and the array under one key is returned
     * unchanged.
     */
    private void fetchWithdrawDetails(String userId, CallBackErrorListener onErr, CallBackListener onSuccess) {

        withdrawController.queryWithdrawDetails(userId,
                jsonObject -> handleWithdrawDetailsResult(onErr, onSuccess, jsonObject),
                error -> handleWithdrawDetailsError(onErr, error));
    }

    private void handleWithdrawDetailsResult(CallBackErrorListener onErr, CallBackListener onSuccess, JSONObject jsonObject) {

        JSONArray recordArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        deliverResult(recordArray, onErr, onSuccess);
    }

    private void handleWithdrawDetailsError(CallBackErrorListener onErr, VolleyError error) {

        deliverError(error, onErr);
    }

    @Override
    public void fetchCoinRanking(String userId, CallBackListener<JSONArray> onSuccess, CallBackErrorListener onErr) {

        runWhenLoggedIn(() -> fetchWithdrawDetails(userId, onErr, onSuccess));
    }

    /**
     * platformId and amount are forwarded through withdrawAfterWxBind to requestWithdraw, which
     * receives them as its channel and recordId arguments.
     */
    @Override
    public void submitCoinRecord(String platformId, String amount, CallBackListener<CommonResp> onSuccess, CallBackErrorListener onErr) {

        runWhenLoggedIn(() -> withdrawAfterWxBind(platformId, amount, onSuccess, onErr));
    }

    /**
     * Withdraws right away when a Wx account is bound. Otherwise it starts Wx login and withdraws
     * only if authorization returns result code 0. A null result or any other code becomes a
     * VolleyError built from a decoded message.
     */
    private void withdrawAfterWxBind(String platformId, String amount, CallBackListener onSuccess, CallBackErrorListener onErr) {

        IUserService userService = ServiceLocator.get(IUserService.class);
        if (userService.hasBindWxInfo()) {

            requestWithdraw(platformId, amount, onSuccess, onErr);
        } else {

            AdContextProvider.loginWx(AdContextProvider.getContext(), new IWxCallback() {
                @Override
                public void onWxLoginAuthorizeResult(WxLoginResult wxLoginResult) {

                    if (wxLoginResult != null && wxLoginResult.getResultCode() == 0) {

                        requestWithdraw(platformId, amount, onSuccess, onErr);
                    } else {

                        deliverError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})), onErr);
                    }
                }

                // Only the authorization callback drives the withdrawal; this callback and onResp
                // are left empty.
                @Override
                public void loginCallback(WxUserLoginResult wxUserLoginResult) {


                }

                @Override
                public void onResp(BaseResp baseResp) {


                }
            });
        }
    }

    /**
     * Shared by the Wx-bound path and its post-login retry, so both send the same request.
     */
    private void requestWithdraw(String channel, String recordId, CallBackListener<CommonResp> onSuccess, CallBackErrorListener onErr) {

        withdrawController.withdraw(channel, recordId,
                jsonObject -> handleWithdrawResult(onErr, onSuccess, jsonObject),
                error -> handleWithdrawError(onErr, error));
    }

    /**
     * The success listener receives a CommonResp made of the code under one key, or -2 when that
     * key is absent or not a number, plus an empty message. A non-zero code is passed on inside
     * CommonResp rather than sent to onErr.
     */
    private void handleWithdrawResult(CallBackErrorListener onErr, CallBackListener onSuccess, JSONObject jsonObject) {

        int errorCode = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -2);
        CommonResp response = new CommonResp(errorCode, "");
        deliverResult(response, onErr, onSuccess);
    }

    private void handleWithdrawError(CallBackErrorListener onErr, VolleyError error) {

        deliverError(error, onErr);
    }

    /**
     * type selects the account that must be bound: 1 for Wx, 2 for Ali. Any other value sends
     * nothing and calls neither listener.
     */
    @Override
    public void submitTask(int type, String channel, String recordId, CallBackListener<CommonResp> onSuccess, CallBackErrorListener onErr) {

        runWhenLoggedIn(() -> ensureChannelBound(type, channel, recordId, onSuccess, onErr));
    }

    /**
     * Here the parameters named channel and userId hold submitTask's type and channel values,
     * which go on to withdrawByType in the same order.
     */
    private void ensureChannelBound(int channel, String userId, String recordId, CallBackListener onSuccess, CallBackErrorListener onErr) {

        IUserService userService = ServiceLocator.get(IUserService.class);
        if (channel == 1) {
            if (userService.hasBindWxInfo()) {

                requestWithdrawByChannel(channel, userId, recordId, onSuccess, onErr);
            } else {

                AdContextProvider.loginWx(AdContextProvider.getContext(), new IWxCallback() {
                    @Override
                    public void onWxLoginAuthorizeResult(WxLoginResult wxLoginResult) {

                        // Same rule as the plain withdrawal: only a non-null result with code 0
                        // continues to the request.
                        if (wxLoginResult != null && wxLoginResult.getResultCode() == 0) {

                            requestWithdrawByChannel(channel, userId, recordId, onSuccess, onErr);
                        } else {

                            deliverError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})), onErr);
                        }
                    }

                    @Override
                    public void loginCallback(WxUserLoginResult wxUserLoginResult) {


                    }

                    @Override
                    public void onResp(BaseResp baseResp) {


                    }
                });
            }
        } else if (channel == 2) {
            // A bound Ali account skips login entirely and submits at once.
            if (userService.hasBindAliInfo()) {

                requestWithdrawByChannel(channel, userId, recordId, onSuccess, onErr);
            } else {

                // Ali login is given the top activity, so when there is none the request fails at
                // once through onErr and no login starts.
                if (ActivityUtils.getTopActivity() == null) {

                    deliverError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})), onErr);
                    return;
                }
                AdContextProvider.loginAli(ActivityUtils.getTopActivity(), new IAliCallback() {
                    @Override
                    public void onLoginSuccessful(AliUserLoginResult aliUserLoginResult) {

                        // The login result is not inspected; any successful Ali login proceeds
                        // straight to the submission.
                        requestWithdrawByChannel(channel, userId, recordId, onSuccess, onErr);
                    }

                    @Override
                    public void onLoginFailure(String error) {

                        // The failure text reported by Ali login is appended to the decoded
                        // message before it is wrapped in a VolleyError.
                        deliverError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{}) + error), onErr);
                    }
                });
            }
        }
    }

    /**
     * Final step of submitTask for both account kinds; type is sent as given, 1 or 2.
     */
    private void requestWithdrawByChannel(int type, String channel, String recordId, CallBackListener<CommonResp> onSuccess, CallBackErrorListener onErr) {

        withdrawController.withdrawByType(type, channel, recordId,
                jsonObject -> handleWithdrawByChannelResult(onErr, onSuccess, jsonObject),
                error -> handleWithdrawByChannelError(onErr, error));
    }

    /**
     * Same -2 fallback and empty message as handleWithdrawResult.
     */
    private void handleWithdrawByChannelResult(CallBackErrorListener onErr, CallBackListener onSuccess, JSONObject jsonObject) {

        int errorCode = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -2);
        CommonResp response = new CommonResp(errorCode, "");
        deliverResult(response, onErr, onSuccess);
    }

    private void handleWithdrawByChannelError(CallBackErrorListener onErr, VolleyError error) {

        deliverError(error, onErr);
    }

    /**
     * Every failure path ends here. The VolleyError is converted with CommonResp.dealByVolleyError
     * inside the task scheduled through ThreadHelper.
     */
    private void deliverError(VolleyError e, CallBackErrorListener callback) {

        ThreadHelper.runOnUiThread(() -> notifyError(callback, e));
    }

    private static void notifyError(CallBackErrorListener callback, VolleyError e) {

        // A null error listener is skipped, so the failure is simply dropped.
        if (callback != null) callback.onError(CommonResp.dealByVolleyError(e));
    }

    /**
     * Only the success listener is invoked. The value, including null, is passed on unchanged
     * through ThreadHelper.
     */
    private <T> void deliverResult(T document, CallBackErrorListener cb2, CallBackListener<T> cb) {

        ThreadHelper.runOnUiThread(() -> notifySuccess(cb, document));
    }

    private static void notifySuccess(CallBackListener cb, Object document) {

        // A null success listener is skipped, so the result is dropped.
        if (cb != null) cb.onSuccess(document);
    }

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this class, and JVM class
     * initialization runs that creation only once, even with concurrent callers.
     */
    private static class SingletonHolder {

        private static final CoinManager INSTANCE = new CoinManager();
    }
}
