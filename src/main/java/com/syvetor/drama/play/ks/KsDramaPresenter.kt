/*
 * Presenter whose lifecycle hooks are all empty and which has no other behaviour.
 */
package com.syvetor.drama.play.ks

import unnamed.Presenter

class KsDramaPresenter: Presenter {

    override fun onStart() {

    }

    override fun onStop() {

    }

    override fun onDestroy() {

    }

}
