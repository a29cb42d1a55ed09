/*
 * Replaces regex-matched placeholders in text with a channel identifier or with the app's label,
 * and maps numeric codes to fixed strings by range. getChannelId works out the identifier once and
 * stores it in cachedChannelId, and both placeholder methods go through it. replacePackageName
 * looks up the app label on first use and reuses it on later calls. Both caches are plain static
 * fields with no synchronization, shared by every caller.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;

import com.telmeno.core.adcore.core.AdContextProvider;
import com.syvetor.vipgift.StringDecoder;

/**
 * Channel text utils for replacing channel and app name placeholders.
 */
public class ChannelTextUtils {
    /**
     * Both patterns are applied with String.replaceAll, so the replacement text is not literal: a
     * $ or \ in a channel id or app label is read as group-reference syntax.
     */
    public static final String channelPlaceholderRegex = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String packagePlaceholderRegex = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Public and non-final. Once it holds a non-empty value, getChannelId returns it without
     * asking the ad context again, so assigning it from outside overrides resolution.
     */
    public static String cachedChannelId;
    /**
     * App label used by replacePackageName; it is looked up again only while this is empty.
     */
    private static String cachedPackageName;

    /**
     * Values returned by mapCodeToValue. The ranges they cover are set there, not by these names:
     * rangeValue0To1499 actually covers -1 through 1499.
     */
    public static String rangeValue15100 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String rangeValue14000 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String rangeValue15000 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String rangeValue0To1499 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String rangeValue17400 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * A null view is ignored. Only text that is exactly a String is rewritten; a Spanned or other
     * CharSequence is left untouched rather than flattened to plain text.
     */
    public static void replaceTextViewPlaceholders(TextView tv) {
        long start = System.currentTimeMillis();
        if(tv == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1692001316717L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        CharSequence original = tv.getText();
        if (original instanceof String) {
            // Only the channel pattern is replaced here; package placeholders need
            // replacePackageName.
            String replaced = ((String) original).replaceAll(channelPlaceholderRegex, getChannelId());
            tv.setText(replaced);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001316717L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null or empty input is returned as given, so null stays null and getChannelId is not called.
     */
    public static String replacePlaceholders(String raw){
        long start = System.currentTimeMillis();
        if(TextUtils.isEmpty(raw)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1692001316717L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return raw;
        }
        String replaced = raw.replaceAll(channelPlaceholderRegex, getChannelId());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001316717L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return replaced;
    }

    /**
     * Resolution order: a non-empty cached value; else a non-empty platform id from the ad context
     * params; else a second decoded value when the raw channel equals a decoded constant; else a
     * decoded default. The result is cached even when empty, and an empty cache is resolved again
     * on the next call.
     */
    public static String getChannelId(){
        long start = System.currentTimeMillis();
        if(!TextUtils.isEmpty(cachedChannelId)) {
            String cached = cachedChannelId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1692001316717L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        String channelId = AdContextProvider.getChannel();
        String resolvedId = StringDecoder.decode(new byte[]{}, new byte[]{});
        String platformId = "";
        // A null params object leaves platformId empty, which falls through to the raw-channel
        // comparison.
        if(AdContextProvider.getParams() != null){
            platformId = AdContextProvider.getParams().getPlatformId();
        }
        if(!TextUtils.isEmpty(platformId)){
            resolvedId = platformId;
        }else{
            // equals is called on the decoded constant, so a null channel fails the match instead
            // of throwing.
            if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channelId)){
                resolvedId = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }
        cachedChannelId = resolvedId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001316717L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resolvedId;
    }

    /**
     * Replace the package placeholder with the app label
     * @param context application context
     * @param text raw text with placeholder
     * @return replaced string
     */
    public static String replacePackageName(Context context, String text){
        // A null context or empty text returns text unchanged and skips the label lookup.
        long start = System.currentTimeMillis();
        if(context == null || TextUtils.isEmpty(text)){
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1692001316717L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return text;
        }
        // The label is fetched only while the cache is empty, so an empty label from AppHelper
        // means it is fetched again on every call.
        if(TextUtils.isEmpty(cachedPackageName)){
            cachedPackageName = AppHelper.getAppLabel(context, context.getPackageName());
        }
        String replaced = text.replaceAll(packagePlaceholderRegex, cachedPackageName);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001316717L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return replaced;
    }

    /**
     * Parses code as an int and replaces it with the value of the first matching range, checked in
     * this order: 14000–14499, 15100–15999, -1–1499, 15000–15099, 17400–17499. For example,
     * "15050" misses the first three ranges and yields rangeValue15000, while "16000" matches none
     * and is returned unchanged. Blank input is returned as is. A non-numeric code such as "abc"
     * throws NumberFormatException inside the try; the stack trace is printed and the original
     * code is returned.
     */
    public static String mapCodeToValue(String code){
        long start = System.currentTimeMillis();
        if(StringUtils.isTrimEmpty(code)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1692001316717L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return code;
        }
        try{
            int id = Integer.parseInt(code);
            if(14000 <= id && id <= 14499) {
                code = rangeValue14000;
            } else if(15100 <= id && id <= 15999) {
                code = rangeValue15100;
            } else if(-1 <= id && id <= 1499) {
                code = rangeValue0To1499;
            } else if(15000 <= id && id <= 15099) {
                code = rangeValue15000;
            } else if(17400 <= id && id <= 17499) {
                code = rangeValue17400;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001316717L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    /**
     * True only when the raw channel parses as an integer in 14000–14499, the same range
     * mapCodeToValue maps to rangeValue14000. A non-numeric or null channel returns false, since
     * Integer.valueOf(null) throws NumberFormatException.
     */
    public static boolean isSpecialChannel(){
        long start = System.currentTimeMillis();
        int channelType;
        try{
            channelType = Integer.valueOf(AdContextProvider.getChannel());
        }catch(NumberFormatException e){
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1692001316717L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean special = 14000 <= channelType && channelType <= 14499;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001316717L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return special;
    }
}
