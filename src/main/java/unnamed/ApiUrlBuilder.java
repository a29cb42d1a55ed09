/*
 * Builds absolute web-page URLs and router navigations on top of the base URL that
 * NetworkUtils2.getBaseUrl returns for the application context. Most getters follow one pattern: a
 * fixed prefix followed by URLEncoder.encode(baseUrl + pathSuffix + optional parameters), so the
 * target page travels as a single escaped value inside the outer URL. The "signed" builders
 * additionally append a second copy of the whole prefixed target, encoded again, after another
 * fixed literal. All members are static and keep no mutable state; each call re-reads the base
 * URL, so a base-URL switch takes effect on the next call without any reset.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.net.NetworkUtils2;
import com.syvetor.basis.utils.AppUtils2;
import com.syvetor.basis.utils.WebUtils;
import com.syvetor.vipgift.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Builds the URLs of the app's web pages from the current base URL.
 */
public class ApiUrlBuilder {
    /**
     * The path constants are decoded once, when the class is initialised, and reused by every
     * builder below; the public ones can also be read outside this class.
     */
    public static final String defaultPathPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String sessionPathPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String logTagSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String deviceQueryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String statusPathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String accountPathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String profilePathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String levelPathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String rankPathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Shared by getSignedRewardUrl and getSignedCommentUrl, which differ only in the literal and
     * the id placed after it.
     */
    private static final String signedPathSeparator = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String searchPathPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String regionPathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String encodedPathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String languagePathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String paramSeparatorSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String countPathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String coordinatePathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sharePathPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String listPathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String detailPathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String favoritePathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String vipPathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String bannerPathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String feedPathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String commentPathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String likePathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pagePathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String rewardPathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String orderPathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String historyPathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String categoryPathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String tagPathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String topicPathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String notifyPathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String searchResultPathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Used twice: as the path of getDefaultProfileUrl and as the substring isShareUrl searches
     * for.
     */
    public static final String shareKeyword = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String couponPathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String walletPathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String giftPathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String exchangePathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String taskPathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String tokenPathPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Passed as an argument, not as the pattern, to String.format in getSignedUrl.
     */
    private static final String signFormat = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Picks one of two fixed URLs by an exact, case-sensitive String.equals comparison of the
     * current base URL with a fixed literal; any other base URL, including one differing only by a
     * trailing slash, gets the second URL.
     */
    public static String getAccountStatusUrl() {
        return NetworkUtils2.getBaseUrl(AppUtils2.getContext()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Unlike most builders here, the result does not depend on the base URL, only on
     * NetworkUtils2.isDebugMode.
     */
    public static String getNetworkUrl() {
        return NetworkUtils2.isDebugMode()
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * The single-argument URLEncoder.encode escapes reserved characters and turns spaces into '+',
     * so for example "base/order?a=1" is embedded as "base%2Forder%3Fa%3D1".
     */
    public static String getOrderUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetworkUtils2.getBaseUrl(AppUtils2.getContext()) + orderPathSuffix);
    }

    public static String getShareUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetworkUtils2.getBaseUrl(AppUtils2.getContext()) + sharePathPrefix);
    }

    /**
     * Returns the prefixed, encoded login target and also writes that same string to the error log
     * before returning it.
     */
    public static String getLoggedSignedUrl() {
        String iFrameUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        String loginSignedUrl = NetworkUtils2.getBaseUrl(AppUtils2.getContext()) + logTagSuffix;
        // The encoded string is computed twice, once for the log message and once for the return
        // value; both calls give the same text.
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + iFrameUrl + URLEncoder.encode(loginSignedUrl));
        return iFrameUrl + URLEncoder.encode(loginSignedUrl);
    }

    /**
     * The target path comes from rankPathSuffix, not from favoritePathSuffix.
     */
    public static String getFavoriteUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetworkUtils2.getBaseUrl(AppUtils2.getContext()) + rankPathSuffix);
    }

    /**
     * The level is appended as decimal text after the search prefix and a literal, so -1 becomes
     * "-1", which URLEncoder leaves unescaped.
     */
    public static String getSearchUrl(int vipLevel) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetworkUtils2.getBaseUrl(AppUtils2.getContext()) + searchPathPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + vipLevel);
    }

    /**
     * Returns first + encode(second) + literal + encode(first + second), so the target appears
     * once bare and once joined to the prefix. With first "P" and second "B/r1" the tail parts are
     * "B%2Fr1" and "PB%2Fr1".
     */
    public static String getSignedRewardUrl(int urlId) {
        String first = StringDecoder.decode(new byte[]{}, new byte[]{});
        String second = NetworkUtils2.getBaseUrl(AppUtils2.getContext()) + signedPathSeparator + StringDecoder.decode(new byte[]{}, new byte[]{}) + urlId;
        // The suffix is built from the unencoded pieces; encoding them together means the prefix
        // is escaped here but not at the start of the result.
        String suffix = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(first + second);
        return first + URLEncoder.encode(second) + suffix;
    }

    /**
     * Same construction as getSignedRewardUrl, with the origin id after a different literal.
     */
    public static String getSignedCommentUrl(int originId) {
        String first = StringDecoder.decode(new byte[]{}, new byte[]{});
        String second = NetworkUtils2.getBaseUrl(AppUtils2.getContext()) + signedPathSeparator + StringDecoder.decode(new byte[]{}, new byte[]{}) + originId;
        String suffix = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(first + second);
        return first + URLEncoder.encode(second) + suffix;
    }

    public static String getVipUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetworkUtils2.getBaseUrl(AppUtils2.getContext()) + statusPathSuffix);
    }

    /**
     * Embeds the result of getFeedBaseUrl, so changing regionPathSuffix changes this URL too.
     */
    public static String getTokenUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(getFeedBaseUrl());
    }

    /**
     * Returns the raw, unencoded target; callers that embed it in another URL must escape it
     * themselves, as getTokenUrl does.
     */
    public static String getFeedBaseUrl() {
        return NetworkUtils2.getBaseUrl(AppUtils2.getContext()) + regionPathSuffix;
    }

    /**
     * Uses the two-argument URLEncoder.encode with an explicit charset name, which declares
     * UnsupportedEncodingException.
     */
    public static String getEncodedLikeUrl() {
        String encodeLikeUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        String encodedLikePath = null;
        try {
            encodedLikePath = URLEncoder.encode(NetworkUtils2.getBaseUrl(AppUtils2.getContext()) + encodedPathSuffix, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encodeLikeUrl + encodedLikePath;
    }

    /**
     * AppConstants.APP_PARAM is appended after the language path and before encoding, so its
     * characters are escaped along with the path.
     */
    public static String getPageUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetworkUtils2.getBaseUrl(AppUtils2.getContext()) + languagePathSuffix + AppConstants.APP_PARAM);
    }

    /**
     * Built entirely from fixed literals and AppConstants.APP_PARAM; the base URL is not used.
     */
    public static String getTopicUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + AppConstants.APP_PARAM + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String getRewardUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetworkUtils2.getBaseUrl(AppUtils2.getContext()) + countPathSuffix);
    }

    /**
     * The double is rendered by Double.toString, so 0.5 becomes "0.5" while 0.0001 becomes
     * "1.0E-4" before encoding.
     */
    public static String getCoordinateUrl(double thirdParam) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetworkUtils2.getBaseUrl(AppUtils2.getContext()) + coordinatePathSuffix + thirdParam);
    }

    public static String getWalletUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetworkUtils2.getBaseUrl(AppUtils2.getContext()) + accountPathSuffix);
    }

    public static String getCouponUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetworkUtils2.getBaseUrl(AppUtils2.getContext()) + profilePathSuffix);
    }

    /**
     * param is inserted into the outer URL unencoded, between the prefix and two literals, so any
     * '&' or '=' in it reaches the result unchanged; only the base-URL target after it is escaped.
     */
    public static String getNotifyDetailUrl(String param, int id) {
        // StringBuffer is synchronised, but here it is local to one call, so nothing is shared
        // between threads.
        StringBuffer sb = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sb.append(param).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{})).
                append(URLEncoder.encode(NetworkUtils2.getBaseUrl(AppUtils2.getContext()) + levelPathSuffix + id)).toString();
    }

    /**
     * Appends value, the two ints and the flag, each after its own literal, to the base URL plus
     * paramSeparatorSuffix, then encodes the whole query as one value; the flag renders as "true"
     * or "false".
     */
    public static String getParamsUrl(String value, int first, int second, boolean flag) {
        return new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(URLEncoder.encode(new StringBuffer(NetworkUtils2.getBaseUrl(AppUtils2.getContext()))
                        .append(paramSeparatorSuffix)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(value)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(first)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(second)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(flag).toString())).toString();
    }

    /**
     * Identical layout to getParamsUrl but with double coordinates, which StringBuffer renders
     * through Double.toString, e.g. 116.4 as "116.4".
     */
    public static String getCoordinateParamsUrl(String value, double first, double second, boolean flag) {
        return new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(URLEncoder.encode(new StringBuffer(NetworkUtils2.getBaseUrl(AppUtils2.getContext()))
                        .append(paramSeparatorSuffix)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(value)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(first)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(second)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(flag).toString())).toString();
    }

    public static String getDeviceUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetworkUtils2.getBaseUrl(AppUtils2.getContext()) + listPathSuffix);
    }

    public static String getLevelUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetworkUtils2.getBaseUrl(AppUtils2.getContext()) + detailPathSuffix);
    }

    public static String getLanguageUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetworkUtils2.getBaseUrl(AppUtils2.getContext()) + favoritePathSuffix);
    }

    public static String getAppUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetworkUtils2.getBaseUrl(AppUtils2.getContext()) + vipPathSuffix);
    }

    /**
     * Extends the getAppUrl target with a literal and param; param is escaped together with the
     * rest of the target.
     */
    public static String getAppDetailUrl(String param) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetworkUtils2.getBaseUrl(AppUtils2.getContext()) + vipPathSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + param);
    }

    public static String getNotifyUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetworkUtils2.getBaseUrl(AppUtils2.getContext()) + pagePathSuffix);
    }

    /**
     * Same as getNotifyUrl plus a literal and code, all encoded as one value.
     */
    public static String getHistoryDetailUrl(String code) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetworkUtils2.getBaseUrl(AppUtils2.getContext()) + pagePathSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + code);
    }

    public static String getCategoryUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetworkUtils2.getBaseUrl(AppUtils2.getContext()) + bannerPathSuffix);
    }

    public static String getFeedUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetworkUtils2.getBaseUrl(AppUtils2.getContext()) + feedPathSuffix);
    }

    public static String getCommentUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetworkUtils2.getBaseUrl(AppUtils2.getContext()) + commentPathSuffix);
    }

    public static String getLikeUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetworkUtils2.getBaseUrl(AppUtils2.getContext()) + likePathSuffix);
    }

    /**
     * The boolean is written as 1 or 0, not as "true" or "false", so the target ends with, for
     * example, type 3 and true as "3" and "1" after their literals.
     */
    public static String getTaskUrl(int type, boolean isNotify) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetworkUtils2.getBaseUrl(AppUtils2.getContext()) + rewardPathSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + (isNotify ? 1 : 0));
    }

    public static String getHistoryUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetworkUtils2.getBaseUrl(AppUtils2.getContext()) + historyPathSuffix);
    }

    /**
     * The id is appended directly after categoryPathSuffix with no separator literal.
     */
    public static String getDetailUrlById(int promotionId) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetworkUtils2.getBaseUrl(AppUtils2.getContext()) + categoryPathSuffix + promotionId);
    }

    public static String getDetailUrlByName(String name) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetworkUtils2.getBaseUrl(AppUtils2.getContext()) + topicPathSuffix + name);
    }

    public static String getDetailUrlByKey(String key) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetworkUtils2.getBaseUrl(AppUtils2.getContext()) + tagPathSuffix + key);
    }

    /**
     * Chooses between two fixed encoded targets by debug mode; the base URL is not consulted.
     */
    public static String getTopicListUrl() {
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (NetworkUtils2.isDebugMode()) {
            return url + URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url + URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Delegates with a null type, which takes the no-type branch of getProfileUrl.
     */
    public static String getAccountStatusUrlDefault() {
        return getProfileUrl(null);
    }

    /**
     * TextUtils.isEmpty treats both null and "" as no type, and then only the search-result path
     * is encoded.
     */
    public static String getProfileUrl(String type) {
        String profileUrl;
        if (TextUtils.isEmpty(type)) {
            profileUrl = URLEncoder.encode(NetworkUtils2.getBaseUrl(AppUtils2.getContext()) + searchResultPathSuffix);
        } else {
            profileUrl = URLEncoder.encode(NetworkUtils2.getBaseUrl(AppUtils2.getContext()) + searchResultPathSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
        }
        // profileUrl is already encoded when the format pattern wraps it, so the pattern's own
        // text stays unescaped in formattedUrl.
        String formattedUrl = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), profileUrl);
        // The formatted URL is encoded a second time for the suffix, so an escape such as "%2F" in
        // profileUrl appears there as "%252F".
        String suffix = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(formattedUrl);
        return formattedUrl + suffix;
    }

    public static String getDefaultProfileUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetworkUtils2.getBaseUrl(AppUtils2.getContext()) + shareKeyword);
    }

    /**
     * Navigation goes through ARouter to a fixed route, passing both ints as extras under fixed
     * keys; navigation() is what starts the route.
     */
    public static void openRouteWithIds(int pageId, int source) {
        ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), pageId)
                .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), source).navigation();
    }

    public static String getCouponListUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetworkUtils2.getBaseUrl(AppUtils2.getContext()) + couponPathSuffix);
    }

    /**
     * Follows the same first + encode(target) + literal + encode(first + target) layout as the
     * signed builders, with walletPathSuffix as the target path.
     */
    public static String getRankUrl() {
        String rankUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        String rankTarget = NetworkUtils2.getBaseUrl(AppUtils2.getContext()) + walletPathSuffix;
        String suffix = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(rankUrl + rankTarget);
        return rankUrl + URLEncoder.encode(rankTarget) + suffix;
    }

    /**
     * Same layout as getRankUrl, with giftPathSuffix as the target path.
     */
    public static String getRegionUrl() {
        String regionUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        String regionTarget = NetworkUtils2.getBaseUrl(AppUtils2.getContext()) + giftPathSuffix;
        String suffix = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(regionUrl + regionTarget);
        return regionUrl + URLEncoder.encode(regionTarget) + suffix;
    }

    /**
     * version is appended before urlParam, each after its own literal, and both are escaped with
     * the target.
     */
    public static String getExchangeUrlWithParams(String urlParam, String version) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetworkUtils2.getBaseUrl(AppUtils2.getContext()) + exchangePathSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + version + StringDecoder.decode(new byte[]{}, new byte[]{}) + urlParam);
    }

    public static String getExchangeUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetworkUtils2.getBaseUrl(AppUtils2.getContext()) + taskPathSuffix);
    }

    /**
     * Opens url through a fixed ARouter route with three fixed boolean extras; url is passed as
     * given, with no encoding here.
     */
    public static void openWebPage(String url) {
        ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), url).navigation();
    }

    /**
     * Plain substring test on the raw string; a null url throws NullPointerException. The target
     * built in getDefaultProfileUrl holds the keyword only in encoded form, so a match on that
     * output depends on the keyword containing no characters URLEncoder escapes.
     */
    public static boolean isShareUrl(String url) {
        return url.contains(shareKeyword);
    }

    /**
     * Joins the base URL, the token path and value without any encoding.
     */
    public static String buildTokenUrl(String value) {
        return NetworkUtils2.getBaseUrl(AppUtils2.getContext()) + tokenPathPrefix + value;
    }

    /**
     * The format pattern receives five arguments: base URL, signFormat, first, second and the
     * boxed timestamp.
     */
    public static String getSignedUrl(String first, String second, long timestamp) {
        // Uses Android's Uri.encode rather than URLEncoder, so a space becomes "%20" instead of
        // "+", and characters such as '!', '~' and '(' are left unescaped.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + Uri.encode(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                NetworkUtils2.getBaseUrl(AppUtils2.getContext()), signFormat, first, second, Long.valueOf(timestamp)));
    }

    /**
     * Builds its encoded target exactly as getVipUrl does, from statusPathSuffix; only the prefix
     * literal can differ.
     */
    public static String getGiftUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetworkUtils2.getBaseUrl(AppUtils2.getContext()) + statusPathSuffix);
    }

    /**
     * The path comes from an inline literal rather than one of the constants above.
     */
    public static String getFixedPathUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetworkUtils2.getBaseUrl(AppUtils2.getContext()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Passes the base URL plus a fixed path to WebUtils.openUrl with a null second argument;
     * nothing is returned to the caller.
     */
    public static void clearSessionCookie() {
        WebUtils.openUrl(NetworkUtils2.getBaseUrl(AppUtils2.getContext()) + StringDecoder.decode(new byte[]{}, new byte[]{}), (String) null);
    }

    /**
     * Same call shape as clearSessionCookie, with a different fixed path.
     */
    public static void clearUserCookie() {
        WebUtils.openUrl(NetworkUtils2.getBaseUrl(AppUtils2.getContext()) + StringDecoder.decode(new byte[]{}, new byte[]{}), (String) null);
    }

    /**
     * Same call shape as the two methods above, with its own fixed path.
     */
    public static void clearTokenCookie() {
        WebUtils.openUrl(NetworkUtils2.getBaseUrl(AppUtils2.getContext()) + StringDecoder.decode(new byte[]{}, new byte[]{}), (String) null);
    }
}
