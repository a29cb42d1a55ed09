package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.componentprovider.syh.AdEventListener;
import com.syvetor.basis.componentprovider.syh.AdSession;
import com.syvetor.basis.componentprovider.syh.bean.AdInfo2;
import com.syvetor.basis.componentprovider.syh.bean.AdRequest;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.AppUtils2;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.basis.utils.UserManager;
import com.syvetor.main.debug.DebugMenu2;
import com.syvetor.vipgift.StringDecoder;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class VipGiftManager {

    public static final long NO_VALUE = -1;
    private static volatile VipGiftManager instance;
    private final AtomicLong pendingValue = new AtomicLong(0);
    public AdSession request;
    private Boolean eligible;
    private AtomicBoolean waiting = new AtomicBoolean(false);
    private Disposable timerDisposable;

    private VipGiftManager() {
    }

    public static VipGiftManager getInstance() {
        if (instance == null) {
            synchronized (VipGiftManager.class) {
                if (instance == null) {
                    instance = new VipGiftManager();
                }
            }
        }
        return instance;
    }

    /**
     * 开始流程
     * 值为0：等待事件值，超时后结束
     * 值为-1：直接结束
     * 其他值：按该值请求
     */
    public void start() {
        if (canRequest()) {
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingValue.get());
            final long value = pendingValue.get();
            if (value == 0) {
                // 事件值还未收到，等待
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                waiting.set(true);
                scheduleTimeout();
            } else if (value == -1) {
                // 值为-1，流程结束
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                waiting.set(false);
                finish(false, false);
            } else {
                // 值不为零且不为-1，按该值请求
                waiting.set(false);
                requestTask(value);
            }
        } else {
            waiting.set(false);
            finish(false, false);
        }

    }

    private void scheduleTimeout() {
        // 5秒内未收到事件值则超时
        timerDisposable = Observable.timer(5000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(this::onTimeout);
    }

    private void onTimeout(Long timeout) throws Exception {
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        waiting.set(false);
        notifyDone();
    }

    private void requestTask(long value) {
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (tryUseDebugValue()) {
            return;
        }
        cancelRequest();

        AdRequest adRequest = new AdRequest();
        adRequest.setContext(AppContext.get());
        adRequest.setEventValue(String.valueOf(value));
        request = ComponentProvider.Companion.getInstance().getAdService().createSession(adRequest);
        request.setListener(new AdEventListener() {
            @Override
            public void onLoaded() {
                super.onLoaded();
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (request == null) {
                    finish(true, false);
                    return;
                }
                AdInfo2 adInfo = request.getAdInfo();
                if (adInfo == null) {
                    finish(true, false);
                    return;
                }
                saveResult(adInfo);
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                finish(true, false);
            }
        });
        request.load();

    }

    private boolean tryUseDebugValue() {
        if (AppUtils2.isDebug()) {
            String str = DebugMenu2.getSavedValue();
            if (TextUtils.isEmpty(str) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str)) {
                return false;
            }

            AdInfo2 adInfo = new AdInfo2();
            adInfo.setId(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adInfo.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adInfo.setCode(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                adInfo.setValue(Double.parseDouble(str));
            } catch (NumberFormatException e) {
                LogUtils.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }

            saveResult(adInfo);
            return true;
        }
        return false;
    }

    private void saveResult(AdInfo2 adInfo) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getValue());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getCode());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getType());
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.toString());
            ReportClient.getInstance().postRequestWithTimeout(jsonObject, response -> onSaveSuccess(adInfo, response), error -> onRequestError(error));
        } catch (Exception e) {
            e.printStackTrace();
            finish(true, false);
        }
    }

    private void onSaveSuccess(AdInfo2 adInfo, JSONObject response) {
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        UserManager.getInstance().setHandled(true);
        UserManager.getInstance().setRecordedValue(String.valueOf(adInfo.getValue()));

        finish(true, true);
    }

    private void onRequestError(VolleyError error) {
        LogUtils.exception(StringDecoder.decode(new byte[]{}, new byte[]{}), error);
        finish(true, false);
    }

    /**
     * 取消定时
     */
    public void cancelTimer() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    /**
     * 是否可以请求，结果在首次判断后缓存
     */
    public boolean canRequest() {
        if (eligible == null) {
            if (!UserManager.getInstance().isEnabled()) {
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                eligible = false;
                return false;
            } else if (UserManager.getInstance().isForced()) {
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                eligible = true;
                return true;
            } else if (!TextUtils.isEmpty(ComponentProvider.Companion.getInstance().getConfigService().getChannelId())
                    || UserManager.getInstance().isHandled()) {
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                eligible = false;
                return false;
            } else {
                // 其他情况都可以
                eligible = true;
            }
        }
        return eligible;
    }

    /**
     * 收到事件值
     */
    public void onValueReceived(long value) {
        if (waiting.get()) {
            // 已进入流程等待，继续开始流程
            waiting.set(false);
            cancelTimer();
            if (value != NO_VALUE) {
                requestTask(value);
            } else {
                finish(false, false);
            }
        } else {
            // 还没开始等待，直接设置待执行的值
            pendingValue.set(value);
        }
    }

    private void finish(boolean isAdFlagHandled, boolean isVip) {
        postStatus(isVip);
        ComponentProvider.Companion.getInstance().getResultCallback().onFinished(isAdFlagHandled, isVip);
    }

    private void notifyDone() {
        postStatus(false);
        ComponentProvider.Companion.getInstance().getResultCallback().onTimeout();
    }

    private void postStatus(boolean isVip) {
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + isVip);
        ComponentProvider.Companion.getInstance().getStatusService().refresh();
        FlagHolder flagHolder = new FlagHolder(isVip);
        EventBus.getDefault().postSticky(flagHolder);
    }

    private void cancelRequest() {
        if (request != null) {
            LogUtils.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.destroy();
            request = null;
        }
    }

}
