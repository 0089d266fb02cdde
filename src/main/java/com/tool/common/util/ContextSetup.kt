package com.tool.common.util

import android.app.Application
import com.norvozo.util_base_module.utils.AppContext

/**
 * Context set-up that runs from Application.attachBaseContext, before onCreate: the global
 * context and the application holder.
 */
object ContextSetup {

    @JvmStatic
    fun install(application: Application) {
        AppContext.setContext(application)
        ApplicationHolder.getInstance().init(application)
    }
}
