package com.syvetor.basis.componentprovider.account;

import android.app.Activity;
import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

import unnamed.AccountLoginManager;
import unnamed.AccountManager;
import unnamed.AccountRequest;
import unnamed.AdResult;
import unnamed.AuthCallback;
import unnamed.Callback3;

/**
 * The account component: WeChat sign-in, upload of the sign-in to the account backend, and the account
 * info (fetched from the backend or the kept copy).
 */
public class AccountService {

    /** WeChat sign-in; the result, an error or a cancel reaches the callback. */
    public void login(Context context, final Callback3 callback) {
        AccountLoginManager.getInstance().loginWeChat(context, new AuthCallback() {
            @Override
            public void onResult(AdResult result) {
                if (callback != null) callback.onResult(result);
            }

            @Override
            public void onError(String error) {
                if (callback != null) callback.onError(error);
            }

            @Override
            public void onComplete() {
                if (callback != null) callback.onComplete();
            }
        });
    }

    /** WeChat sign-in from a screen; the result, an error or a cancel reaches the callback. */
    public void authorize(Activity activity, AuthCallback callback) {
        AccountLoginManager.getInstance().loginWeChat(activity, callback);
    }

    /** Device sign-in: fetches the account of this device. */
    public void login() {
        AccountManager.getInstance().requestAccountInfo(null);
    }

    /** Binds a WeChat account (the same sign-in as {@link #login(Context, Callback3)}). */
    public void bindAccount(Context context, Callback3 callback) {
        login(context, callback);
    }

    /** Uploads a WeChat sign-in to the account backend. */
    public void requestUserInfo(AdResult result, Response.Listener<JSONObject> listener,
                                Response.ErrorListener errorListener) {
        try {
            AccountRequest.getInstance().postOrder(result, listener, errorListener);
        } catch (Exception e) {
            if (errorListener != null) errorListener.onErrorResponse(new VolleyError(e));
        }
    }

    public void loadAccount(AdResult result, Response.Listener<JSONObject> listener,
                            Response.ErrorListener errorListener) {
        requestUserInfo(result, listener, errorListener);
    }

    /** The account info: the kept copy when `local` and one is kept, else fetched from the backend. */
    public void requestAccountInfo(final AccountInfoCallback callback, boolean local) {
        AccountInfo kept = local ? AccountManager.getInstance().getAccountInfo() : null;
        if (kept != null) {
            if (callback != null) callback.onSuccess(kept);
            return;
        }
        AccountManager.getInstance().requestAccountInfo(new AccountCallback() {
            @Override
            public void onSuccess(AccountInfo info) {
                if (callback != null) callback.onSuccess(info);
            }

            @Override
            public void onFailure(String msg) {
                if (callback != null) callback.onError(msg);
            }
        });
    }

    public void loadAccountInfo(final AccountListener listener, boolean local) {
        requestAccountInfo(new AccountInfoCallback() {
            @Override
            public void onSuccess(AccountInfo info) {
                if (listener != null) listener.onAccountInfo(info);
            }

            @Override
            public void onError(String msg) {
                if (listener != null) listener.onError(msg);
            }
        }, local);
    }

    /** The kept account info; an empty one (no token) before any sign-in. */
    public AccountInfo getAccountInfo() {
        AccountInfo info = AccountManager.getInstance().getAccountInfo();
        return info == null ? new AccountInfo() : info;
    }

    public void refreshUserInfo() {
        AccountManager.getInstance().requestAccountInfo(null);
    }

    /** Forgets the kept account. */
    public void logout() {
        AccountManager.clearInstance();
    }
}
