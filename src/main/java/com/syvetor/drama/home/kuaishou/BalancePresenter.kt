/*
 * Loads balance detail from the data center and passes it to whichever view setView last attached,
 * if one is attached.
 */
package com.syvetor.drama.home.kuaishou

import com.syvetor.drama.datacenter.DramaDataCenter
import unnamed.Presenter

class BalancePresenter: Presenter {

    private var mView: BalanceView? = null

    fun loadBalance() {
        DramaDataCenter.getDataCenter().loadDetail {
            getView()?.balanceInfoCallback(it)
        }
    }

    fun getView(): BalanceView? {
        return mView
    }

    fun setView(view: BalanceView?) {
        mView = view
    }

    /**
     * Clearing the view makes any later load callback do nothing.
     */
    override fun onDestroy() {
        mView = null
    }

    override fun onStart() {

    }

    override fun onStop() {
    }
}
