/*
 * Shows one child fragment in R.id.container, obtained through ARouter navigation with
 * DramaConstants.collectUrl and a boolean flag as extras. Before the child is committed, a
 * lifecycle callback is registered on the child manager. When that exact child starts as a
 * CommonWebViewFragment, the callback hooks its web view so that a false result posts a
 * DramaMainEvent on the default EventBus. Back presses are delegated to the child.
 */
package com.syvetor.drama.mine

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaConstants
import com.syvetor.vipgift.StringDecoder
import com.syvetor.web.CommonWebViewFragment
import org.greenrobot.eventbus.EventBus
import unnamed.ResultCallback2
import unnamed.DramaMainEvent

class DramaMineFragment : LayoutBaseFragment() {
    /**
     * Kept so onBackPressed can forward to the child; null until onViewCreated runs.
     */
    private var mineFragment: LayoutBaseFragment? = null

    override fun layoutResID(): Int {
        return R.layout.gz_drama_mine_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a recreated view routes a fresh child, which replaces
        // whatever the container held.
        this.mineFragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DramaConstants.collectUrl)
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            .navigation() as LayoutBaseFragment

        mineFragment?.let {
            addFragment(it)
        }
    }

    private fun addFragment(fragment: Fragment) {
        // Registered before the transaction so the callback is in place for the child's first
        // start; false limits it to direct children of childFragmentManager.
        childFragmentManager.registerFragmentLifecycleCallbacks(object :
            FragmentManager.FragmentLifecycleCallbacks(){
            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                super.onFragmentStarted(fm, f)
                // The callback fires for every child of this manager, so the identity check limits
                // the web view hook to the fragment added here.
                if (fragment == f){
                    if (f is CommonWebViewFragment) {
                        f.mQuanWebView.setResultCallback(object : ResultCallback2<Boolean>() {
                            override fun onResult(status: Boolean?) {
                                // A null or true status is ignored; only an explicit false posts
                                // the event.
                                if (status != null && !status) {
                                    EventBus.getDefault().post(DramaMainEvent(false, "", 0, ""))
                                }
                            }
                        })
                    }
                }

            }
        }, false)

        // replace removes any fragment already in the container, and the RESUMED cap lets the
        // child run fully; commitAllowingStateLoss commits even after state is saved, and such a
        // transaction may be lost on restore.
        childFragmentManager.beginTransaction().replace(R.id.container, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }


    /**
     * Returns the child's answer, or false when no child was created.
     */
    override fun onBackPressed(): Boolean {
        mineFragment?.let {
            return it.onBackPressed()
        }
        return false
    }
}
