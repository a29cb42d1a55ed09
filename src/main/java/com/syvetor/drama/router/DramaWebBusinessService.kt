/*
 * Registers the drama module's web business: init does nothing, and each getWebInterface call
 * returns a new DramaWebInterface.
 */
package com.syvetor.drama.router

import android.content.Context
import com.syvetor.basis.componentprovider.web.IWebBusinessService
import com.syvetor.basis.componentprovider.web.WebBusinessInterface
import com.syvetor.drama.web.DramaWebInterface

class DramaWebBusinessService : IWebBusinessService {

    override fun init(context: Context) {

    }

    override fun getWebInterface(): WebBusinessInterface {
        return DramaWebInterface()
    }
}
