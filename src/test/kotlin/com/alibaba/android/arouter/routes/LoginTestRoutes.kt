package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

/** The H5 screens' route groups, for tests while the app's ARouter$$Root$$wealhome waits for screens of other issues. */
class `ARouter$$Root$$logintest` : IRouteRoot {
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>) {
        routes["CommonH5Activity"] = `ARouter$$Group$$CommonH5Activity`::class.java
        routes["CommonH5FullActivity"] = `ARouter$$Group$$CommonH5FullActivity`::class.java
    }
}
