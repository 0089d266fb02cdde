package com.tool.common.routerservice

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.google.zxing.Result

/**
 * The app module's services for the common module: what to do with a scanned QR code.
 */
interface AppRouterService : IProvider {

    fun handleScanResult(activity: Activity, result: Result)

    companion object {
        /** Null when the app module registers no provider. */
        @JvmStatic
        fun getInstance(): AppRouterService? = ARouter.getInstance().navigation(AppRouterService::class.java)
    }
}
