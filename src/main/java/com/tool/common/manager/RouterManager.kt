package com.tool.common.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter
import com.tool.common.net.ServerUrls

/**
 * Opens the app's own targets: a tapped topic or link in a dynamic, server-given click targets, the settings and
 * invite pages, users' home pages, the phone dialer.
 */
class RouterManager {

    object Topic {
        @JvmStatic
        fun openTopic(topicId: String?) {
            if (topicId.isNullOrEmpty()) return
            ARouter.getInstance().build("/DynamicTopicActivity/service").withString("dynamic_topic_id", topicId).navigation()
        }
    }

    object Link {
        /** A web link opens in the H5 screen. */
        @JvmStatic
        fun openLink(url: String?) {
            if (url.isNullOrEmpty()) return
            ARouter.getInstance().build("/CommonH5Activity/service").withString("web_url", url).navigation()
        }
    }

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

        /** A found user's or company's home page. */
        @JvmStatic
        fun openHomePage(homeId: String?) = UserManager.Navigator.openProfile(homeId)
    }

    object Dialer {
        /** The dialer with [tel] filled in; nothing without a number. */
        @JvmStatic
        fun dial(activity: Activity, tel: String?) {
            if (tel.isNullOrBlank()) return
            activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$tel")))
        }
    }

    class Holder {
        fun openUserDetail(userId: String?) = UserManager.Navigator.openProfile(userId)

        companion object {
            @JvmStatic
            val instance = Holder()
        }
    }
}
