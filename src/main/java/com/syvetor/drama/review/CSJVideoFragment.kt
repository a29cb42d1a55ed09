/*
 * Hosts a video feed fragment supplied by the ad component's draw widget service. Loading starts
 * only once the view exists. The delivered fragment is placed into the container and kept, so
 * pause and resume can toggle its hidden state. The callback class ignores every event and returns
 * an empty FrameLayout as its view.
 */
package com.syvetor.drama.review

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentProvider
import com.syvetor.drama.R
import unnamed.DrawWidgetCallback

class CSJVideoFragment : LayoutBaseFragment() {

    private var csjFragment: Fragment? = null

    override fun layoutResID(): Int {
        return R.layout.gz_csj_video_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        buildDrawWidget()
    }

    private fun buildDrawWidget() {
        ComponentProvider.AdComponent.getInstance().getDrawWidgetService()
            .loadDrawWidget(context, true, 2, DrawWidgetListener()) { csjFragment, v ->
                this@CSJVideoFragment.csjFragment = csjFragment
                addFragment(csjFragment)
            }
    }

    fun onVideoPause() {
        // Does nothing until the widget has loaded, because the field is still null before then.
        csjFragment?.onHiddenChanged(true)
    }

    fun onVideoResume() {
        csjFragment?.onHiddenChanged(false)
    }


    private fun addFragment(fragment: Fragment) {
        // Replacing clears any fragment already in the container, and commitAllowingStateLoss
        // avoids the exception a plain commit throws after state has been saved.
        childFragmentManager.beginTransaction().replace(R.id.container, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commitAllowingStateLoss()
    }

    class DrawWidgetListener : DrawWidgetCallback {
        override fun release() {
        }

        override fun onEvent(type: Int, params: MutableMap<String, *>?) {
        }

        override fun onShow(params: MutableMap<String, *>?) {
        }

        override fun onClick(params: MutableMap<String, *>) {
        }

        override fun onClose(params: MutableMap<String, *>) {
        }

        override fun bindView(view: View, ids: MutableList<String>, width: Int, height: Int,  actionListener: DrawWidgetCallback.ActionListener, params: MutableMap<String, *>){
        }

        override fun createView(parent: ViewGroup):View {
            return FrameLayout(parent.context)
        }

    }
}
