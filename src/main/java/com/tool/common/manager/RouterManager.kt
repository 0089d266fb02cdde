package com.tool.common.manager

import android.content.Context

/** Opens a server-given click target: clickType "h5" or "native" with its clickUrl. */
object RouterManager {

    object Navigator {
        /** "h5": the web page at clickUrl; "native": the app screen whose route path is clickUrl. */
        @JvmStatic
        fun openClickTarget(clickType: String?, clickUrl: String?, context: Context?) {
            when (clickType) {
                "h5", "native" -> JumpManager.Link.open(clickUrl, null, context)
            }
        }
    }
}
