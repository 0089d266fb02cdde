package com.tool.common.net

import com.tool.common.login.manager.LoginManager
import com.tool.common.util.AppInfo
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the app's versionCode (the server's update check compares it) with every request, and the signed-in user's
 * token (X-AccessToken, empty when nobody is signed in) with every request that lacks one.
 */
class RequestInterceptor : Interceptor {
    /** Read once: the installed package's version does not change while the process runs. */
    private val versionCode by lazy { AppInfo.versionCode().toString() }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder().header(VERSION, versionCode)
        if (request.header(TOKEN) == null) builder.header(TOKEN, LoginManager.getInstance().loginInfo?.accessToken ?: "")
        return chain.proceed(builder.build())
    }

    private companion object {
        const val TOKEN = "X-AccessToken"
        const val VERSION = "versionCode"
    }
}
