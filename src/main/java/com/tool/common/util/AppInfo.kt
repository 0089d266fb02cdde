/*
 * Reads the app's own package info for its version name and code.
 */
package com.tool.common.util

import androidx.core.content.pm.PackageInfoCompat
import com.norvozo.util_base_module.utils.AppContext

/** Facts about the installed app. */
object AppInfo {
    @JvmStatic
    fun versionName(): String {
        val context = AppContext.getContext()
        // An absent version name becomes an empty string.
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }

    @JvmStatic
    fun versionCode(): Long {
        val context = AppContext.getContext()
        // PackageInfoCompat gives the long code on every API level.
        return PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
    }
}
