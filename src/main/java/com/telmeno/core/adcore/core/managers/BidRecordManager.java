package com.telmeno.core.adcore.core.managers;

import android.util.ArrayMap;

import java.util.HashMap;
import java.util.Map;

/**
 * Last bidding results per position type, handed to the Baidu requests as custom extras:
 * the winning price and whether this network won the last round.
 */
public final class BidRecordManager {
    private static final BidRecordManager INSTANCE = new BidRecordManager();
    private final Map<Integer, Double> lastWinPrice = new HashMap<>();

    public static BidRecordManager getInstance() {
        return INSTANCE;
    }

    public synchronized void recordWin(int positionType, double price) {
        lastWinPrice.put(positionType, price);
    }

    /** Null while no bidding round of this position type was recorded. */
    public synchronized ArrayMap<String, String> getBaiduParams(int positionType, boolean biddingWin) {
        Double price = lastWinPrice.get(positionType);
        if (price == null) {
            return null;
        }
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("win_price", String.valueOf(price));
        map.put("bidding_win", String.valueOf(biddingWin));
        return map;
    }
}
