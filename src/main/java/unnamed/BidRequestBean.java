/*
 * Models a bid request for fastjson, where each JSONField name sets the JSON key, which often
 * differs from the Java name (impressions is written as "imp", currencies as "cur"). The nested
 * static classes mirror nested JSON objects: request extension, device with geo and ext, app, and
 * impressions with video. All fields are public and none are validated here.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidRequestBean {

    @JSONField(name = "id")
    public String id;

    @JSONField(name = "imp")
    public List<Impression> impressions;

    @JSONField(name = "app")
    public AppInfo app;

    @JSONField(name ="device")
    public Device device;

    @JSONField(name = "cur")
    public List<String> currencies;

    @JSONField(name = "ext")
    public BidExt ext;

    public static class BidExt {

        @JSONField(name = "buyer_id")
        public String buyerId;
        @JSONField(name = "wx_installed")
        public Boolean wxInstalled;
        @JSONField(name = "opensdk_ver")
        public String opensdkVersion;
        @JSONField(name = "support_h265")
        public Boolean supportH265;
        @JSONField(name = "support_splash_zoomout")
        public Boolean supportSplashZoomout;

    }

    public static class Device {

        // 1. 基本信息
        @JSONField(name = "ua")
        public String userAgent;
        @JSONField(name = "ip")
        public String ip;
        @JSONField(name = "ipv6")
        public String ipv6Address;
        /**
         * Primitive int, so an unset width or height is 0, while the Integer durations below can
         * stay null.
         */
        @JSONField(name = "w")
        public int width;
        @JSONField(name = "h")
        public int height;
        @JSONField(name = "connectiontype")
        public int connectionType; /*
        0: unknown connection type 未知
        1: Ethernet 网线连接（包括有线宽带等）
        2: Wi-Fi连接
        3: Cellular network – unknown generation 网络，类型未知
        4: Cellular Network - 2G
        5: Cellular Network - 3G
        6: Cellular Network – 4G
        */
        @JSONField(name = "ifa")
        public String deviceIfa;
        @JSONField(name = "geo")
        public Geo geo;
        @JSONField(name = "make")
        public String make;
        @JSONField(name = "model")
        public String model;
        @JSONField(name = "osv")
        public String osVersion;
        @JSONField(name = "os")
        public String os = com.syvetor.vipgift.b.a(new byte[]{},
                new byte[]{}); // set default value
        @JSONField(name = "devicetype")
        public String deviceType;
        @JSONField(name = "language")
        public String language;

        @JSONField(name = "ext")
        public DeviceExt ext;

        // 2. 设备地理位置信息
        public static class Geo {

            @JSONField(name = "country")
            public String country;

            @JSONField(name = "lat") // 纬度，字符串类型
            public String latitude;

            @JSONField(name = "long") // 经度，字符串类型
            public String longitude;

        }

        public static class DeviceExt {

            @JSONField(name = "oaid")
            public String oaid;

            @JSONField(name = "android_id")
            public String androidId;

            @JSONField(name = "time_zone")
            public String timeZone;

        }

    }

    public static class AppInfo {

        @JSONField(name = "id")
        public String id;

        @JSONField(name = "bundle")
        public String bundle;

        @JSONField(name = "name")
        public String name;

    }

    /**
     * One entry of the "imp" list, in which tagId names the ad slot. GdtBidRequester fills the
     * matching protobuf field tagid from its slotId argument.
     */
    public static class Impression {

        @JSONField(name = "id")
        public String id;

        @JSONField(name = "bidfloorcur")
        public String bidFloorCurrency;

        @JSONField(name = "video")
        public VideoInfo video;

        @JSONField(name = "tagid")
        public String tagId;

        public static class VideoInfo {

            @JSONField(name = "w")
            public int width;
            @JSONField(name = "h")
            public int height;
            /**
             * Integer rather than int, so a missing duration stays null instead of becoming 0.
             */
            @JSONField(name = "minduration")
            public Integer minDuration;
            @JSONField(name = "maxduration")
            public Integer maxDuration;

        }

    }

}
