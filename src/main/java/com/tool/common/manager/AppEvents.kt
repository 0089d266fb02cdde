package com.tool.common.manager

import event.FollowParam

/** App-wide EventBus events. */
object AppEvents {
    /** Posted after the current user followed or unfollowed someone. */
    class FollowEvent(val param: FollowParam)
}
