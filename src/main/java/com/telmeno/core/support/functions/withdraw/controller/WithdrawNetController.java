package com.telmeno.core.support.functions.withdraw.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.BaseNetModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The backend's withdraw calls: a user's withdraw records and details, a withdraw to WeChat (1) or Alipay (2).
 * Function name, paths and field names are hidden, as those of the coin calls (EncryptedPoster) are.
 */
public class WithdrawNetController extends BaseNetModel {

    public WithdrawNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return hidden();
    }

    public void queryWithdrawRecords(String userId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post(hidden(), new String[]{hidden(), userId}, listener, errorListener);
    }

    public void queryWithdrawDetails(String userId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post(hidden(), new String[]{hidden(), userId}, listener, errorListener);
    }

    /** A withdraw to WeChat, the account its caller has bound. */
    public void withdraw(String channel, String recordId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        withdrawByType(1, channel, recordId, listener, errorListener);
    }

    public void withdrawByType(int type, String channel, String recordId, Response.Listener<JSONObject> listener,
                               Response.ErrorListener errorListener) {
        post(hidden(), new String[]{hidden(), String.valueOf(type), hidden(), channel, hidden(), recordId}, listener, errorListener);
    }

    private static String hidden() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /** Posts the fields (name, value, ...) to a function path, wrapped with the common parameters. */
    private void post(String path, String[] fields, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        try {
            for (int i = 0; i < fields.length; i += 2) body.put(fields[i], fields[i + 1]);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        requestBuilder().url(getUrl(path)).json(body).success(listener).fail(errorListener).method(Request.Method.POST).build().send();
    }
}
