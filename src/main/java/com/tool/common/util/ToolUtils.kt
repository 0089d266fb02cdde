package com.tool.common.util

import android.app.Application
import com.norvozo.util_base_module.utils.AppContext

/**
 * Initialises the shared utilities (AppContext and its activity tracking) with the application.
 */
object ToolUtils {

    @JvmStatic
    fun init(application: Application) {
        AppContext.init(application)
    }
}
