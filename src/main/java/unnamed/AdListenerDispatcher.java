/*
 * Fans out ad lifecycle events from one source to an optional primary listener and then to a list
 * of further listeners. Each callback notifies the primary listener first and then walks the list
 * in iteration order, skipping null entries; a null primary or a null list is tolerated. Events
 * that exist only on IAdListener2 (stimulate failure, extra reward, detailed show failure) reach
 * only receivers that pass an instanceof IAdListener2 test. The no-argument show failure wraps a
 * fixed ErrorInfo and routes through the detailed variant. The primary listener can be swapped
 * through setListener, while the list reference is fixed at construction.
 */
package unnamed;

import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.core.bean.AdExtraReward;
import com.syvetor.vipgift.StringDecoder;

import java.util.Iterator;
import java.util.List;

/**
 * 广告事件分发监听器
 */
public class AdListenerDispatcher implements IAdListener2 {
    /**
     * Primary receiver, always notified before any list entry; may be null, and may be replaced
     * later through setListener.
     */
    private IAdListener listener;
    /**
     * Secondary receivers, held by reference rather than copied here, so entries the owner adds or
     * removes after construction are seen by later dispatches.
     */
    private final List<IAdListener> listeners;

    /**
     * Replaces the primary receiver for every event dispatched afterwards; passing null silences
     * the primary slot while list entries keep receiving events.
     */
    public void setListener(IAdListener listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316551L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Builds a dispatcher with no primary receiver, so events go to the list entries only.
     */
    public AdListenerDispatcher(List<IAdListener> listeners) {
        this(null, listeners);
    }

    /**
     * Either argument may be null; every dispatch method checks both before use.
     */
    public AdListenerDispatcher(IAdListener listener, List<IAdListener> listeners) {
        this.listener = listener;
        this.listeners = listeners;
    }

    /**
     * Delivery order example: with primary P and list [A, null, B], the calls run P, A, B, and the
     * null entry is skipped without ending the loop.
     */
    @Override
    public void onAdLoaded() {
        long startTime = System.currentTimeMillis();
        if (this.listener != null) {
            this.listener.onAdLoaded();
        }

        if (this.listeners != null) {
            // The raw Iterator needs the cast below; a null entry is skipped rather than stopping
            // the loop.
            Iterator iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
                IAdListener item = (IAdListener) iterator.next();
                if (item != null) {
                    item.onAdLoaded();
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316551L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The error string is passed unchanged, including null, to every receiver.
     */
    @Override
    public void onAdFailed(String error) {
        long startTime = System.currentTimeMillis();
        if (this.listener != null) {
            this.listener.onAdFailed(error);
        }

        if (this.listeners != null) {
            Iterator iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
                IAdListener item = (IAdListener) iterator.next();
                if (item != null) {
                    item.onAdFailed(error);
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316551L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Same order as onAdLoaded: primary first, then non-null list entries.
     */
    @Override
    public void onAdClicked() {
        long startTime = System.currentTimeMillis();
        if (this.listener != null) {
            this.listener.onAdClicked();
        }

        if (this.listeners != null) {
            Iterator iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
                IAdListener item = (IAdListener) iterator.next();
                if (item != null) {
                    item.onAdClicked();
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316551L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Same order as onAdLoaded: primary first, then non-null list entries.
     */
    @Override
    public void onAdShowed() {
        long startTime = System.currentTimeMillis();
        if (this.listener != null) {
            this.listener.onAdShowed();
        }

        if (this.listeners != null) {
            Iterator iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
                IAdListener item = (IAdListener) iterator.next();
                if (item != null) {
                    item.onAdShowed();
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316551L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Wraps the event in an ErrorInfo with code -500 and an empty message, then hands it to
     * onAdShowFailed(ErrorInfo). That method calls both forms on each receiver, so an IAdListener2
     * receiver gets two callbacks for this one event.
     */
    @Override
    public void onAdShowFailed() {
        long startTime = System.currentTimeMillis();
        ErrorInfo info = new ErrorInfo();
        info.setCode(-500);
        info.setMessage("");
        // Calls this dispatcher's detailed variant, not the listeners directly. There is no loop
        // back here, because that variant invokes the no-argument form on the targets, not on this
        // object.
        this.onAdShowFailed(info);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316551L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Same order as onAdLoaded: primary first, then non-null list entries.
     */
    @Override
    public void onAdClosed() {
        long startTime = System.currentTimeMillis();
        if (this.listener != null) {
            this.listener.onAdClosed();
        }

        if (this.listeners != null) {
            Iterator iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
                IAdListener item = (IAdListener) iterator.next();
                if (item != null) {
                    item.onAdClosed();
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316551L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Same order as onAdLoaded: primary first, then non-null list entries.
     */
    @Override
    public void onSkippedVideo() {
        long startTime = System.currentTimeMillis();
        if (this.listener != null) {
            this.listener.onSkippedVideo();
        }

        if (this.listeners != null) {
            Iterator iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
                IAdListener item = (IAdListener) iterator.next();
                if (item != null) {
                    item.onSkippedVideo();
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316551L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Same order as onAdLoaded: primary first, then non-null list entries.
     */
    @Override
    public void onVideoFinish() {
        long startTime = System.currentTimeMillis();
        if (this.listener != null) {
            this.listener.onVideoFinish();
        }

        if (this.listeners != null) {
            Iterator iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
                IAdListener item = (IAdListener) iterator.next();
                if (item != null) {
                    item.onVideoFinish();
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316551L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Same order as onAdLoaded: primary first, then non-null list entries.
     */
    @Override
    public void onStimulateSuccess() {
        long startTime = System.currentTimeMillis();
        if (this.listener != null) {
            this.listener.onStimulateSuccess();
        }

        if (this.listeners != null) {
            Iterator iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
                IAdListener item = (IAdListener) iterator.next();
                if (item != null) {
                    item.onStimulateSuccess();
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316551L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Only receivers implementing IAdListener2 are notified; plain IAdListener receivers get
     * nothing for this event.
     */
    @Override
    public void onStimulateFail(ErrorInfo info) {
        long startTime = System.currentTimeMillis();
        // Holds the receiver being notified; it is reused for the list entries below.
        IAdListener target;
        if (this.listener != null && this.listener instanceof IAdListener2) {
            target = this.listener;
            ((IAdListener2) target).onStimulateFail(info);
        }

        Iterator iterator;
        if (this.listeners != null) {
            iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
                IAdListener item = (IAdListener) iterator.next();
                if (item != null && item instanceof IAdListener2) {
                    target = (IAdListener2) item;
                    ((IAdListener2) target).onStimulateFail(info);
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316551L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Same order as onAdLoaded: primary first, then non-null list entries.
     */
    @Override
    public void onRewardFinish() {
        long startTime = System.currentTimeMillis();
        if (this.listener != null) {
            this.listener.onRewardFinish();
        }

        if (this.listeners != null) {
            Iterator iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
                IAdListener item = (IAdListener) iterator.next();
                if (item != null) {
                    item.onRewardFinish();
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316551L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Each receiver that implements IAdListener2 gets the detailed call first, then the
     * no-argument call; a plain receiver gets only the no-argument call. Example: primary P
     * (IAdListener2) and list [A (plain)] give P.onAdShowFailed(info), P.onAdShowFailed(),
     * A.onAdShowFailed().
     */
    @Override
    public void onAdShowFailed(ErrorInfo info) {
        long startTime = System.currentTimeMillis();
        if (this.listener != null) {
            if (this.listener instanceof IAdListener2) {
                ((IAdListener2) this.listener).onAdShowFailed(info);
            }

            if (this.listener != null) {
                this.listener.onAdShowFailed();
            }
        }

        if (this.listeners != null) {
            Iterator iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
                IAdListener item = (IAdListener) iterator.next();
                if (item != null) {
                    if (item instanceof IAdListener2) {
                        ((IAdListener2) item).onAdShowFailed(info);
                    }

                    if (item != null) {
                        item.onAdShowFailed();
                    }
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316551L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Only IAdListener2 receivers see the reward object; plain listeners and null entries are
     * skipped.
     */
    @Override
    public void onAdExtraReward(AdExtraReward ad) {
        long startTime = System.currentTimeMillis();
        if (this.listener != null && this.listener instanceof IAdListener2) {
            ((IAdListener2) this.listener).onAdExtraReward(ad);
        }

        if (this.listeners != null) {
            Iterator iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
                IAdListener item = (IAdListener) iterator.next();
                if (item != null && item instanceof IAdListener2) {
                    ((IAdListener2) item).onAdExtraReward(ad);
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316551L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
