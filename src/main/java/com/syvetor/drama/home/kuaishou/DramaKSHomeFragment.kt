/*
 * Home screen that embeds a drama content page from the ad provider's drama service and shows the
 * user's balance. On view creation it shows the loading view, fetches the unlock count, refreshes
 * the balance flag, then opens the content page, places its fragment in the container and hides
 * the loading view. Choosing a drama launches the play activity. Each resume re-resumes the
 * embedded page and asks BalancePresenter to reload the balance, which comes back through
 * balanceInfoCallback.
 */
package com.syvetor.drama.home.kuaishou

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.syvetor.basis.componentprovider.ad.AdComponent
import com.syvetor.basis.utils.LogUtils
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.constant.DramaConstants
import com.syvetor.drama.datacenter.DramaDataCenter
import com.syvetor.drama.home.HomeView
import com.syvetor.drama.model.DramaUserInfo
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.vipgift.StringDecoder
import unnamed.AppConfigHolder

class DramaKSHomeFragment : BasePresenterFragment<BalancePresenter>(), HomeView, BalanceView {

    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Lazy caches the first lookup, so touching these before the fragment has a view stores null
     * for good.
     */
    private val amountTv by lazy { view?.findViewById<TextView>(R.id.amount_tv) }
    private val withdrawTv by lazy { view?.findViewById<TextView>(R.id.withdraw_tv) }
    private val containerLayout by lazy { view?.findViewById<View>(R.id.container_layout) }
    private val pageLoadingView by lazy { view?.findViewById<View>(R.id.page_loading) }

    /**
     * Kept so onResume can resume the embedded page; stays null until requestData places a page.
     */
    private var ksTubePageFragment: Fragment? = null

    override fun layoutResID(): Int {
        return R.layout.gz_drama_ks_home_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // The loading view stays up until the nested callbacks in requestData finish.
        showLoading()
        requestData()
    }

    override fun newBasePresenter(): BalancePresenter {
        // Attaching this fragment as the view lets loadBalance results reach balanceInfoCallback.
        presenter = BalancePresenter()
        presenter.setView(this)
        return presenter
    }

    private fun initView() {
        withdrawTv?.setOnClickListener {
            DramaConstants.requestLoginRedirect(activity)
        }
    }

    private fun requestData() {
        // The unlock count is fetched first, and the balance refresh runs only inside its
        // callback, so the count is chosen once both results are known.
        DramaDataCenter.getDataCenter().fetchDetailCount { globalUnlockEpisode ->
            DramaDataCenter.getDataCenter().refreshBalanceNow { unlockAll ->
                try {
                    // With unlockAll true the page gets Int.MAX_VALUE; with it false and a count
                    // of 5, the page gets 5.
                    val count = if (unlockAll) Int.MAX_VALUE else globalUnlockEpisode
                    val pageResult = AdComponent.getInstance().getAdProvider().getDramaKsService().openContentPage(context,AppConfigHolder.getInstance().getConfig().getUserId(),count,1) { drama ->
                        drama?.let {
                            // A null drama or a fragment with no context skips launching playback.
                            context?.let { context ->
                                DramaPlayActivity.launchKsDramaPlay(context, drama)
                            }
                        }
                    }
                    ksTubePageFragment = pageResult.fragment
                    ksTubePageFragment?.let {
                        // Replace swaps out any earlier page, and allowing state loss keeps the
                        // commit from throwing if state was already saved.
                        childFragmentManager.beginTransaction()
                            .replace(R.id.container_layout, it)
                            .commitAllowingStateLoss()
                    }
                }catch (e:Exception){
                    // Ignored: the loading view is hidden below either way
                }
                // This sits outside the try, so the loading view hides even when opening the page
                // throws.
                hideLoading()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        ksTubePageFragment?.let { fragment ->
            if (fragment.isAdded){
                // The child is resumed and marked visible by hand, and only while it is added.
                fragment.onResume()
                fragment.userVisibleHint = true
            }
        }
        // The balance reloads on every resume.
        presenter.loadBalance()
        LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }


    override fun balanceInfoCallback(info: DramaUserInfo.BalanceInfo) {
        LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        amountTv?.text = info.showBalance
    }

    override fun getDramaDataTop(): Int {
        // Reports the container's top edge, or 0 when the view is missing.
        return containerLayout?.top ?: 0
    }

    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }
}
