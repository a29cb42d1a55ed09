package com.telmeno.core.support.functions.coin.bean;

/** Result of adding or spending coins (parsed with fastjson); the actual amount is set from the response. */
public class OperateCoinInfo {
    private double actualCoin;

    public double getActualCoin() {
        return actualCoin;
    }

    public void setActualCoin(double actualCoin) {
        this.actualCoin = actualCoin;
    }
}
