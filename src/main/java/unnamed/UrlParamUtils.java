/*
 * Merges a parameter map into a URL's query. Keys with an absent or empty value are collected and
 * appended through Uri.Builder, while keys that already have a value are rewritten in the URL
 * string by a regex built around the key. All replacements run first, then the appends run on the
 * rewritten URL, so added parameters come out in HashMap iteration order, which is not fixed.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import com.syvetor.vipgift.StringDecoder;

public class UrlParamUtils {

    /**
     * 缺少的参数补齐,已有的参数替换
     * @param h5Url h5地址
     * @return 新url
     */
    public static String appendMissingParams(String h5Url,Map<String,String> params) {
        // A null params map throws NullPointerException in the loop.
        long start = System.currentTimeMillis();
        Uri uri = Uri.parse(h5Url);
        Map<String, String> missParams = new HashMap<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            // A key present with an empty value, such as a=, counts as missing, so a second a is
            // appended rather than the empty one being filled in.
            if (TextUtils.isEmpty(uri.getQueryParameter(key))) {
                missParams.put(key, entry.getValue());
            } else {
                h5Url = replaceParamValue(h5Url, key, entry.getValue());
            }
        }
        if (missParams.size() > 0) {
            // The URL is parsed again because the replacement loop may have changed h5Url since
            // the first parse.
            Uri.Builder builder = Uri.parse(h5Url).buildUpon();
            for (Map.Entry<String, String> entry : missParams.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            h5Url = builder.toString();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001316718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return h5Url;
    }

    private static String replaceParamValue(final String url, String paramKey, String paramValue) {
        // An empty url or key returns url unchanged. The key is joined into the regex without
        // escaping, so characters such as . or [ act as pattern syntax. The value becomes a
        // replaceAll replacement, where $ and \ are special.
        long start = System.currentTimeMillis();
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(paramKey)) {
            String pattern = StringDecoder.decode(new byte[]{}, new byte[]{}) + paramKey + StringDecoder.decode(new byte[]{}, new byte[]{});
            String replacement = paramKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + paramValue;
            String replaced = url.replaceAll(pattern, replacement);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1692001316718L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return replaced;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001316718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

}
