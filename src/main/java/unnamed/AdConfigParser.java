/*
 * Turns an encrypted JSON config into plain values: the input is a JSON object whose values are
 * RSA-encrypted strings, and each key maps to a list of four strings. parseConfig walks the keys,
 * passes each value through decrypt using the class's private key, and hands the plaintext JSON to
 * parseFields, which reads four named fields in a fixed order. saveConfig follows the same decrypt
 * path only in debug mode, swapping each value for its decrypted JSON object and logging the whole
 * result. The static key is the only state the methods share.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdContextProvider;
import com.telmeno.core.encode.RSAUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigParser {
    /**
     * Computed once when the class loads and used by every decrypt call.
     */
    private static final String privateKey = StringDecoder.decode(
            new byte[]{}, 
            new byte[]{});

    /**
     * Returns an empty map for null or empty input. A JSONException stops the loop but keeps the
     * keys already added. For example, {"210":"abc"}, where "abc" decrypts to JSON holding the
     * four fields, yields {"210":[f1,f2,f3,f4]}.
     */
    public static Map<String, List<String>> parseConfig(String encodeStr){
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, List<String>> idKey = new HashMap<>();
        if(TextUtils.isEmpty(encodeStr)){
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1692001316544L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return idKey;
        }
        try {
            //配置格式为{"210":"encodeString"}
            JSONObject object = new JSONObject(encodeStr);
            // The keys come back in no guaranteed order, so the order of the map's entries must
            // not be relied on.
            Iterator it = object.keys();
            String key = "";
            String value = "";
            while (it.hasNext()){
                key = (String) it.next();
                value = object.optString(key);
                // A fresh list for each key, so a key with an empty or undecryptable value is
                // still present, mapped to an empty list.
                List<String> list = new ArrayList<>();
                if(!TextUtils.isEmpty(value)){
                    String field = decrypt(value);
                    if(!TextUtils.isEmpty(field)) {
                        // parseFields yields either four entries or, when the plaintext is not
                        // valid JSON, none at all.
                        list.addAll(parseFields(field));
                    }
                }
                idKey.put(key ,list);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001316544L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return idKey;
    }

    /**
     * Delegates to RSAUtils.decryptByPrivate with the static key. Callers treat an empty result as
     * nothing to parse.
     */
    public static String decrypt(String encodedString){
        long currentTimeMillis = System.currentTimeMillis();
        String str = RSAUtils.decryptByPrivate(encodedString, privateKey);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001316544L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * optString with a "" default means a missing field still takes its slot, which keeps every
     * field at a fixed position.
     */
    private static List<String> parseFields(String jsonString){
        long currentTimeMillis = System.currentTimeMillis();
        List<String> list = new ArrayList<>();
        String firstValue = "";
        String secondValue = "";
        String thirdValue = "";
        String fourthValue = "";
        try {
            JSONObject obj = new JSONObject(jsonString);
            firstValue = obj.optString(StringDecoder.decode(
                    new byte[]{}, 
                    new byte[]{}), "");
            secondValue = obj.optString(StringDecoder.decode(
                    new byte[]{}, 
                    new byte[]{}), "");
            thirdValue = obj.optString(StringDecoder.decode(
                    new byte[]{}, 
                    new byte[]{}), "");
            fourthValue = obj.optString(StringDecoder.decode(
                    new byte[]{}, 
                    new byte[]{}), "");
            // The insertion order sets the index each field is read by later (0 to 3), so
            // reordering these lines changes what callers see.
            list.add(firstValue);
            list.add(secondValue);
            list.add(thirdValue);
            list.add(fourthValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001316544L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Only logs the decoded config and stores nothing. Outside debug mode it returns at once.
     */
    public static void saveConfig(String encodeStr) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!AdContextProvider.isDebug()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1692001316544L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!TextUtils.isEmpty(encodeStr)) {
            JSONObject obj = null;
            try {
                //配置格式為{"210":"encodeString"}
                obj = new JSONObject(encodeStr);
                Iterator it = obj.keys();
                String key = "";
                String value = "";
                while (it.hasNext()) {
                    key = (String) it.next();
                    value = obj.optString(key);
                    if (!TextUtils.isEmpty(value)) {
                        String field = decrypt(value);
                        obj.put(key, new JSONObject(field));//需要成為JsonObject，否則打印出來就是string原文
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Any failure, including a decrypted value that is not valid JSON, throws away the
                // partly rewritten object, so the log shows {}.
                obj = new JSONObject();
            }
            String configStr = obj.toString();
            AppLogger.logInfo(null,StringDecoder.decode(
                    new byte[]{}, 
                    new byte[]{}) + configStr);
        } else {
            // An empty input logs a warning in place of the config.
            AppLogger.logWarn(null, StringDecoder.decode(
                    new byte[]{}, 
                    new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001316544L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
