/*
 * Loads the community home article list and publishes the result through a single-shot live event.
 * Each request is kept in a composite disposable, which is cleared when the ViewModel is cleared.
 */
package com.norvozo.module_community.viewmodel

import android.app.Application
import com.norvozo.module_community.entity.result.CommunityHomeDynamicListResult
import com.tool.common.base.BaseViewModel
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.net.applySchedulers
import com.tool.common.net.handleResponse
import com.tool.common.net.toErrorResponse
import param.CommunityHomeParam
import community.api.CommunityApi
import io.reactivex.disposables.CompositeDisposable
import model.ArticleList

class CommunityArticleViewModel(application: Application) : BaseViewModel(application) {
    val articleListLiveData: SingleLiveEvent<ArticleList> = SingleLiveEvent()
    private val articleRequests = CompositeDisposable()


    fun loadArticleList(param: CommunityHomeParam) {
        // onErrorReturn turns stream errors into an error response, so doOnNext still runs and the
        // stream does not end in onError.
        articleRequests.add(CommunityApi.getCommunityHomeDynamicList(param).applySchedulers()
            .onErrorReturn { it.toErrorResponse() }
            .doOnNext {
                // When handleResponse reports failure, null is posted so that observers still get
                // a value.
                articleListLiveData.postValue(if (it.handleResponse(true)) (it.body() as CommunityHomeDynamicListResult?)?.data?.articleList else null)
            }.subscribe())
    }

    override fun onCleared() {
        // Clearing disposes any request still in flight, so no result is posted after the
        // ViewModel is gone.
        articleRequests.clear()
        super.onCleared()
    }


}
