package unnamed

/** Told whether the permissions the app asks for are still needed or all granted. */
interface PermissionListener {
    fun onPermissionRequired()

    fun onPermissionGranted()
}
