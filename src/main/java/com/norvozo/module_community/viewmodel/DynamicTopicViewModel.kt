/*
 * Holds one topic's id, name and starting collect status, and sends two requests. setTopicId
 * stores the id and loads the detail at once, and the result is posted to topicLiveData as a
 * TopicState. collectTopic sends a state change and posts the caller's event only when the
 * response is handled as a success. The name and the starting collect status are only stored for
 * callers to read back.
 */
package com.norvozo.module_community.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norvozo.module_community.entity.result.DynamicTopicDetailResult
import com.tool.common.base.BaseViewModel
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.net.applySchedulers
import com.tool.common.net.handleResponse
import com.tool.common.net.toErrorResponse
import community.api.CommunityApi
import param.DynamicStateParam
import param.DynamicTopicDetailParam
import topicevent.TopicCollectEvent

/** One topic's page: its detail (7024, loaded when the id is set) and collecting it (7008). */
class DynamicTopicViewModel(application: Application) : BaseViewModel(application) {

    /** state 1: loaded (data null when the load failed). */
    class TopicState(private val state: Int, private val data: DynamicTopicDetailResult.TopicDetail?) {
        fun getState() = state
        fun getData() = data
    }

    /**
     * Null until setTopicId runs; a loadTopic before that sends a null id.
     */
    private var topicId: String? = null
    private var topicName: String? = null
    private var initCollectStatus: Int? = null
    private val topicLiveData = MutableLiveData<TopicState>()
    private val collectLiveData = SingleLiveEvent<TopicCollectEvent>()

    fun getTopicId() = topicId
    fun getTopicName() = topicName
    fun setTopicName(name: String?) {
        topicName = name
    }
    fun getInitCollectStatus() = initCollectStatus
    fun setInitCollectStatus(status: Int?) {
        initCollectStatus = status
    }
    fun getTopicLiveData(): LiveData<TopicState> = topicLiveData
    fun getCollectLiveData(): LiveData<TopicCollectEvent> = collectLiveData

    fun setTopicId(id: String?) {
        topicId = id
        // Loads again on every call, even when the id has not changed.
        loadTopic()
    }

    @SuppressLint("CheckResult")
    fun loadTopic() {
        // The id is read when the request is built, so a later setTopicId does not change a
        // request already sent.
        CommunityApi.getDynamicTopicDetail(DynamicTopicDetailParam().apply { topicId = this@DynamicTopicViewModel.topicId })
            .applySchedulers().onErrorReturn { it.toErrorResponse() }
            .subscribe {
                // onErrorReturn turns a thrown error into a response, so failures also reach here.
                // Observers then get state 1 with null data instead of no value.
                val ok = it.handleResponse()
                topicLiveData.value = TopicState(1, if (ok) (it.body() as DynamicTopicDetailResult?)?.data else null)
            }
    }

    /** Asks for the state in event; the event is posted once the server took it. */
    @SuppressLint("CheckResult")
    fun collectTopic(param: DynamicStateParam, event: TopicCollectEvent) {
        // On failure nothing is posted, so observers keep the collect state they last showed.
        CommunityApi.updateDynamicState(param)
            .applySchedulers().onErrorReturn { it.toErrorResponse() }
            .subscribe { if (it.handleResponse()) collectLiveData.value = event }
    }
}
