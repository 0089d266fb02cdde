/*
 * Runs a caller's action behind Android runtime permissions. Each public check picks a permission
 * set and passes it to runWithPermissions. That method runs the action at once when PermissionUtil
 * reports the set as granted. Otherwise it starts a request through PermissionUtil and hands the
 * action and activity to a PermissionCallback.
 */
package com.tool.common.util

import android.app.Activity
import com.norvozo.util_base_module.permissions.PermissionConstants
import com.norvozo.util_base_module.permissions.PermissionUtil
import com.norvozo.util_base_module.permissions.VersionUtils
import com.norvozo.util_base_module.utils.AppContext

class PermissionUtils {

    companion object PermissionRequester {

        /**
         * 已授权则直接执行，否则先申请权限
         */
        private fun runWithPermissions(
            activity: Activity,
            permissions: Array<String>,
            runnable: Runnable
        ) {
            // Granting is checked against the application context; the passed activity is used
            // only on the request path below.
            if (PermissionUtil.isGranted(
                    AppContext.getContext(),
                    permissions
                )
            ) {
                runnable.run()
            } else {
                // Here the runnable is not run directly; it travels with the request and goes only
                // to PermissionCallback.
                requestPermissions(activity, runnable, permissions)
            }
        }



        private fun requestPermissions(
            activity: Activity,
            runnable: Runnable, permissions: Array<String>
        ) {
            PermissionUtil.with(activity)
                .permission(permissions)
                .request(PermissionCallback(runnable, activity))
        }

        fun checkCameraAndMediaPermissions(mActivity: Activity, runnable: Runnable) {

            val permissions = if (VersionUtils.isAndroid13()) {
                // Android 13 起使用媒体权限
                arrayOf(
                    "android.permission.CAMERA",
                    "android.permission.READ_MEDIA_IMAGES",
                    "android.permission.READ_MEDIA_VIDEO"
                )
            } else {
                // Below Android 13 the library's predefined camera-and-storage group is requested
                // instead of the media permissions.
                PermissionConstants.DefaultPermissions.CAMERA_AND_STORAGE
            }

            runWithPermissions(mActivity, permissions, runnable)
        }

        fun checkLocationPermissions(mActivity: Activity, runnable: Runnable) {
            // Coarse and fine location go to the gate as one set, in a single check and a single
            // request.
            runWithPermissions(
                mActivity, arrayOf(
                    "android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.ACCESS_FINE_LOCATION"
                ), runnable
            )
        }

    }
}
