package com.syvetor.drama.router

import com.syvetor.drama.permission.DramaCheckPermissionActivity
import unnamed.PermissionListener

/**
 * Hands the permission screen's answer to the main module's listener: allowed means granted,
 * rejected means the permissions are still needed.
 */
class PermissionRequestCallback(private val listener: PermissionListener?) :
    DramaCheckPermissionActivity.PermissionCallback {

    override fun onAllowed() {
        listener?.onPermissionGranted()
    }

    override fun onRejected() {
        listener?.onPermissionRequired()
    }
}
