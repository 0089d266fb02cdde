/*
 * Holds the state for the dynamic detail screen: it resolves the scene number for a request and
 * loads pages of the video dynamic detail list. requestDynamicDetail starts the CommunityApi call
 * and hands every response, including errors turned into responses, to handleDetailResponse. That
 * handler posts a DynamicDetailState tagged with the page number to
 * videoDynamicDetailListLiveData.
 */
package com.norvozo.module_community.viewmodel

import android.app.Application
import android.text.TextUtils
import com.norvozo.module_community.entity.result.VideoDynamicDetailListResult
import com.norvozo.util_base_module.utils.NumberUtils
import com.tool.common.base.BaseViewModel
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.net.applySchedulers
import com.tool.common.net.handleResponse
import com.tool.common.net.toErrorResponse
import param.OptionalWrapper
import detail.DynamicDetailInfo
import state.DynamicDetailState
import community.api.CommunityApi
import retrofit2.Response

class DynamicDetailActivityViewModel(application: Application) : BaseViewModel(application) {
    /**
     * 获取详情页用户是否可继续输入评论
     */
    val userInputEnableLiveData = SingleLiveEvent<Boolean>()

    /**
     * 动态详情列表请求
     */
    val videoDynamicDetailListLiveData =
            SingleLiveEvent<DynamicDetailState>()

    /**
     * A numeric tabScene takes precedence; otherwise the source value is mapped, so tabScene "abc"
     * with source 3 gives 8, while a null or unlisted source gives 7.
     */
    fun getSceneType(dynamicDetailFrom: Int?, tabScene: String?): Int {
        if (!TextUtils.isEmpty(tabScene)) {
            // -19898 is the fallback returned when tabScene is not a number
            val scene = NumberUtils.parseIntOrDefault(tabScene, -19898)
            if (scene != -19898) {
                return scene
            }
        }
        return when (dynamicDetailFrom) {
            1, 14, 15, 16 -> 7
            3 -> 8
            18, 20 -> 9
            2, 5 -> 2
            4 -> 3
            11 -> 4
            12 -> 5
            23 -> 10
            24 -> 11
            else -> 7
        }
    }

    fun requestDynamicDetail(
        reqParam: OptionalWrapper
    ) {
        // Only the first page shows the loading state; later pages load without it.
        if(reqParam.pageNo==1){
            showLoading()
        }
        // onErrorReturn converts a failed call into an error Response, so the handler below also
        // runs on failure instead of the stream ending with an error.
        CommunityApi.getVideoDynamicDetailList(reqParam).applySchedulers()
                .onErrorReturn { it.toErrorResponse() }
                .doOnNext {
                    handleDetailResponse(this,reqParam,it)
                }.subscribe()
    }

    private fun  handleDetailResponse(viewModel: DynamicDetailActivityViewModel,reqParam: OptionalWrapper,response:  Response<VideoDynamicDetailListResult>){
        // Loading is hidden for every page and outcome, even when it was never shown.
        viewModel.hideLoading()
        val success = response.handleResponse(true)
        val data: DynamicDetailInfo? = response.body()?.data
        if (success) {
            viewModel.videoDynamicDetailListLiveData
                    .postValue(
                            DynamicDetailState(
                                    reqParam.pageNo,
                                    data

                            )

                    )
        } else {
            // A failed page still posts a state carrying its page number and null data, so
            // observers can tell which page failed.
            viewModel.videoDynamicDetailListLiveData
                    .postValue(DynamicDetailState(reqParam.pageNo, null))
        }
    }

}
