package com.norvozo.app.export

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.zxing.Result
import com.tool.common.manager.JumpManager
import com.tool.common.routerservice.AppRouterService

/** The app module's AppRouterService: a scanned QR code is opened as a link (a route path or a web address). */
@Route(path = "/wealhomeapp/service")
class AppRouterProvider : AppRouterService {
    override fun init(context: Context?) {}

    override fun handleScanResult(activity: Activity, result: Result) {
        JumpManager.Link.open(result.text, null, activity)
    }
}
