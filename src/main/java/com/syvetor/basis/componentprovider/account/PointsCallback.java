package com.syvetor.basis.componentprovider.account;

/** Answer of the points request. */
public interface PointsCallback {
    void onSuccess(PointsInfo info);

    void onFailure(String msg);
}
