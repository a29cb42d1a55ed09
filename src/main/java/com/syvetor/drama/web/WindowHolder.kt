/*
 * Creates a single DramaWindowManager lazily on the first read of window, then returns that same
 * instance, typed as DramaWindowListener, on every later read.
 */
package com.syvetor.drama.web

import com.syvetor.drama.windows.DramaWindowListener
import com.syvetor.drama.windows.DramaWindowManager

class WindowHolder {

    companion object {
        private val windowLazy = lazy { DramaWindowManager() }
        val window:DramaWindowListener
            get() {
                return windowLazy.value
            }
    }

}
