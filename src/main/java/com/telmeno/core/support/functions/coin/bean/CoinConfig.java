package com.telmeno.core.support.functions.coin.bean;

/** One coin configuration of the backend (parsed with fastjson; the app reads no field of it). */
public class CoinConfig {
}
