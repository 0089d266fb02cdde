/*
 * Declares a routing contract for the dynamic module, reached through ARouter. Callers get an
 * implementation from getService(), then set a callback, open the add screen or create a fragment
 * through it.
 */
package com.tool.common.routerservice

import android.app.Activity
import android.os.Bundle
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.tool.common.base.BaseFragment
import com.tool.common.entity.param.JumpToDynamicAddParam
import com.tool.common.util.optional.PairConsumer

/**
 * @description : 动态模块路由服务
 */
interface DynamicRouterService : IProvider {

    fun setActionCallback(numAction: PairConsumer<Int, Int>?)

    fun jumpToDynamicAdd(
        mActivity: Activity,
        dynamicAddFrom: Int,
        isShowAddLive: Boolean,
        jumpToDynamicAddParam: JumpToDynamicAddParam?
    )

    fun createFragment(bundle: Bundle): BaseFragment

    companion object ServiceHolder {
        fun getService(): DynamicRouterService? {
            // The safe cast returns null when navigation gives nothing or an object that does not
            // implement this interface, so callers must handle null.
            return ARouter.getInstance().build("/dynamic_module/service")
                .navigation() as? DynamicRouterService
        }
    }

}
