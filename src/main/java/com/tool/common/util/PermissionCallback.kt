package com.tool.common.util

import android.app.Activity
import com.norvozo.util_base_module.permissions.PermissionRequest2
import com.norvozo.util_base_module.permissions.PermissionUtil

/**
 * Runs the action once every permission asked for is granted; a permanent denial opens the app's
 * settings page so the user can grant them there.
 */
class PermissionCallback(private val runnable: Runnable, private val activity: Activity) :
    PermissionRequest2 {

    override fun onGranted(permissions: List<String>, all: Boolean) {
        if (all) {
            runnable.run()
        }
    }

    override fun onDenied(permissions: List<String>, never: Boolean) {
        if (never) {
            PermissionUtil.openPermissionSettings(activity)
        }
    }
}
