package com.tool.common.manager

import com.alibaba.android.arouter.launcher.ARouter

/** Opens user pages (the user store itself is com.tool.common.user.UserManager). */
class UserManager {

    object Navigator {
        @JvmStatic
        fun openProfile(userId: String?) {
            if (userId.isNullOrEmpty()) return
            ARouter.getInstance().build("/HomePageActivity/service").withString("user_id", userId).navigation()
        }

        /** A mentioned user (@name in a comment) opens that user's home page. */
        @JvmStatic
        fun openMention(id: String?) = openProfile(id)
    }
}
