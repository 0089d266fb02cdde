package com.tool.common.manager

import com.alibaba.android.arouter.launcher.ARouter
import com.tool.common.user.UserManager

/** Opens the social screens of a user. */
object NavigationManager {

    object Social {
        /**
         * The follow lists of [userId] on tab [type] (1 follows, 2 fans); show flags are 1 or 0.
         * The signed-in user's own lists open in MyFollowActivity, which adds the mutual follows.
         */
        @JvmStatic
        fun openFollowList(userId: String, type: Int, showFollow: Int, showFans: Int) {
            if (userId.isNotEmpty() && userId == UserManager.get().getUserId()) {
                ARouter.getInstance().build("/MyFollowActivity/service").withInt("tab", type).navigation()
                return
            }
            ARouter.getInstance().build("/UserFollowActivity/service")
                .withString("user_id", userId)
                .withInt("tab", type)
                .withInt("show_follow", showFollow)
                .withInt("show_fans", showFans)
                .navigation()
        }
    }
}
