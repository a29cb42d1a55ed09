package com.telmeno.core.support.functions.common;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

/** Result code and message of a support-function request. */
public class CommonResp {

    private final int code;
    private final String msg;

    public CommonResp(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /** Turns a request failure into a result: the HTTP status (or -1 without a response) and the error's message. */
    public static CommonResp dealByVolleyError(VolleyError error) {
        if (error == null) {
            return new CommonResp(-1, "");
        }
        NetworkResponse response = error.networkResponse;
        int code = response != null ? response.statusCode : -1;
        String message = error.getMessage();
        return new CommonResp(code, message != null ? message : error.toString());
    }
}
