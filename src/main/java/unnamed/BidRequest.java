/*
 * Holds the bid request that BidClient sends, with nested beans for the impression, the app, the
 * device and its location. Each field's wire key is set by its JSONField annotation, not by the
 * Java name. BidClient fills only some fields, so the rest keep Java defaults: references stay
 * null and int fields are sent as 0.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.vipgift.StringDecoder;

import java.util.List;

/**
 * 竞价的请求数据
 */
public class BidRequest {
  /**
   * One ad slot whose "id" key lives inside the impression object, so it does not clash with the
   * app's or the request's "id".
   */
  public static class Impression {
    @JSONField(name = "id")
    public String impId;
    @JSONField(name = "placementid")
    public String placementId;
    @JSONField(name = "displaymanager")
    public String displayManager;
    @JSONField(name = "displaymanagerver")
    public String displayManagerVersion;
    @JSONField(name = "bidfloorcur")
    public String bidFloorCurrency;
  }

  public static class App {
    @JSONField(name = "id")
    public String appId;
    @JSONField(name = "ver")
    public String version;
    @JSONField(name = "bundle")
    public String bundle;
    @JSONField(name = "orientation")
    public int orientation;
    @JSONField(name = "name")
    public String appName;
  }

  /**
   * Describes the device; BidClient never sets ip, ipv6, advertisingId, geo or timezone.
   */
  public static class Device {
    @JSONField(name = "ua")
    public String userAgent;
    @JSONField(name = "ip")
    public String ip;
    @JSONField(name = "ipv6")
    public String ipv6;
    @JSONField(name = "devicetype")
    public int deviceType;                          //设备类型
    @JSONField(name = "brand")
    public String brand;                            //手机厂商
    @JSONField(name = "make")
    public String make;                             //设备制造商
    @JSONField(name = "model")
    public String model;                            //设备型号
    @JSONField(name = "osv")
    public String osVersion;                        //操作系统版本
    @JSONField(name = "w")
    public int width;                               //设备屏幕宽度
    @JSONField(name = "h")
    public int height;                              //设备屏幕高度
    @JSONField(name = "language")
    public String language;                         //设备设置语种
    @JSONField(name = "mccmnc")
    public String carrierCode;                      //基站运营商标识MCC MNC
    @JSONField(name = "connectiontype")
    public int connectionType;                      // 网络接入类型 100：WI-FI 101：以太网 2：2G 3：3G 4：4G 0：其他
    @JSONField(name = "ifa")
    public String advertisingId;                    //设备广告ID
    @JSONField(name = "imei")
    public String imei;                             //设备IMEI
    @JSONField(name = "imeimd5")
    public String imeiMd5;                          //设备IMEI MD5编码
    @JSONField(name = "oaid")
    public String oaid;                             //OAID
    @JSONField(name = "oaidmd5")
    public String oaidMd5;                          //OAID的md5值
    @JSONField(name = "dpid")
    public String dpid;                             //设备ID
    @JSONField(name = "dpidmd5")
    public String dpidMd5;                          //设备ID的md5值
    @JSONField(name = "geo")
    public Geo geo;                                 //设备所在位置
    @JSONField(name = "timezone")
    public String timezone;                         //时区
    @JSONField(name = "os")
    public String os = StringDecoder.decode(new byte[]{}, new byte[]{});
    @JSONField(name = "screenheight")
    public int screenHeight;
    /**
     * The wire key is exactly "scrennwidth" as annotated, so a receiver must read that spelling,
     * and editing the annotation changes the JSON.
     */
    @JSONField(name = "scrennwidth")
    public int screenWidth;

    /**
     * Location values are held as strings, and BidClient never fills this object.
     */
    public static class Geo {
      @JSONField(name = "lat")
      public String latitude;
      @JSONField(name = "lon")
      public String longitude;
      @JSONField(name = "accuracy")
      public String accuracy;
    }
  }

  /**
   * BidClient does not set the request id.
   */
  @JSONField(name = "id")
  public String requestId;
  @JSONField(name = "imp")
  public List<Impression> impressions;
  @JSONField(name = "app")
  public App app;
  @JSONField(name = "device")
  public Device device;
  /**
   * BidClient never sets auctionType or testMode, so both are sent as 0.
   */
  @JSONField(name = "at")
  public int auctionType;
  @JSONField(name = "sdktoken")
  public String sdkToken;
  @JSONField(name = "test")
  public int testMode;
}
