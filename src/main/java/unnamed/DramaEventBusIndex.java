/*
 * Supplies EventBus with precomputed subscriber metadata for six drama screens and views, so it
 * can find their handler methods without scanning each class reflectively. The static block runs
 * once when the class loads and fills the shared map through register, and getSubscriberInfo then
 * only reads it. Each entry gives a handler name from StringDecoder.decode, the event type it
 * takes and ThreadMode.MAIN, so delivery happens on the Android main thread. The name must match a
 * method declared with that parameter type, or EventBus fails when it resolves the subscriber. The
 * TextItem handler of DramaMainFragment is also sticky, so it receives the last posted TextItem
 * when the fragment registers.
 */
package unnamed;

import com.syvetor.drama.home.DramaHomeFragment;
import com.syvetor.drama.main.DramaMainFragment;
import com.syvetor.drama.play.DramaBalanceView;
import com.syvetor.drama.play.DramaPlayActivity;
import com.syvetor.drama.play.EpisodeIndex;
import com.syvetor.drama.play.EpisodeInfo;
import com.syvetor.drama.play.csj.CSJDramaPlayFragment;
import com.syvetor.drama.play.ks.KSDramaPlayFragment;
import com.syvetor.vipgift.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

//配置短剧相关事件的发送接收类，如DramaHomeFragment\KSDramaPlayFragment\DramaMainFragment等
public class DramaEventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by subscriber class and written only from the static block, which finishes before any
     * instance can call getSubscriberInfo.
     */
    private static final Map<Class<?>, SubscriberInfo> subscriberInfos = new HashMap<>();

    static {
        //com.syvetor.drama.play.DramaBalanceView
        register(new SimpleSubscriberInfo(
                DramaBalanceView.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), DramaEvent.class, ThreadMode.MAIN),

        }));

        //com.syvetor.drama.home.DramaHomeFragment
        register(new SimpleSubscriberInfo(
                DramaHomeFragment.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), DramaEvent.class, ThreadMode.MAIN),


        }));
        //com.syvetor.drama.play.ks.KSDramaPlayFragment
        register(new SimpleSubscriberInfo(
                KSDramaPlayFragment.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), EpisodeIndex.class, ThreadMode.MAIN),


        }));
        //com.syvetor.drama.play.csj.CSJDramaPlayFragment
        register(new SimpleSubscriberInfo(
                CSJDramaPlayFragment.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), EpisodeIndex.class, ThreadMode.MAIN),


        }));
        //com.syvetor.drama.play.DramaPlayActivity
        register(new SimpleSubscriberInfo(
                DramaPlayActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), EpisodeInfo.class, ThreadMode.MAIN),


        }));
        //com.syvetor.drama.main.DramaMainFragment
        register(new SimpleSubscriberInfo(
                DramaMainFragment.class, true, new SubscriberMethodInfo[]{

                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), TextItem.class, ThreadMode.MAIN, 0, true),
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), DramaMainEvent.class, ThreadMode.MAIN),

        }));

    }

    /**
     * A second registration for the same class would replace the first, because HashMap.put keeps
     * one value per key.
     */
    private static void register(SubscriberInfo info) {
        subscriberInfos.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Classes not registered here yield null, which tells EventBus that this index holds no
        // data for them.
        SubscriberInfo info = subscriberInfos.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
