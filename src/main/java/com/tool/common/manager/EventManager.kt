package com.tool.common.manager

import org.greenrobot.eventbus.EventBus

/** The app's event bus (EventBus's default bus). */
object EventManager {
    class Bus private constructor() {
        fun post(event: Any) = EventBus.getDefault().post(event)

        companion object {
            @JvmStatic
            val instance = Bus()
        }
    }
}
