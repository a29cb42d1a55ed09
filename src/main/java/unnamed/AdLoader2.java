/*
 * Manages one ad slot. A loader is created for a slot id, can be given a minimum price and extra
 * info through chained setters, and then load() looks up an AdSource for the slot from the SDK
 * core context and starts it. load() stops early when the Context or core context is missing, when
 * no source exists, when the source is one of two rejected types, or when the slot's loader price
 * is below minPrice. isReady() needs both the loaded flag and the source's own readiness, and
 * logIfEmpty() can clear that flag again.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.telmeno.core.adcore.ad.source.AdSource;

public final class AdLoader2 {
    /**
     * Key for both the source lookup and the loader info lookup in load(), and included in every
     * error log there.
     */
    private final String slotId;
    /**
     * Price floor checked in load(). If the loader price is an int, no value can be below the
     * MIN_VALUE default, so the check cannot reject until setMinPrice is called.
     */
    private int minPrice = Integer.MIN_VALUE;
    /**
     * Read only when the price check rejects a load, where it is appended to the log message.
     */
    private String extraInfo;
    /**
     * Assigned by load() once the core context exists. It can stay non-null after a later check
     * rejects, and isReady() reads it.
     */
    private AdSource source;

    /**
     * Package-private, so code outside the package gets a loader through AdLoaderFactory3.create.
     */
    AdLoader2(String slotId) {
        this.slotId = slotId;
        mLoaded = false;
    }

    /**
     * Returns this so calls can be chained. The value matters only if it is set before load()
     * runs.
     */
    public AdLoader2 setMinPrice(int price){
        long startTime = System.currentTimeMillis();
        minPrice = price;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323798L) {
            byte[] data = new byte[]{};
            byte[] key = new byte[]{};
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(data, key));
        }
        return this;
    }

    /**
     * Returns this for chaining. The text is used only in the low-price rejection log.
     */
    public AdLoader2 setExtraInfo(String info){
        long startTime = System.currentTimeMillis();
        extraInfo = info;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323798L) {
            byte[] data = new byte[]{};
            byte[] key = new byte[]{};
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(data, key));
        }
        return this;
    }

    /**
     * Set to true only when load() gets past every rejection check. logIfEmpty() clears it when
     * its id is empty.
     */
    private boolean mLoaded;

    public void load(Context context) {
        long startTime = System.currentTimeMillis();
        // The core context is fetched before the Context null check, but it is only used after
        // that check passes.
        com.telmeno.core.adcore.core.i adContext = com.telmeno.core.adcore.core.j.b();
        // A null Context ends the call without logging and without changing any field.
        if (context == null){
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001323798L) {
                byte[] data = new byte[]{};
                byte[] key = new byte[]{};
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(data, key));
            }
            return;
        }
        // No source can be looked up without the core context, so the slot id is logged and the
        // call ends.
        if (adContext == null){
            com.telmeno.core.contentsdk.base.ContentLog.logError(com.syvetor.vipgift.StringDecoder.decode(
                new byte[] {}, new byte[] {}) + slotId + com.syvetor.vipgift.StringDecoder.decode(
                new byte[] {}, new byte[] {}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001323798L) {
                byte[] data = new byte[]{};
                byte[] key = new byte[]{};
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(data, key));
            }
            return;
        }

        // Runs on every load() that reaches this point, and always before the source lookup.
        AdSourceConfigManager.init(context);

        // The lookup result is stored in the field. A null result also keeps isReady() false.
        source = com.telmeno.core.adcore.core.n.a(adContext).a(slotId);
        if (source == null){
            com.telmeno.core.contentsdk.base.ContentLog.logError(com.syvetor.vipgift.StringDecoder.decode(
                new byte[] {}, new byte[] {}) + slotId + com.syvetor.vipgift.StringDecoder.decode(
                new byte[] {}, new byte[] {}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001323798L) {
                byte[] data = new byte[]{};
                byte[] key = new byte[]{};
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(data, key));
            }
            return;
        }

        // Sources of either of these two types are logged and rejected. The field still holds the
        // source, but this call does not set mLoaded.
        if (source instanceof com.telmeno.core.adcore.ad.source.a
                || source instanceof com.telmeno.core.adcore.ad.source.b){
            com.telmeno.core.contentsdk.base.ContentLog.logError(com.syvetor.vipgift.StringDecoder.decode(
                new byte[] {}, new byte[] {}) + slotId + com.syvetor.vipgift.StringDecoder.decode(
                new byte[] {}, new byte[] {}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001323798L) {
                byte[] data = new byte[]{};
                byte[] key = new byte[]{};
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(data, key));
            }
            return;
        }

        // If no loader info exists for the slot, the price check is skipped. For example, with
        // setMinPrice(100) and a loader price of 80, 80 < 100 rejects the load and logs the slot
        // id and extraInfo.
        com.telmeno.core.adcore.ad.loader.o.a loaderInfo = com.telmeno.core.adcore.ad.loader.o.b(slotId);
        if (loaderInfo != null && loaderInfo.b() < minPrice){
            com.telmeno.core.contentsdk.base.ContentLog.logError(com.syvetor.vipgift.StringDecoder.decode(
                new byte[] {}, new byte[] {}) + slotId
                    + com.syvetor.vipgift.StringDecoder.decode(
                new byte[] {}, new byte[] {}) + extraInfo);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001323798L) {
                byte[] data = new byte[]{};
                byte[] key = new byte[]{};
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(data, key));
            }
            return;
        }
        // The flag is set before the readiness check, so a source that is already ready counts as
        // loaded without running init again.
        mLoaded = true;
        if (source.isReady()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001323798L) {
                byte[] data = new byte[]{};
                byte[] key = new byte[]{};
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(data, key));
            }
            return;
        }
        // The source is not ready yet, so init gets the Context and core context. Later readiness
        // is read through isReady().
        source.init(context, adContext);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323798L) {
            byte[] data = new byte[]{};
            byte[] key = new byte[]{};
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(data, key));
        }
    }

    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        // The && order makes sure source.isReady() is never called on a null source.
        boolean result = mLoaded && source != null && source.isReady();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323798L) {
            byte[] data = new byte[]{};
            byte[] key = new byte[]{};
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(data, key));
        }
        return result;
    }
    /**
     * An empty or null sourceId counts as a failure: the message is logged and mLoaded is cleared
     * so isReady() returns false. A non-empty id changes nothing.
     */
    public void logIfEmpty(String sourceId, String logMessage) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(sourceId)) {
            com.telmeno.core.contentsdk.base.ContentLog.logError(logMessage);
            mLoaded = false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323798L) {
            byte[] data = new byte[]{};
            byte[] key = new byte[]{};
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(data, key));
        }
    }
}
