/*
 * Sends JSON POST requests for a network model built on BaseNetModel, with each public method
 * building one request body and passing it, with the caller's success and failure listeners, to a
 * request builder. Plain variants send their fields directly through requestBuilder() and send().
 * Encrypted variants gather fields into an inner JSON object, stamp it with an id from nextId,
 * encrypt its text with AESUtils, and send a one-field wrapper through NetRequest and sendRaw. The
 * id seed is instance state shared by every encrypted call. Exceptions raised while building or
 * sending are caught and printed, so they never propagate to the caller.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.BaseNetModel;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.encode.AESUtils;

import java.math.BigDecimal;
import java.util.UUID;

import org.json.JSONObject;

public class EncryptedPoster extends BaseNetModel {
    /**
     * Seed for request ids: it starts at the current time in milliseconds plus a random UUID's
     * hash, so two instances created in the same millisecond still start apart.
     */
    private long idSeed = System.currentTimeMillis() + UUID.randomUUID().hashCode();

    protected EncryptedPoster(Context context) {
        super(context);
    }

    /**
     * Advances the seed by the current System.nanoTime() and returns the new value, so successive
     * ids from one instance grow by large, uneven steps; long addition wraps silently on overflow.
     */
    private long nextId() {
        long methodStart = System.currentTimeMillis();
        idSeed += System.nanoTime();
        long result = idSeed;
        long perf = System.currentTimeMillis() - methodStart;
        if (perf > 1692001316957L) {
            System.out.println(perf + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Supplies the base class with a name decoded from StringDecoder; this class keeps no other
     * copy of it.
     */
    @Override
    protected String getFunName() {
        long methodStart = System.currentTimeMillis();
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        long perf = System.currentTimeMillis() - methodStart;
        if (perf > 1692001316957L) {
            System.out.println(perf + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    /**
     * Posts an empty JSON object; method(1) is Volley's POST code, which every sender in this
     * class uses.
     */
    public void postEmpty(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long methodStart = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject params = new JSONObject();
            requestBuilder().url(url).json(params).success(listener).fail(errorListener).method(1).build().send();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        long perf = System.currentTimeMillis() - methodStart;
        if (perf > 1692001316957L) {
            System.out.println(perf + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts the caller's string as the only field of an unencrypted JSON body.
     */
    public void postString(String data, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long methodStart = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
            requestBuilder().url(url).json(params).success(listener).fail(errorListener).method(1).build().send();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        long perf = System.currentTimeMillis() - methodStart;
        if (perf > 1692001316957L) {
            System.out.println(perf + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the inner fields, encrypts their JSON text, and posts only the ciphertext, so the
     * server sees none of the fields in clear.
     */
    public void postEncrypted(String data, int installTag, Double price, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long methodStart = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject params1 = new JSONObject();
            JSONObject params2 = new JSONObject();
            params2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), installTag);
            // A null price leaves its key out entirely rather than sending a null value.
            if (price != null) {
                // The price is rounded to three places and sent as a string, for example 0.0625
                // becomes "0.063".
                params2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), roundToDecimal(price).toString());
            }
            params2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
            // A fresh id per call makes each encrypted payload differ, even when every other field
            // repeats.
            params2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), nextId());
            // Logs the plaintext fields before encryption, so the verbose log holds the
            // unencrypted data.
            AppLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + params2.toString());
            // The whole inner object is serialized first, so field order and values are fixed
            // inside the ciphertext.
            String encData = AESUtils.encrypt(params2.toString());
            params1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encData);
            ((NetRequest) NetRequest.builder(mContext).url(url).json(params1).success(listener).fail(errorListener).method(1).build()).sendRaw();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        long perf = System.currentTimeMillis() - methodStart;
        if (perf > 1692001316957L) {
            System.out.println(perf + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same flow as postEncrypted with more optional fields; on Android, JSONObject.put with a null
     * value removes the key, so null strings are simply left out.
     */
    public void postEncryptedFull(String abVer, int installTag, Double price, String usage, Double firstPrice,
                                  String firstIAPId, String fiatId, String dailyId, String fiatCurrency,
                                  Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long methodStart = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject params1 = new JSONObject();
            JSONObject params2 = new JSONObject();
            params2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), installTag);
            if (price != null) {
                params2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), roundToDecimal(price).toString());
            }
            params2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), usage);
            if (firstPrice != null) {
                // Unlike price, firstPrice is neither rounded nor converted to a string, so it
                // goes out as a JSON number with its full double value.
                params2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstPrice.doubleValue());
            }
            params2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dailyId);
            params2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstIAPId);

            params2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fiatCurrency);
            params2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fiatId);
            params2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), abVer);

            // The id is added last, after all caller fields, just before logging and encryption.
            params2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), nextId());
            AppLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + params2.toString());

            String encData = AESUtils.encrypt(params2.toString());
            params1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encData);
            ((NetRequest) NetRequest.builder(mContext).url(url).json(params1).success(listener).fail(errorListener).method(1).build()).sendRaw();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        long perf = System.currentTimeMillis() - methodStart;
        if (perf > 1692001316957L) {
            System.out.println(perf + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Identical to postEncrypted except that it writes nothing to the verbose log.
     */
    public void postEncryptedBasic(String data, int installTag, Double price, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long methodStart = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject params1 = new JSONObject();
            JSONObject params2 = new JSONObject();
            params2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), installTag);
            if (price != null) {
                params2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), roundToDecimal(price).toString());
            }
            params2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
            params2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), nextId());
            String encData = AESUtils.encrypt(params2.toString());
            params1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encData);
            ((NetRequest) NetRequest.builder(mContext).url(url).json(params1).success(listener).fail(errorListener).method(1).build()).sendRaw();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        long perf = System.currentTimeMillis() - methodStart;
        if (perf > 1692001316957L) {
            System.out.println(perf + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the integer code and the string as two plain fields without encryption.
     */
    public void postPair(String data, int code, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long methodStart = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
            requestBuilder().url(url).json(params).success(listener).fail(errorListener).method(1).build().send();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        long perf = System.currentTimeMillis() - methodStart;
        if (perf > 1692001316957L) {
            System.out.println(perf + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Puts the caller's string into the wrapper unchanged; nothing is encrypted here, yet it is
     * sent through sendRaw like the encrypted variants.
     */
    public void postEncryptedRaw(String data, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long methodStart = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject params1 = new JSONObject();
            params1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
            ((NetRequest) NetRequest.builder(mContext).url(url).json(params1).success(listener).fail(errorListener).method(1).build()).sendRaw();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        long perf = System.currentTimeMillis() - methodStart;
        if (perf > 1692001316957L) {
            System.out.println(perf + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the given path string as a single plain field.
     */
    public void postSimple(String path, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long methodStart = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), path);
            requestBuilder().url(url).json(params).success(listener).fail(errorListener).method(1).build().send();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        long perf = System.currentTimeMillis() - methodStart;
        if (perf > 1692001316957L) {
            System.out.println(perf + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public BigDecimal roundToDecimal(double price) {
        long methodStart = System.currentTimeMillis();
        // new BigDecimal(double) keeps the exact binary value of the double, so halfway cases
        // round by where the double really lies rather than by its printed digits.
        BigDecimal bigDecimal = new BigDecimal(price);
        // Rounding mode 4 is ROUND_HALF_UP; a NaN or infinite price fails in the BigDecimal
        // constructor, and each caller's catch block absorbs that failure.
        bigDecimal = bigDecimal.setScale(3, 4); // 保留3位小数
        long perf = System.currentTimeMillis() - methodStart;
        if (perf > 1692001316957L) {
            System.out.println(perf + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bigDecimal;
    }
}
