/*
 * Sends server-to-server bidding requests for a position as protobuf messages and hands the
 * decoded reply to a caller's callback. A single shared instance, created lazily through a holder
 * class with the context from AdContextProvider, is reached via getInstance. requestBidding builds
 * a Req from the converted token and one position id, posts it to the bidding host, and routes the
 * result to onBidSuccess or onBidError. onBidSuccess logs the reply as JSON before calling
 * onSuccess; onBidError passes only the error message to onError.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdContextProvider;
import com.telmeno.core.base.net.BaseNetModel;
import com.telmeno.core.base.net.NetJsonUtil;
import com.telmeno.core.base.net.ResponseCallback;
import com.telmeno.core.base.utils.TokenUtils;
import com.telmeno.core.kuaishoucore.bidding.pb.KuaiShouS2SBiddingBean;

public class KuaiShouBiddingRequest extends BaseNetModel {
    /**
     * Returns the single shared instance; the first call loads Holder, which constructs it.
     */
    public static KuaiShouBiddingRequest getInstance() {
        long j = System.currentTimeMillis();
        KuaiShouBiddingRequest instance = Holder.get();
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1692001317049L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * The context is read from AdContextProvider when Holder is first initialised, not when this
     * class loads.
     */
    protected KuaiShouBiddingRequest() {
        super(AdContextProvider.getContext());
    }

    /**
     * The JVM initialises Holder only on first access and runs that initialisation once, which
     * gives lazy creation without locking.
     */
    private static class Holder {
        private static final KuaiShouBiddingRequest INSTANCE = new KuaiShouBiddingRequest();

        static KuaiShouBiddingRequest get() {
            long j = System.currentTimeMillis();
            KuaiShouBiddingRequest instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1692001317049L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * posId must be a decimal number: Long.parseLong throws NumberFormatException on null, empty
     * or non-numeric input, so "1234" works but "abc" aborts before any request is sent. The reply
     * is parsed against Resp's default instance.
     */
    public final void requestBidding(String str, String posId, ResponseCallback<KuaiShouS2SBiddingBean.Resp> callback) {
        long j = System.currentTimeMillis();
        ((ProtoRequest) ProtoRequest.newBuilder(mContext, KuaiShouS2SBiddingBean.Resp.getDefaultInstance()).setRequestMessage(KuaiShouS2SBiddingBean.Req.newBuilder().setSdkToken(TokenUtils.convert(str)).addAdImpInfo(KuaiShouS2SBiddingBean.AdImpInfo.newBuilder().setPosId(Long.parseLong(posId)).build()).build()).setUrl(NetJsonUtil.buildUrl(NetJsonUtil.getBiddingHost(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))).setMethod(1).setSuccessListener((Response.Listener<KuaiShouS2SBiddingBean.Resp>) resp -> onBidSuccess(callback, resp)).setFailListener((Response.ErrorListener) error -> onBidError(callback, error)).build()).request();
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1692001317049L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the request's success path; the reply is printed as JSON through protobuf JsonFormat
     * and logged before the callback sees it.
     */
    private static void onBidSuccess(ResponseCallback callback, KuaiShouS2SBiddingBean.Resp response) {
        long j = System.currentTimeMillis();
        AppLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response));
        callback.onSuccess(response);
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1692001317049L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only the error message reaches the callback, so the status code and cause are dropped, and
     * the message itself may be null.
     */
    private static void onBidError(ResponseCallback callback, VolleyError error) {
        long j = System.currentTimeMillis();
        callback.onError(error.getMessage());
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1692001317049L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected String getFunName() {
        long j = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1692001317049L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    protected String getHost() {
        long j = System.currentTimeMillis();
        String host = NetJsonUtil.getBiddingHost();
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1692001317049L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }
}
