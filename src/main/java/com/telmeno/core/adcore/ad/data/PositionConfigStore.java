package com.telmeno.core.adcore.ad.data;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.net.HttpRequests;
import com.syvetor.basis.net.NetworkUtils2;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import unnamed.AdPositionCallback;

/** Position configurations as delivered by the ad config service, by position id. */
public final class PositionConfigStore {
    private static final PositionConfigStore INSTANCE = new PositionConfigStore();
    private final Map<String, PositionConfigBean> configs = new HashMap<>();

    public static PositionConfigStore getInstance() {
        return INSTANCE;
    }

    private static String hidden() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Asks the backend for a position's configuration; an answer with its success code (200) and a waterfall
     * is kept here. The callback hears the answered configuration (null when none), or the request's error.
     */
    public void fetch(String positionId, AdPositionCallback callback) {
        JSONObject fields = new JSONObject();
        try {
            fields.put("positionId", positionId);
        } catch (JSONException ignored) {
        }
        String url = NetworkUtils2.buildUrl(NetworkUtils2.getBaseHost(null), hidden(), hidden(), null);
        HttpRequests.send(url, NetworkUtils2.wrapParams(fields, null), answer -> {
            JSONObject data = answer.optInt(hidden()) == 200 ? answer.optJSONObject(hidden()) : null;
            PositionConfigBean bean = data == null ? null : JSON.parseObject(data.toString(), PositionConfigBean.class);
            if (bean != null && bean.getAdConfig() != null && !bean.getAdConfig().isEmpty()) {
                bean.setPositionId(positionId);
                put(bean);
            }
            callback.onConfigLoaded(bean);
        }, error -> callback.onError(-1, String.valueOf(error.getMessage())));
    }

    public synchronized void put(PositionConfigBean bean) {
        configs.put(bean.getPositionId(), bean);
    }

    public synchronized PositionConfigBean get(String positionId) {
        return configs.get(positionId);
    }

    /** The waterfall entry of a slot (placement id) in any position; null when none has it. */
    public synchronized PositionConfigBean.PositionConfigItem findSlot(String slotId) {
        for (PositionConfigBean bean : configs.values()) {
            if (bean.getAdConfig() == null) {
                continue;
            }
            for (PositionConfigBean.PositionConfigItem item : bean.getAdConfig()) {
                if (slotId != null && slotId.equals(item.getAdId())) {
                    return item;
                }
            }
        }
        return null;
    }

    public synchronized void clear() {
        configs.clear();
    }
}
