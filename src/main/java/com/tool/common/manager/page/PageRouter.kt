package com.tool.common.manager.page

import com.alibaba.android.arouter.launcher.ARouter
import com.tool.common.entity.param.PageParam

/** Opens a numbered page: 10 = the editor of the dynamic stored under TransientStore "DYNAMIC_DETAIL_DATA" (type 1 post, 2 article). */
object PageRouter {
    private val pages = mapOf(10 to "/DynamicAddActivity/service")

    @JvmStatic
    fun open(page: Int, param: PageParam?, replace: Boolean, type: Int) {
        ARouter.getInstance().build(pages[page] ?: return)
            .withBoolean("fromDynamic", param?.fromDynamic ?: false)
            .withBoolean("replace", replace)
            .withInt("type", type)
            .navigation()
    }
}
