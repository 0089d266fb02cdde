package com.tool.common.util

import android.app.Application

/**
 * Build switches of the app, read from the application's BuildConfig (DEBUG, BUILD_ENV) when
 * init runs. BUILD_ENV: 1 = production, 2 = pre-release, 3 = QA.
 */
object AppConfig {

    private var debug = false
    private var environment = 1

    fun init(app: Application) {
        try {
            val buildConfig = Class.forName(app.packageName + ".BuildConfig")
            debug = buildConfig.getField("DEBUG").getBoolean(null)
            environment = (buildConfig.getField("BUILD_ENV").get(null) as? Int) ?: 1
        } catch (e: ReflectiveOperationException) {
            debug = false
            environment = 1
        }
    }

    fun isDebug(): Boolean = debug

    fun isLogEnabled(): Boolean = debug

    fun getEnvironment(): Int = environment

    fun isTestEnv(): Boolean = environment == 3

    /** Analytics stay off in debug builds. */
    fun isAnalyticsDisabled(): Boolean = debug

    fun isCodeLocatorEnabled(): Boolean = debug
}
