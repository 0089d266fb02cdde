/*
 * Reads the channel from application meta-data.
 */
package com.tool.common.util

import android.content.pm.PackageManager
import com.norvozo.util_base_module.utils.AppContext

/**
 * The distribution channel, from the manifest's UMENG_CHANNEL meta-data.
 */
object ChannelUtil {

    @JvmStatic
    fun getChannel(): String {
        // GET_META_DATA is needed, or metaData stays null.
        val info = AppContext.getPackageManager2()
            .getApplicationInfo(AppContext.getPackageName(), PackageManager.GET_META_DATA)
        // Without meta-data or that key, the channel is "official".
        return info.metaData?.getString("UMENG_CHANNEL") ?: "official"
    }
}
