package com.tool.common.util

import com.norvozo.util_base_module.utils.AppContext
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/** The app's one WeChat API handle, registered under the app id that AppRegister registers too. */
object WxApiProvider {
    const val APP_ID = "WECHAT_APP_ID"
    private var api: IWXAPI? = null

    @JvmStatic
    fun getApi(): IWXAPI? = api ?: WXAPIFactory.createWXAPI(AppContext.getContext(), APP_ID, true)
        ?.also {
            it.registerApp(APP_ID)
            api = it
        }
}
