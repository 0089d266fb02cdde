/*
 * Turns failed requests into Retrofit error responses carrying a user-facing message, checks
 * BaseModel responses for success with an optional toast, and sets observable threading. All three
 * converters pick the message the same way and wrap it in a status-400 error body, so
 * handleResponse can show it from errorBody.
 */
@file:JvmName("RequestErrorHelper")

package com.tool.common.net

import android.util.Log
import com.google.gson.JsonSyntaxException
import com.norvozo.util_base_module.utils.AppContext
import com.tool.common.R
import com.tool.common.entity.response.BaseModel
import com.tool.common.util.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import response.ResponsePair
import response.ResponseTriple
import retrofit2.Response

fun <T> Throwable.toErrorResponse(): Response<T> {
    if (AppContext.isDebug()) {
        Log.e("rxjava-request-error:", cause?.toString() ?: message ?: "--")
    }
    // Connectivity is checked first, so a JsonSyntaxException raised while offline still reports
    // the no-network text; only when online does a parse failure get the fixed data-error text.
    val errorMsg = if (!NetworkRequests.isNetworkAvailable(AppContext.getContext())) {
        AppContext.getString2(R.string.net_not_available)
    } else {
        if (this is JsonSyntaxException) {
            "数据异常"
        } else {
            AppContext.getString2(R.string.net_error)
        }
    }
    // Status 400 with no media type; the message is readable only through errorBody().
    return Response.error(400, ResponseBody.create(null, errorMsg))
}

fun <T1, T2> Throwable.toErrorPairResponse(): ResponsePair<T1, T2> {
    if (AppContext.isDebug()) {
        Log.e("rxjava-request-error:", cause?.toString() ?: message ?: "--")
    }
    val errorMsg = if (!NetworkRequests.isNetworkAvailable(AppContext.getContext())) {
        AppContext.getString2(R.string.net_not_available)
    } else {
        if (this is JsonSyntaxException) {
            "数据异常"
        } else {
            AppContext.getString2(R.string.net_error)
        }
    }
    // Both halves get the same message, so a caller can show either one.
    return ResponsePair<T1, T2>(
        response1 = Response.error(400, ResponseBody.create(null, errorMsg)),
        response2 = Response.error(400, ResponseBody.create(null, errorMsg))
    )
}

fun <T1, T2, T3> Throwable.toErrorTripleResponse(): ResponseTriple<T1, T2, T3> {
    if (AppContext.isDebug()) {
        Log.e("rxjava-request-error:", cause?.toString() ?: message ?: "--")
    }
    val errorMsg = if (!NetworkRequests.isNetworkAvailable(AppContext.getContext())) {
        AppContext.getString2(R.string.net_not_available)
    } else {
        if (this is JsonSyntaxException) {
            "数据异常"
        } else {
            AppContext.getString2(R.string.net_error)
        }
    }
    return ResponseTriple<T1, T2, T3>(
        response1 = Response.error(400, ResponseBody.create(null, errorMsg)),
        response2 = Response.error(400, ResponseBody.create(null, errorMsg)),
        response3 = Response.error(400, ResponseBody.create(null, errorMsg))
    )
}

fun Response<out BaseModel>.handleResponse(
    needFailHint: Boolean = true,
    failHintStr: String = "请求失败"
):Boolean{
    // A null body counts as failure.
    val isOk = body()?.isSuccess == true
    if (!isOk && needFailHint) {
        // A null body gives a null code, which is not -66, so the hint still shows.
        if(body()?.code!=-66){// code -66 gets no hint here
            ToastUtils.showToast(
                body()?.msg ?: if (errorBody() != null) {
                    errorBody()!!.string()
                } else failHintStr
            )
        }
    }
    return isOk
}

fun <T> Observable<T>.applySchedulers(): Observable<T> {
    // Upstream work runs on the IO pool and downstream callbacks run on the main thread.
    return this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
