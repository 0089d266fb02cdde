package com.tool.common.manager

import android.app.Application
import com.tool.common.util.ApplicationHolder

/**
 * App-level set-up run from Application.onCreate: hands the application to ApplicationHolder.
 */
object AppManager {

    @JvmStatic
    fun init(application: Application) {
        ApplicationHolder.getInstance().init(application)
    }
}
