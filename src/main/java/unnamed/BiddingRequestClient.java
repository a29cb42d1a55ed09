/*
 * Sends server-to-server bidding requests as protobuf messages and hands either the decoded
 * response or the error message to the caller's callback. getInstance returns one shared client,
 * created lazily through a holder class on the context from AdContextProvider. requestBidding
 * encodes the app list into the request token and joins the app id, device data and position id
 * into one ad slot string. It posts the request to a URL built from the base URL, and the Volley
 * listeners route the result to onBiddingSuccess or onBiddingError.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.telmeno.core.adcore.core.AdContextProvider;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.net.NetJsonUtil;
import com.telmeno.core.base.net.ResponseCallback;
import com.telmeno.core.encode.EncodeUtils;
import com.telmeno.core.csjcore.bidding.pb.CSJS2SBiddingBean;

public final class BiddingRequestClient extends BaseNetController {
    /**
     * The first call loads InstanceHolder, which the JVM initialises once and thread-safely, so
     * every caller shares the same client.
     */
    public static BiddingRequestClient getInstance(){
        long startTime = System.currentTimeMillis();
        BiddingRequestClient instance = BiddingRequestClient.InstanceHolder.instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316912L) {
            System.out.println(elapsed + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
        return instance;
    }
    /**
     * Takes its context from AdContextProvider at the first getInstance call, so the provider must
     * already hold a context by then.
     */
    private BiddingRequestClient() {
        super(AdContextProvider.getContext());
    }

    @Override
    protected String getFunName() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316912L) {
            System.out.println(elapsed + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
        return null;
    }
    /**
     * Asynchronous: it returns right after send, and the callback fires later from the success or
     * error listener.
     */
    public final void requestBidding(String appList, String deviceData, String posId, ResponseCallback<CSJS2SBiddingBean.Resp> callback){
        long startTime = System.currentTimeMillis();

        ProtoRequest aDefault =
                (ProtoRequest) ProtoRequest.newBuilder(mContext, CSJS2SBiddingBean.Resp.getDefaultInstance())
                        .setRequestMessage(CSJS2SBiddingBean.Req.newBuilder()
                                .setToken(EncodeUtils.encode(appList))
                                .addAdsLots(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}) + AdContextProvider.getAppId()
                                        + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}) + deviceData
                                        + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}) + posId)
                                .build())
                        .setUrl(NetJsonUtil.buildUrl(NetJsonUtil.getBaseUrl(),
                                com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}),
                                com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})))
                        .setMethod(1)
                        .setSuccessListener(resp->{
                            onBiddingSuccess((CSJS2SBiddingBean.Resp) resp,callback);

                        }).setErrorListener((VolleyError error)->{
                            onBiddingError(error,callback);
                        }).build();
        // The request is built and sent in the same call, and no reference to it is kept here.
        aDefault.send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316912L) {
            System.out.println(elapsed + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Passes on only the error's message, which can be null when the VolleyError carries no detail
     * message.
     */
    private static void onBiddingError(VolleyError volleyError, ResponseCallback callback) {
        long startTime = System.currentTimeMillis();
        callback.onError(volleyError.getMessage());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316912L) {
            System.out.println(elapsed + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
    }

    private static void onBiddingSuccess(CSJS2SBiddingBean.Resp resp, ResponseCallback callback) {
        long startTime = System.currentTimeMillis();
        // Logs the whole response rendered as JSON by protobuf JsonFormat before handing it on, so
        // every successful response is printed in full.
        AppLogger.logInfo(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}),
                com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}) + JsonFormat.printToString(resp));
        callback.onSuccess(resp);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316912L) {
            System.out.println(elapsed + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holder class whose static field is created only when getInstance first touches it.
     */
    private static class InstanceHolder {
        private static final BiddingRequestClient instance = new BiddingRequestClient();
    }

}
