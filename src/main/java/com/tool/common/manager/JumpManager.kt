package com.tool.common.manager

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import org.json.JSONObject

/**
 * Opens a link: an ARouter path ("/X/service", with string extras from a JSON object of params) or
 * a web address in the app's H5 screen.
 */
object JumpManager {

    object Link {
        @JvmStatic
        @JvmOverloads
        fun open(link: String?, params: String? = null, context: Context? = null) {
            if (link.isNullOrBlank()) return
            val postcard = when {
                link.startsWith("/") -> ARouter.getInstance().build(link)
                link.startsWith("http://") || link.startsWith("https://") ->
                    ARouter.getInstance().build("/CommonH5Activity/service").withString("web_url", link)
                else -> return
            }
            val extras = runCatching { JSONObject(params ?: "{}") }.getOrNull()
            extras?.keys()?.forEach { postcard.withString(it, extras.optString(it)) }
            postcard.navigation(context)
        }
    }
}
