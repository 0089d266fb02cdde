/*
 * Fetches the current user's info over the network and stores it through the user manager. Both
 * entry points turn any thrown error into an error response with onErrorReturn, so their doOnNext
 * handler runs on failure as well as success. requestUser then runs one action either way.
 * requestUserWithCallbacks routes the outcome to a success consumer with the user data or an error
 * consumer with a message.
 */
package com.tool.common.user

import callback.Action
import com.tool.common.net.NetApi
import com.tool.common.net.applySchedulers
import com.tool.common.net.handleResponse
import com.tool.common.net.toErrorResponse
import com.tool.common.user.entity.UserModel
import com.tool.common.user.entity.UserResult
import com.tool.common.util.optional.ValueConsumer
import retrofit2.Response

class UserApi {
    companion object {
        fun requestUser( action: Action? = null) {
            NetApi.getUserInfo()
                    .applySchedulers()
                    .onErrorReturn(::toErrorResponse)
                    .doOnNext {
                        // The action runs after the response is handled whether or not it
                        // succeeded, so callers can use it as a completion hook.
                        handleUserResponse(action,it)
                    }
                    .subscribe()
        }

        private fun toErrorResponse(it: Throwable): Response<UserResult> = it.toErrorResponse()

        private fun handleUserResponse(action: Action?, response: Response<UserResult>) {
            // The user model is updated only for a response that handleResponse accepts.
            if (response.handleResponse(false)) {
                UserManager.instance.updateUserModel(response.body()?.data)
            }
            action?.call()
        }

        /**
         * 请求用户信息，带成功和失败回调
         * @param successAction 成功时的回调，携带UserModel
         * @param errorAction 失败时的回调，携带错误信息
         */
        fun requestUserWithCallbacks(
            successAction: ValueConsumer<UserModel>? = null,
            errorAction: ValueConsumer<String>? = null
        ) {
            NetApi.getUserInfo()
                .applySchedulers()
                .onErrorReturn(::toErrorResponseForModel)
                .doOnNext {
                    handleModelResponse(successAction, errorAction, it)
                }
                .subscribe()
        }

        private fun toErrorResponseForModel(it: Throwable): Response<UserResult> = it.toErrorResponse()

        private fun handleModelResponse(
            successAction: ValueConsumer<UserModel>?,
            errorAction: ValueConsumer<String>?,
            response: Response<UserResult>
        ) {
            if (response.handleResponse(false)) {
                UserManager.instance.updateUserModel(response.body()?.data)
                // The consumer receives the body's data as is, which may be null even when the
                // response is accepted.
                successAction?.accept(response.body()?.data)
            } else {
                // 请求失败，处理错误信息
                val errorMsg = response.body()?.msg ?: response.errorBody()?.string()
                errorAction?.accept(errorMsg)
            }
        }
    }
}
