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
}
