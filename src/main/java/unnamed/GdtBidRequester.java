/*
 * Builds a server-to-server bid request as protobuf, sends it, and passes the decoded reply or the
 * error to a ResponseCallback. requestBid reads network type, app identity, screen size and device
 * identifiers, and packs them into Ext, App, Imp and Device messages inside one Req. That Req goes
 * out through ProtoRequest to a URL built from the bidding host. Volley then calls onResponse,
 * which logs the reply as JSON before calling onSuccess, or onErrorResponse, which forwards only
 * the error message. One instance exists per process, bound to the application context.
 */
package unnamed;

import android.os.Build;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.telmeno.core.adcore.core.AdContextProvider;
import com.telmeno.core.adcore.core.SdkCore;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.net.NetJsonUtil;
import com.telmeno.core.base.net.ResponseCallback;
import com.telmeno.core.base.utils.StringUtils;
import com.telmeno.core.gdtcore.bidding.pb.GDTS2SBiddingBean;

public final class GdtBidRequester extends BaseNetController {

    /**
     * Holder idiom: INSTANCE is created when InstanceHolder is first touched, on the first
     * getInstance call, and JVM class initialization makes that creation happen once even under
     * concurrent calls.
     */
    private static class InstanceHolder {
        private static final GdtBidRequester INSTANCE = new GdtBidRequester();
    }

    public static GdtBidRequester getInstance() {

        long startTime = System.currentTimeMillis();
        GdtBidRequester result = InstanceHolder.INSTANCE;
        long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1692001317135L){
                    System.out.println(elapsed+com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
                }
return result;
    }

    /**
     * Private, so getInstance is the only entry point. It hands the application context to
     * BaseNetController, which supplies the mContext used in requestBid.
     */
    private GdtBidRequester() {
        super(SdkCore.getApplication());
    }

    public final void requestBid(String mediaId, String slotId, String buyerId, ResponseCallback<GDTS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();

        // Ethernet maps to 1, Wi-Fi to 2, 2G to 4, 3G to 5 and 4G to 6. Any other type, including
        // none or unknown, leaves 0, and code 3 is never produced here.
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        int connectionType = 0;
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            connectionType = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            connectionType = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            connectionType = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            connectionType = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            connectionType = 6;
        }
        // Protobuf Java builder setters throw on null strings, so each value that may be null goes
        // through StringUtils.nullToEmpty.
        GDTS2SBiddingBean.Ext ext = GDTS2SBiddingBean.Ext.newBuilder()
            .setBuyerId(StringUtils.nullToEmpty(buyerId))
            .build();

        GDTS2SBiddingBean.App app = GDTS2SBiddingBean.App.newBuilder()
            .setId(StringUtils.nullToEmpty(mediaId))
            .setBundle(StringUtils.nullToEmpty(AppUtils.getAppPackageName()))
            .setName(StringUtils.nullToEmpty(AppUtils.getAppName()))
            .build();

        // The video size uses the app-screen height and width, while the device below uses the
        // full screen height with the app-screen width.
        GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean.Imp.newBuilder()
            .setBidfloorcur(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}))
            .setTagid(StringUtils.nullToEmpty(slotId))
            .setVideo(GDTS2SBiddingBean.Video.newBuilder()
                .setH(ScreenUtils.getAppScreenHeight())
                .setW(ScreenUtils.getAppScreenWidth())
                .build())
            .build();

        // After the Device is built, all four messages go into one Req. It is sent with method 1,
        // which is Volley's POST. Success and error are routed to the two static handlers, with
        // the caller's callback captured in each lambda.
        GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder()
            .setUa(StringUtils.nullToEmpty(DeviceInfo.getWebUserAgent()))
            .setH(ScreenUtils.getScreenHeight())
            .setW(ScreenUtils.getAppScreenWidth())
            .setConnectiontype(connectionType)
            .setIfa(StringUtils.nullToEmpty(DeviceInfo.getImei(SdkCore.getApplication())))
            .setMake(StringUtils.nullToEmpty(Build.MANUFACTURER))
            .setModel(StringUtils.nullToEmpty(Build.MODEL))
            .setOsv(StringUtils.nullToEmpty(Build.VERSION.RELEASE))
            .setOs(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}))
            .setDevicetype(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}))
            .setLanguage(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}))
            .setGeo(GDTS2SBiddingBean.Geo.newBuilder()
                .setCountry(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}))
                .build())
            .setExt(GDTS2SBiddingBean.DeviceExt.newBuilder()
                .setOaid(StringUtils.nullToEmpty(AdContextProvider.getIdProvider().getOaid()))
                .setAndroidId(StringUtils.nullToEmpty(NetJsonUtil.getUserTag(SdkCore.getApplication())))
                .build())
            .build();

        ((ProtoRequest) ProtoRequest.newBuilder(mContext, GDTS2SBiddingBean.Resp.getDefaultInstance())
            .setRequestMessage(GDTS2SBiddingBean.Req.newBuilder()
                .setExt(ext)
                .setApp(app)
                .addImp(imp)
                .setDevice(device)
                .build())
            .setUrl(NetJsonUtil.buildUrl(NetJsonUtil.getBiddingHost(), com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}),
                com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})))
            .setMethod(1)
            .setSuccessListener((Response.Listener<GDTS2SBiddingBean.Resp>) response -> onResponse(callback, response))
            .setErrorListener((Response.ErrorListener) error -> onErrorResponse(callback, error))
            .build())
            .send();
        long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1692001317135L){
                    System.out.println(elapsed+com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
                }
}

    /**
     * Converts the whole reply to JSON text for the log on every response, then calls onSuccess
     * with the untouched message.
     */
    private static void onResponse(ResponseCallback<GDTS2SBiddingBean.Resp> callback, GDTS2SBiddingBean.Resp response) {
        long startTime = System.currentTimeMillis();
        AppLogger.logInfo(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}),
                com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response));
        callback.onSuccess(response);
        long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1692001317135L){
                    System.out.println(elapsed+com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
                }
}

    /**
     * Only the message text reaches the callback, and a VolleyError created without a message
     * yields null, so onError must accept null.
     */
    private static void onErrorResponse(ResponseCallback<GDTS2SBiddingBean.Resp> callback, VolleyError error) {
        long startTime = System.currentTimeMillis();
        callback.onError(error.getMessage());
        long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1692001317135L){
                    System.out.println(elapsed+com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
                }
}

    /**
     * Returns null for the name BaseNetController asks for; requestBid sets its URL explicitly
     * instead.
     */
    @Override
    protected String getFunName() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1692001317135L){
                    System.out.println(elapsed+com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
                }
return null;
    }
}
