package com.tool.common.manager

import com.alibaba.android.arouter.launcher.ARouter

/** Opens the pages a tapped topic or link in a dynamic leads to. */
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

    /** A found user's or company's home page. */
    object Navigator {
        @JvmStatic
        fun openHomePage(homeId: String?) = UserManager.Navigator.openProfile(homeId)
    }

    class Holder {
        fun openUserDetail(userId: String?) = UserManager.Navigator.openProfile(userId)

        companion object {
            @JvmStatic
            val instance = Holder()
        }
    }
}
