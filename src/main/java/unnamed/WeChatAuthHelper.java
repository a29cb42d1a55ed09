/*
 * Wraps the Umeng UMShareAPI to fetch WeChat user info and to revoke WeChat authorisation, turning
 * each UMAuthListener event into an AuthCallback call. A successful fetch copies eleven entries of
 * the returned map into an AdResult. An error becomes an onError message, and cancellation is
 * reported as onComplete. Both methods accept a null callback and then drop the events, and
 * onStart is ignored.
 */
package unnamed;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.syvetor.vipgift.StringDecoder;

import java.util.Map;

/**
 * 微信认证帮助类
 */
public class WeChatAuthHelper {
    /**
     * 获取微信平台信息
     */
    public static void loginWeChat(final Activity activity, final AuthCallback callback) {
        // Results arrive later through the listener, not as a return value.
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (callback != null) {
                    // Each field is read by its own decoded key, and a key absent from the map
                    // leaves that field null.
                    AdResult ar = new AdResult();
                    ar.firstValue = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ar.secondValue = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ar.thirdValue = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ar.fourthValue = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ar.fifthValue = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ar.sixthValue = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ar.seventhValue = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ar.eighthValue = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ar.ninthValue = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ar.tenthValue = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ar.eleventhValue = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    callback.onResult(ar);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (callback != null) {
                    // The message joins a decoded text, the numeric code i, a second decoded text
                    // and the throwable's message, or an empty string when there is no throwable.
                    // For code 2 and message x, 2 and x appear in that order after each decoded
                    // text.
                    callback.onError(
                            (StringDecoder.decode(new byte[]{}, new byte[]{}))+i+
                                    (StringDecoder.decode(new byte[]{}, new byte[]{}))+(throwable != null ? throwable.getMessage(): ("")));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (callback != null) {
                    // Cancel carries no result, so it maps to onComplete, which
                    // AccountLoginManager reports as a failed login.
                    callback.onComplete();
                }
            }

        });
    }

    /**
     * 取消微信认证
     */
    public static void revokeWeChatAuth(Activity activity, final AuthCallback callback) {
        // deleteOauth clears this app's stored WeChat authorisation and reports back through the
        // listener.
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // Success carries no data, so onResult receives null and callers must handle a
                // null AdResult.
                if (callback != null) callback.onResult(null);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                // The error code and throwable are dropped here; only a fixed decoded message is
                // passed on.
                if (callback != null) callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (callback != null) callback.onComplete();
            }
        });
    }
}
