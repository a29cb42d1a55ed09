/*
 * Abstract base for loaders that take part in price bidding. It keeps the ad price in ecpm, parses
 * a price string in cents into yuan and sorts the price state into a status string, and it treats
 * the inherited property value 5 as a bidding win. It also builds the SDK request with bid
 * parameters from BidRecordManager and builds the price and source-code map for a winning loader.
 * Show failures go to the richer IAdListener2 callback when the listener supports it. Ad metadata
 * for statistics is filled by reading fields, through reflection, of the object returned by
 * getAdInfoObject.
 */
package unnamed;

import android.content.Context;
import android.util.ArrayMap;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.core.managers.BidRecordManager;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * description: 参与竞价加载器基类
 */

abstract class BiddingAdLoader extends AdLoader {


    /**
     * Double.MIN_VALUE is the smallest positive double, so this default is above zero yet differs
     * from NO_PRICE and INVALID_PRICE; getEcpmStatus compares against it to detect a price that
     * was never parsed.
     */
    private final static double TINY_VALUE = Double.MIN_VALUE;
    /**
     * 无价格
     */
    private final static double NO_PRICE = -1;

    /**
     * 数据错误返回的默认价格
     */
    private final static double INVALID_PRICE = -2;

    /**
     * 广告价格，没有价格时置为 -1，解析失败置为 -2，默认是一个“极小值”。
     */
    private double ecpm = TINY_VALUE;

    public BiddingAdLoader(Context ctx, AdSource adSource, final PositionConfigBean.PositionConfigItem positionConfigItem,
                           final IAdListener adListener, AdWorkerParams params, String sdkAppId){
        super(ctx,adSource, positionConfigItem, adListener,params,sdkAppId);
    }

    final boolean isBiddingWin(){
        long startTime=System.currentTimeMillis();
        // A win is signalled only by the inherited property being exactly 5; any other value
        // counts as not winning.
        boolean biddingWin = property == 5;
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1692001317110L){
            System.out.println((endTime-startTime)+com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
        return biddingWin;
    }


    /**
     * 解析价格（负责转换分->元）
     * @param priceFromAd 分为单位
     */
    final double parseEcpm(String priceFromAd) {
        long startTime=System.currentTimeMillis();
        // Null or empty input stores NO_PRICE without attempting a parse.
        if(priceFromAd==null || priceFromAd.isEmpty()){
            ecpm = NO_PRICE;
            long endTime=System.currentTimeMillis();
            if(endTime-startTime>1692001317110L){
                System.out.println((endTime-startTime)+com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            }
            return NO_PRICE;
        }
        try {
            // Example: "1250" parses to 1250.0, and dividing by 100 gives 12.5 yuan; a non-numeric
            // string such as "abc" throws NumberFormatException, and the catch stores
            // INVALID_PRICE.
            ecpm = Double.parseDouble(priceFromAd);
            ecpm /= 100f;
        } catch (Exception e) {
            ecpm = INVALID_PRICE;
        }
        // The stored field and the return value always match, so callers can use either one.
        double result=ecpm;
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1692001317110L){
            System.out.println((endTime-startTime)+com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    final String getEcpmStatus(){
        long startTime=System.currentTimeMillis();
        String statusStr;
        // The exact comparisons work because ecpm only ever holds these constants or a parsed
        // value. The three outcomes are NO_PRICE, the untouched TINY_VALUE default (split further
        // by bidding win), and everything else, which includes both parsed prices and
        // INVALID_PRICE.
        if(ecpm ==NO_PRICE) {
            statusStr = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
        }else if (ecpm== TINY_VALUE) {
            statusStr = isBiddingWin() ? com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}) : com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
        }else {
            statusStr = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
        }
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1692001317110L){
            System.out.println((endTime-startTime)+com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
        return statusStr;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime=System.currentTimeMillis();
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1692001317110L){
            System.out.println((endTime-startTime)+com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    protected void notifyShowFailed(int errorCode, String errorMsg){
        long startTime=System.currentTimeMillis();
        // With a null listener the failure is dropped without any callback.
        if (adListener != null) {
            // IAdListener2 listeners get the code and message wrapped in ErrorInfo; a plain
            // IAdListener only gets the no-argument callback, so the details are lost.
            if(adListener instanceof IAdListener2){
                ((IAdListener2)adListener).onAdShowFailed(new ErrorInfo(errorCode, errorMsg));
            }else {
                adListener.onAdShowFailed();
            }
        }
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1692001317110L){
            System.out.println((endTime-startTime)+com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 组装广告的ecpm评估参数
     * @param winAdLoader 提供价格和来源的广告加载器
     */
    protected HashMap<String, Object> buildEcpmParams(AdLoader winAdLoader){
        long startTime=System.currentTimeMillis();
        HashMap<String, Object> params = new HashMap<>();

        // With no winning loader the method returns an empty map.
        if(winAdLoader != null) {
            // The price is converted back to cents and truncated toward zero: an ecpm of 12.349
            // gives 1234.9, which becomes 1234.
            params.put(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), (int)(winAdLoader.getEcpm()*100.0));
            String firstAdSrc = winAdLoader.getSource().getSourceType();
            // Each matched source type maps to a fixed code of 1 to 5 or 9. Any other type,
            // including a null source type, falls through to 10 because equals returns false for
            // null.
            if (com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}).equals(firstAdSrc)) {
                params.put(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), 1);
            } else if (com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}).equals(firstAdSrc)) {
                params.put(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), 2);
            } else if (com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}).equals(firstAdSrc)) {
                params.put(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), 3);
            } else if (com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}).equals(firstAdSrc)) {
                params.put(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), 4);
            } else if (com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}).equals(firstAdSrc)) {
                params.put(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), 5);
            } else if (com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}).equals(firstAdSrc)) {
                params.put(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), 9);
            } else {
                params.put(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), 10);
            }
        }
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1692001317110L){
            System.out.println((endTime-startTime)+com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
        return params;
    }

    protected RequestParameters.Builder createRequestBuilder(){
        long startTime=System.currentTimeMillis();
        RequestParameters.Builder builder = new RequestParameters.Builder();
        // Bid parameters are looked up by position type and win state. When none are returned, the
        // builder comes back with no custom extensions.
        ArrayMap<String, String> bidParams = BidRecordManager.getInstance().getBaiduParams(positionType,isBiddingWin());
        AppLogger.logVerbose(AD_LOG_TAG,
                com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}) + positionType +
                        com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}) + isBiddingWin() +
                        com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}) + positionId + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}) + (
                        bidParams != null ? bidParams.toString() : "")
        );
        if (bidParams != null) {
            // Four values from the bid map are copied into custom extensions; a key missing from
            // the map passes null as that value.
            builder.addCustExt(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), bidParams.get(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})))
                    .addCustExt(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), bidParams.get(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})))
                    .addCustExt(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), bidParams.get(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})))
                    .addCustExt(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), bidParams.get(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})));
            // The text of the whole bid map is stored in the statistics bean's request-id slot for
            // later reporting.
            mStatisticsAdBean.setCsjRequestId(bidParams.toString());
        }
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1692001317110L){
            System.out.println((endTime-startTime)+com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * The default returns null, which makes setAdvertisersEvent clear every metadata slot.
     * Subclasses can override it to return the ad object whose fields are read.
     */
    protected Object getAdInfoObject() throws Throwable {
        long startTime=System.currentTimeMillis();
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1692001317110L){
            System.out.println((endTime-startTime)+com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    protected void setAdvertisersEvent() {
        long startTime=System.currentTimeMillis();
        Object nativeAd = null;
        // Any Throwable from getAdInfoObject is logged and treated as having no ad object.
        try {
            nativeAd = getAdInfoObject();
        } catch (Throwable throwable) {
            AppLogger.logDebug(AD_LOG_TAG, com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
        Object advertisers = null;
        Object title = null;
        Object tag = null;
        Object packageName = null;
        Object developerName = null;
        if(nativeAd != null){
            // Fields are read by name through reflection. Only String values are kept, so a field
            // holding any other type leaves its slot null.
            ReflectUtils reflect = ReflectUtils.reflect(nativeAd);
            Object object = reflect.field(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})).get();
            if (object instanceof String) {
                title = object;
            }
            object = reflect.field(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})).get();
            if (object instanceof String) {
                tag = object;
            }
            object = reflect.field(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})).get();
            if (object instanceof String) {
                advertisers = object;
            }
            object = reflect.field(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})).get();
            if (object instanceof String) {
                packageName = object;
            }
            object = reflect.field(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})).get();
            if (object instanceof String) {
                developerName = object;
            }
            // This extra field is only logged, not stored.
            Object additionalInfo = reflect.field(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})).get();
            AppLogger.logDebug(AD_LOG_TAG, com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})+title+com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}) + tag + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}) + advertisers + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}) +
                    packageName + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}) + developerName+ com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}) + additionalInfo);
        }
        // Every slot is set even when null, so values left from an earlier call are overwritten.
        mStatisticsAdBean.setAdAppName(advertisers != null? (String)advertisers : null);
        mStatisticsAdBean.setAdAppDeveloperName(developerName != null? (String)developerName : null);
        mStatisticsAdBean.setAdAppPackageName(packageName != null? (String)packageName : null);
        mStatisticsAdBean.setAdDesc(tag != null? (String)tag : null);
        mStatisticsAdBean.setAdTitle(title != null? (String)title : null);
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1692001317110L){
            System.out.println((endTime-startTime)+com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
    }

    protected String describeObject(Object obj) {
        long startTime=System.currentTimeMillis();
        // obj must not be null, because getClass on null throws NullPointerException.
        Class<?> clazz = obj.getClass();
        StringBuilder sb = new StringBuilder();

        String separator = System.getProperty(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));

        sb.append(clazz.getName()).append(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})).append(separator);

        // Only fields declared by the object's own class are listed; inherited fields are skipped.
        for (Field field : clazz.getDeclaredFields()) { // getFields不获取private
            // setAccessible lets private fields be read as well.
            field.setAccessible(true);
            sb.append("  ");
            sb.append(field.getName()).append(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            Object value = null;
            try {
                value = field.get(obj);
            } catch (IllegalAccessException e) {
            }
            // When reading a field fails, its value is printed as null and the listing goes on.
            sb.append(value);

            sb.append(separator);
        }
        sb.append(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        String result=sb.toString();
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1692001317110L){
            System.out.println((endTime-startTime)+com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
