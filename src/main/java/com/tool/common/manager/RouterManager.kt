package com.tool.common.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.tool.common.net.ServerUrls

/** Opens the app's own targets: server-given click targets, the settings and invite pages, the phone dialer. */
object RouterManager {

    object Navigator {
        /** "h5": the web page at clickUrl; "native": the app screen whose route path is clickUrl. */
        @JvmStatic
        fun openClickTarget(clickType: String?, clickUrl: String?, context: Context?) {
            when (clickType) {
                "h5", "native" -> JumpManager.Link.open(clickUrl, null, context)
            }
        }

        /** The settings screen (the gear of the mine tab). */
        @JvmStatic
        fun openSupport() = JumpManager.Link.open("/SettingActivity/service")

        /** The family invite page of [userId], a web page of the server. */
        @JvmStatic
        fun openFamilyInvite(userId: String?) =
            JumpManager.Link.open(ServerUrls.baseUrl + "h5/family-invite?userId=" + Uri.encode(userId ?: ""))
    }

    object Dialer {
        /** The dialer with [tel] filled in; nothing without a number. */
        @JvmStatic
        fun dial(activity: Activity, tel: String?) {
            if (tel.isNullOrBlank()) return
            activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$tel")))
        }
    }
}
