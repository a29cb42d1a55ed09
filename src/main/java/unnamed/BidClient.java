/*
 * Builds one bid request from app metadata, device and network details and device identifiers,
 * serializes it with fastjson into a JSONObject, and posts it to a URL formed from NetJsonUtil's
 * base URL. The reply arrives asynchronously through the request's success or error listener. That
 * listener hands either a parsed BidResponse2 or the error message to the caller's
 * ResponseCallback. A single shared instance is created by a holder class and bound to
 * AdContextProvider's context, so that provider must be ready before getInstance is first called.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdContextProvider;
import com.telmeno.core.base.net.BaseNetClient;
import com.telmeno.core.base.net.NetJsonUtil;
import com.telmeno.core.base.net.RequestBuilder;
import com.telmeno.core.base.net.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 竞价的主接口
 */
public final class BidClient extends BaseNetClient {

  public static BidClient getInstance() {
    long current = System.currentTimeMillis();

    // The holder class is initialized on first access, so the JVM's class initialization rules
    // create the instance exactly once, even across threads.
    BidClient instance = BidClient.InstanceHolder.instance;
    long methodCost = System.currentTimeMillis() - current;
    if (methodCost > 1692001316885L) {
      System.out.println(methodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return instance;
  }

  private BidClient() {
    super(AdContextProvider.getContext());
  }

  @Override
  protected String getFunName() {
    long current = System.currentTimeMillis();

    long methodCost = System.currentTimeMillis() - current;
    if (methodCost > 1692001316885L) {
      System.out.println(methodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return null;
  }

  /**
   * placementId fills the app id, imageOrVideoPlacementId fills the impression's placement id, and
   * dpId is sent as the SDK token. The call returns at once, and the result reaches the callback
   * later. If building the JSONObject throws, nothing is sent and the callback is never called.
   */
  public final void requestBid(String placementId, String imageOrVideoPlacementId, String dpId, ResponseCallback<BidResponse2> callback) {
    long current = System.currentTimeMillis();

    BidRequest queryBean = new BidRequest();
    // Exactly one impression is sent, and its id is left unset.
    BidRequest.Impression controlConfigRequestBean = new BidRequest.Impression();
    controlConfigRequestBean.placementId = imageOrVideoPlacementId;
    controlConfigRequestBean.displayManager = StringDecoder.decode(new byte[]{}, new byte[]{});
    controlConfigRequestBean.displayManagerVersion = StringDecoder.decode(new byte[]{}, new byte[]{});
    controlConfigRequestBean.bidFloorCurrency = StringDecoder.decode(new byte[]{}, new byte[]{});
    List<BidRequest.Impression> imp = new ArrayList<>();
    imp.add(controlConfigRequestBean);
    queryBean.impressions = imp;

    BidRequest.App app = new BidRequest.App();
    app.appId = placementId;
    app.version = AppUtils.getAppVersionName();
    app.bundle = AppUtils.getAppPackageName();
    // Orientation here and device type below are fixed at 1 rather than read from the device.
    app.orientation = 1;
    app.appName = AppUtils.getAppName();
    queryBean.app = app;

    BidRequest.Device device = new BidRequest.Device();
    device.userAgent = DeviceInfo.getWebUserAgent();
    device.deviceType = 1;
    device.brand = Build.BRAND;
    device.make = Build.MANUFACTURER;
    device.model = Build.MODEL;
    device.os = StringDecoder.decode(new byte[]{}, new byte[]{});
    device.osVersion = Build.VERSION.RELEASE;
    device.height = ScreenUtils.getScreenHeight();
    // Height is the full screen height but width is the app's screen width; the full width and
    // height go separately into screenWidth and screenHeight below.
    device.width = ScreenUtils.getAppScreenWidth();
    device.language = StringDecoder.decode(new byte[]{}, new byte[]{});
    String simOperator = PhoneUtils.getSimOperatorByMnc();
    byte operatorIndex = -1;
    // Matches the SIM operator string by hashCode first and then confirms with equals. An operator
    // matching none of the three cases leaves operatorIndex at -1.
    switch (simOperator.hashCode()) {
      case 618558396:
        if (simOperator.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
          operatorIndex = 2;
        }
        break;
      case 618596989:
        if (simOperator.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
          operatorIndex = 0;
        }
        break;
      case 618663094:
        if (simOperator.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
          operatorIndex = 1;
        }
    }

    // Index -1 matches no case, so carrierCode stays null for an unrecognised operator.
    switch (operatorIndex) {
      case 0:
        device.carrierCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        break;
      case 1:
        device.carrierCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        break;
      case 2:
        device.carrierCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        break;
    }

    // Maps the network type onto the codes listed on Device.connectionType, for example WIFI to
    // 100 and ethernet to 101. Any other type falls through to 0.
    NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
    if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
      device.connectionType = 101;
    } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
      device.connectionType = 100;
    } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
      device.connectionType = 2;
    } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
      device.connectionType = 3;
    } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
      device.connectionType = 4;
    } else {
      device.connectionType = 0;
    }

    device.imei = DeviceInfo.getImei(AdContextProvider.getContext());
    // Each identifier is sent both raw and as the MD5 digest computed by Md5Utils.
    device.imeiMd5 = Md5Utils.getStringMd5(device.imei);
    device.oaid = AdContextProvider.getIdProvider().getOaid();
    device.oaidMd5 = Md5Utils.getStringMd5(device.oaid);
    device.dpid = DeviceInfo.getSafeAndroidId(AdContextProvider.getContext());
    device.dpidMd5 = Md5Utils.getStringMd5(device.dpid);
    device.screenHeight = ScreenUtils.getScreenHeight();
    device.screenWidth = ScreenUtils.getScreenWidth();
    queryBean.device = device;
    queryBean.sdkToken = dpId;
    String url = NetJsonUtil.buildUrl(NetJsonUtil.getBaseUrl(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    try {
      // The bean goes through fastjson to text and then back into an org.json JSONObject, which is
      // the body type the request builder takes.
      JSONObject e = new JSONObject(JSON.toJSONString(queryBean));
      // method 1 is POST
      RequestBuilder builder = (RequestBuilder) RequestBuilder.create(this.mContext).url(url)
              .body(e).setMethod(1).onSuccess((Response.Listener<JSONObject>) result -> onSuccess(callback, result))
              .onError((Response.ErrorListener) error -> onError(callback, error)).build();

      // The listeners route the reply to the static onSuccess and onError below, each carrying the
      // caller's callback.
      builder.send();
    } catch (JSONException e) {
    }

    long methodCost = System.currentTimeMillis() - current;
    if (methodCost > 1692001316885L) {
      System.out.println(methodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }


  private static void onSuccess(ResponseCallback callback, JSONObject param1) {
    long current = System.currentTimeMillis();

    // The whole JSON reply is parsed into BidResponse2, and any keys not mapped there are ignored.
    BidResponse2 response = JSON.parseObject(param1.toString(), BidResponse2.class);
    callback.onSuccess(response);
    long methodCost = System.currentTimeMillis() - current;
    if (methodCost > 1692001316885L) {
      System.out.println(methodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  private static void onError(ResponseCallback callback, VolleyError volleyError) {
    long current = System.currentTimeMillis();

    // Only the error message string reaches the callback, and it may be null when the VolleyError
    // carries none.
    callback.onError(volleyError.getMessage());
    long methodCost = System.currentTimeMillis() - current;
    if (methodCost > 1692001316885L) {
      System.out.println(methodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  private static class InstanceHolder {

    /**
     * Created when InstanceHolder is first touched, which happens on the first getInstance call.
     */
    private static final BidClient instance = new BidClient();
  }
}
