package unnamed;

/**
 * The signed order fields WeChat needs to open its payment screen.
 */
public class WxPayRequest {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
