/*
 * Sends collect and like requests for an item and reports each new state through its own
 * SingleLiveEvent. Each action keeps its own in-flight flag, so a second tap while a request is
 * pending is dropped rather than queued.
 */
package com.norvozo.module_community.presenter

import android.content.Context
import community.api.CommunityApi
import com.tool.common.base.BaseActivity
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.net.applySchedulers
import com.tool.common.net.handleResponse
import com.tool.common.net.toErrorResponse
import param.DynamicStateParam
import param.LikeParam

class DynamicInteractPresenter (val context: Context){

    val collectDynamicLiveData = SingleLiveEvent<Boolean>()
    /**
     * Cleared in the subscriber after every response, including errors converted by onErrorReturn,
     * so a failure does not leave the guard stuck.
     */
    private var collectRequesting = false
    fun collect(reqParam: DynamicStateParam, isCollect: Boolean) {
        if (collectRequesting) return
        collectRequesting = true

        CommunityApi.updateDynamicState(reqParam).applySchedulers()
            .onErrorReturn {
                it.toErrorResponse()
            }.subscribe {
                // On success it publishes the requested state, true for collect and false for
                // uncollect. On failure nothing is emitted.
                if (it.handleResponse(true, if (isCollect) "收藏失败" else "取消收藏失败")) {
                    collectDynamicLiveData.value = isCollect
                }
                collectRequesting = false
            }
    }


    private fun showLoading() {
        // These loader helpers act only when the context is a BaseActivity.
        if (context is BaseActivity) {
            (context as BaseActivity).showLoading()
        }
    }

    private fun hideLoading() {
        if (context is BaseActivity) {
            (context as BaseActivity).hideLoading()
        }
    }


    val clickPraiseDynamicLiveData = SingleLiveEvent<Boolean>()
    private var praiseRequesting = false
    /**
     * Works like collect but with its own flag, so a pending like does not block a collect
     * request.
     */
    fun clickPraise(reqParam: LikeParam, isClickPraise: Boolean) {
        if (praiseRequesting) return
        praiseRequesting = true
        CommunityApi.likeTarget(reqParam).applySchedulers()
            .onErrorReturn {
                it.toErrorResponse()
            }.subscribe {
                if (it.handleResponse(true, if (isClickPraise) "点赞失败" else "取消点赞失败")) {
                    clickPraiseDynamicLiveData.value = isClickPraise
                }
                praiseRequesting = false
            }
    }
}
