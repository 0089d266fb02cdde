package com.tool.common.net

import com.tool.common.login.manager.LoginManager
import okhttp3.Interceptor
import okhttp3.Response

/** Sends the signed-in user's token (X-AccessToken, empty when nobody is signed in) with every request that lacks one. */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header(TOKEN) != null) return chain.proceed(request)
        val token = LoginManager.getInstance().loginInfo?.accessToken ?: ""
        return chain.proceed(request.newBuilder().header(TOKEN, token).build())
    }

    private companion object {
        const val TOKEN = "X-AccessToken"
    }
}
