/*
 * Hosts the inner-buy fragment, created through ARouter with activityPageEntry, which the
 * Autowired class writes. The fragment goes into fragment_container_fl with its lifecycle capped
 * at RESUMED. Back presses go to the fragment until its close listener removes it and sets
 * isRemovedFragment. The listener then calls onBackPressed again, which now falls through to the
 * activity's default handling. onDestroy posts InnerBuyClosedEvent on the default EventBus.
 */
package com.syvetor.drama.innerbuy

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.activity.BaseLoadingActivity
import com.syvetor.drama.R
import com.syvetor.vipgift.StringDecoder
import org.greenrobot.eventbus.EventBus

class DramaInnerBuyActivity : BaseLoadingActivity() {

    /**
     * A plain field, so the Autowired class can assign it; it stays empty if no extra supplies it.
     */
    @JvmField
    var activityPageEntry = ""

    //fragment是否被移除了
    var isRemovedFragment = false
    lateinit var innerBuyFragment: DramaInnerBuyFragment
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_include_fragment_activity)
        // The cast throws if the route does not resolve to a DramaInnerBuyFragment.
        innerBuyFragment = ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activityPageEntry)
            .navigation() as DramaInnerBuyFragment
        innerBuyFragment.mInnerBuyCallback = object : DramaInnerBuyFragment.FragmentCloseListener {
            override fun onFragmentClosed(fragment: Fragment, isGotoHisVip: Boolean) {
                supportFragmentManager.beginTransaction().remove(innerBuyFragment)
                    .commitAllowingStateLoss()
                isRemovedFragment = true
                // With the flag now set, this call skips the fragment and runs the activity's own
                // back handling.
                onBackPressed()
            }
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container_fl, innerBuyFragment)
            .setMaxLifecycle(innerBuyFragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }

    override fun onBackPressed() {
        // The flag covers the window after remove() is committed but before the fragment is
        // detached.
        if (innerBuyFragment.isAdded && !isRemovedFragment) {
            innerBuyFragment.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().post(InnerBuyClosedEvent())
        super.onDestroy()
    }
}
