/*
 * Wraps one AdWorker built for a request and acts as the single listener the worker reports to,
 * passing each event to an optional main listener and then to every added listener. getAdKey
 * exposes the worker's position id, which AdPreloadManager uses to group wrappers. startPreload
 * and stopPreload set the preloading flag before asking the manager, because the manager reads it
 * to choose preload or ordinary-load handling. When the manager answers false, the matching worker
 * call is posted to the main thread; when it answers true, nothing is loaded here. The remaining
 * methods pass straight through to the worker.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.basis.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdWrapper {

    /**
     * Created last in the constructor; the forwarding listener refers to it only from its event
     * methods.
     */
    private final AdWorker worker;
    /**
     * Main listener, notified before the added ones; it may be null and can be replaced at any
     * time through setListener.
     */
    private IAdListener2 listener;
    /**
     * Copy-on-write so a listener added while an event is being passed on does not disturb the
     * loop; this class never removes entries.
     */
    private final List<IAdListener2> listeners = new CopyOnWriteArrayList<>();
    /**
     * Read by AdPreloadManager.doPreload on its executor thread to decide how a request is
     * handled.
     */
    private boolean preloading = false;

    public AdWrapper(Context context, SceneAdRequest request) {
        // Uses default worker params and no main listener.
        this(context, request, new AdWorkerParams(), null);
    }

    public AdWrapper(Context context, SceneAdRequest request, AdWorkerParams params) {
        this(context, request, params, null);
    }

    public AdWrapper(Context context, SceneAdRequest request, AdWorkerParams params, IAdListener2 requestListener) {
        this.listener = requestListener;
        // forwards every worker event to the main listener and all added listeners
        IAdListener2 adListener = new IAdListener2() {
            @Override
            public void onAdLoaded() {
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), worker.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdLoaded();
                }
                // The loop variable shadows the field, so inside each loop listener means the
                // added listener, not the main one.
                for (IAdListener listener : listeners) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onAdFailed(String msg) {
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), worker.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdFailed(msg);
                }

                for (IAdListener listener : listeners) {
                    listener.onAdFailed(msg);
                }
            }

            @Override
            public void onAdClicked() {
                if (listener != null) {
                    listener.onAdClicked();
                }

                for (IAdListener listener : listeners) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdShowed() {
                if (listener != null) {
                    listener.onAdShowed();
                }

                for (IAdListener listener : listeners) {
                    listener.onAdShowed();
                }
            }

            @Override
            public void onAdShowFailed(ErrorInfo i) {
                if (listener != null) {
                    listener.onAdShowFailed(i);
                }

                for (IAdListener2 listener : listeners) {
                    listener.onAdShowFailed(i);
                }
            }

            @Override
            public void onAdClosed() {
                if (listener != null) {
                    listener.onAdClosed();
                }

                for (IAdListener listener : listeners) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onSkippedVideo() {
                if (listener != null) {
                    listener.onSkippedVideo();
                }

                for (IAdListener listener : listeners) {
                    listener.onSkippedVideo();
                }
            }

            @Override
            public void onVideoFinish() {
                if (listener != null) {
                    listener.onVideoFinish();
                }

                for (IAdListener listener : listeners) {
                    listener.onVideoFinish();
                }
            }

            @Override
            public void onStimulateSuccess() {
                if (listener != null) {
                    listener.onStimulateSuccess();
                }

                for (IAdListener listener : listeners) {
                    listener.onStimulateSuccess();
                }
            }

            // This event, onStimulateFail and the no-argument onAdShowFailed are dropped rather
            // than passed on.
            @Override
            public void onAdExtraReward(com.telmeno.core.adcore.core.bean.AdExtraReward a) {

            }

            @Override
            public void onRewardFinish() {
                if (listener != null) {
                    listener.onRewardFinish();
                }

                for (IAdListener listener : listeners) {
                    listener.onRewardFinish();
                }
            }

            @Override
            public void onStimulateFail(ErrorInfo info) {

            }

            @Override
            public void onAdShowFailed() {

            }
        };
        // The worker is given the forwarding listener rather than requestListener, so later
        // setListener calls still take effect.
        worker = new AdWorker(context, request, params, adListener);
    }

    /**
     * Duplicates are kept, so a listener added twice gets each event twice; AdPreloadManager adds
     * one per request it handles.
     */
    public void addListener(IAdListener2 l) {
        listeners.add(l);
    }

    public void setListener(IAdListener2 listener) {
        this.listener = listener;
    }

    public boolean isPreloading() {
        return preloading;
    }

    /**
     * An empty key makes AdPreloadManager tell the caller to load at once without grouping.
     */
    public String getAdKey() {
        return worker.getPositionId();
    }

    /**
     * Loads directly without going through the manager; AdPreloadManager calls this for wrappers
     * queued behind a finished preload.
     */
    public void load() {
        worker.load();
    }

    public void startPreload() {
        // Set before the request so the manager, running later on its executor, treats this as a
        // preload.
        preloading = true;
        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), worker.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdPreloadManager.getInstance().preload(this, new ResultCallback2<Boolean>() {
            @Override
            public void onResult(Boolean runNext) {
                if (runNext) {
                    LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), worker.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), worker.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // False means neither a load nor a preload for this key is in the way, so the
                    // push-cache load runs on the main thread.
                    MainThreadPoster.post(worker::loadPushCacheSafe);
                }
            }
        });
    }

    public void stopPreload() {
        // Cleared first so the manager treats this request as an ordinary load, which may be
        // queued behind a pending preload.
        preloading = false;
        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), worker.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdPreloadManager.getInstance().preload(this, new ResultCallback2<Boolean>() {
            @Override
            public void onResult(Boolean runNext) {
                // True means this wrapper was queued behind a pending preload and will be loaded
                // from that preload's listener.
                if (runNext) {
                    LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), worker.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), worker.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    MainThreadPoster.post(worker::load);
                }
            }
        });
    }

    public AdWorkerParams getParams() {
        return worker.getParams();
    }

    public void showAd(Activity activity) {
        worker.show(activity);
    }

    /**
     * Destroys the worker; the preloading flag and added listeners are left as they are.
     */
    public void release() {
        worker.destroy();
    }

    public void trackGet() {
        worker.trackMGet();
    }

    public void trackPrepare() {
        worker.trackMPrepare();
    }

    /**
     * Returns whatever loader the worker reports as having succeeded.
     */
    public AdLoader getAdLoader() {
        return worker.getSucceedLoader();
    }

    public void recycle() {

        worker.Q();
    }

    public AbstractAdPresenter<?> getAdData() {
        return worker.U();
    }
}
