/*
 * Fetches a topic collection list for a dynamic and publishes it once through a single-event live
 * data, tagged with the position from the request parameters. parseError turns a thrown error into
 * an error response, so postResult runs for failures as well as successes. Observers then get a
 * result object whose data is null when the response is not successful.
 */
package com.norvozo.module_community.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import com.norvozo.module_community.entity.result.DynamicTopicCollectionListResult
import com.tool.common.base.BaseViewModel
import com.tool.common.entity.response.BaseModel
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.net.applySchedulers
import com.tool.common.net.handleResponse
import com.tool.common.net.toErrorResponse
import community.api.CommunityApi
import community.bean.TopicCollectionResult
import community.entity.TopicCollectionListData
import param.DynamicListParam
import retrofit2.Response

class DynamicTopicCollectionViewModel(application: Application) : BaseViewModel(application) {
    val topicCollectionListLiveData = SingleLiveEvent<TopicCollectionResult>()

    @SuppressLint("CheckResult")
    fun requestTopicCollectionList(reqParam: DynamicListParam) {
        CommunityApi.getDynamicTopicCollectionList(reqParam).applySchedulers().onErrorReturn(this::parseError)
            .doOnNext { postResult(reqParam, it) }
            .subscribe()
    }

    private fun postResult(reqParam: DynamicListParam, response: Response<out BaseModel>) {
        val success = response.handleResponse(true)
        val listResult = response.body() as DynamicTopicCollectionListResult?
        val data: TopicCollectionListData? = listResult?.data
        topicCollectionListLiveData.postValue(
            TopicCollectionResult(
                reqParam.position,
                if (success) data else null
            )
        )
    }

    private fun parseError(it: Throwable): Response<DynamicTopicCollectionListResult> {
        return it.toErrorResponse()
    }
}
