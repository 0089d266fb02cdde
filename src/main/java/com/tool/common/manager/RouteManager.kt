/*
 * Starts the post editor through ARouter, passing the caller's entry code and the optional
 * parameter object, which goes as a Serializable extra even when it is null.
 */
package com.tool.common.manager

import com.alibaba.android.arouter.launcher.ARouter
import com.tool.common.entity.param.JumpToDynamicAddParam

/** Opens the post editor (route group "DynamicAddActivity"). */
object RouteManager {
    fun navigate(dynamicAddFrom: Int, param: JumpToDynamicAddParam?) {
        ARouter.getInstance().build("/DynamicAddActivity/service")
            .withInt("dynamicAddFrom", dynamicAddFrom)
            .withSerializable("jumpToDynamicAddParam", param)
            .navigation()
    }
}
