/*
 * Shows a routed child fragment in this fragment's container once a login-state value arrives, and
 * forwards back presses to it. If the child is a CommonWebViewFragment, a lifecycle callback hooks
 * its web view on start so a false result posts a DramaMainEvent.
 */
package com.syvetor.drama.fuli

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
import unnamed.DramaMainEvent
import unnamed.ResultCallback2

class DramaFuliFragment : LayoutBaseFragment() {

    /**
     * The child from the last routed navigation; it stays null until the first login-state value,
     * or when navigation returns null.
     */
    private var fuliFragment: LayoutBaseFragment? = null

    override fun layoutResID(): Int {
        return R.layout.gz_drama_fuli_fragment
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each value the observer delivers builds and installs a new child.
        DramaConstants.observeLoginState {
            invokeInitFuliFragment(this, it)
        }
    }

    private fun invokeInitFuliFragment(host: DramaFuliFragment, it: String) {
        val arf = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it).withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true).navigation()
        // The cast is nullable, so a null navigation result leaves the field null and nothing is
        // added.
        host.fuliFragment = arf as LayoutBaseFragment?
        fuliFragment?.apply {
            addFragment(this)
        }
    }



    private fun addFragment(fragment: LayoutBaseFragment) {
        // Registered before the transaction so the new child's start is seen. With false, only
        // direct children of this fragment report.
        childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                super.onFragmentStarted(fm, f)
                // Callbacks left from earlier calls match by equality, so they ignore children
                // they did not install.
                if (fragment == f) {
                    if (f is CommonWebViewFragment) {
                        f.mQuanWebView.setResultCallback(object : ResultCallback2<Boolean?>() {
                            override fun onResult(aBoolean: Boolean?) {
                                // Only an explicit false posts the event; true and null do
                                // nothing.
                                if (aBoolean != null && !aBoolean) {
                                    EventBus.getDefault().post(DramaMainEvent(false, "", 0L, ""))
                                }
                            }
                        })
                    }
                }

            }
        }, false)
        // The replace drops any earlier child from the container. commitAllowingStateLoss lets
        // this run after state is saved.
        childFragmentManager.beginTransaction().replace(R.id.container, fragment).setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commitAllowingStateLoss()
    }

    /**
     * With no child this returns false.
     */
    override fun onBackPressed(): Boolean {
        return fuliFragment?.onBackPressed() == true
    }
}
