package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.basis.utils.AppUtils2;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计帮助类
 */

public class TrackingHelper  {

    /**
     * 发送
     */
    public static void trackByType(int type){
        String eventCode = "";
        switch (type){
            case ConstantKeys.IntCodes.TYPE_FIRST: {
                eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            }
            case ConstantKeys.IntCodes.TYPE_SECOND: {
                eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            }
            case ConstantKeys.IntCodes.TYPE_THIRD: {
                eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            }
        }
        if (!TextUtils.isEmpty(eventCode)){
            try {
                JSONObject jsonObj = new JSONObject();
                jsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventCode);
                sendTrack(jsonObj);
            } catch (JSONException ignored) {
                return;
            }


        }
    }

    /**
     * 发送
     */
    private static void sendTrack(JSONObject jsonObj){
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObj);
        if (AppUtils2.isLogEnabled()) {
            String msg;
            msg = StringDecoder.decode(new byte[]{}, new byte[]{});

            String result = JsonUtils.formatJson(jsonObj.toString());
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), msg + result);
        }
    }
}
