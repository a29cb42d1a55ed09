package com.telmeno.core.support.functions.coin.bean;

/** A user's coin account as the backend returns it (parsed with fastjson; the app reads no field of it). */
public class UserCoinInfo {
}
