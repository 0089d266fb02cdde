package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

/** The app's provider group, for tests while the app's ARouter$$Root$$wealhome waits for screens of other issues. */
class `ARouter$$Root$$media2test` : IRouteRoot {
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>) {
        routes["wealhomeapp"] = `ARouter$$Group$$wealhomeapp`::class.java
    }
}
