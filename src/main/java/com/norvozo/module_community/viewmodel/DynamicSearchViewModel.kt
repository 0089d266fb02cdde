package com.norvozo.module_community.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.norvozo.module_community.entity.result.SearchUserResult
import com.tool.common.base.BaseViewModel
import com.tool.common.entity.response.DynamicRecommendListResult
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.net.applySchedulers
import com.tool.common.net.handleResponse
import com.tool.common.net.toErrorResponse
import com.tool.common.storage.cache.CacheManager
import com.tool.common.util.GsonUtils
import community.api.CommunityApi
import entity.SearchHistory
import entity.UserItem
import param.DynamicListParam
import param.NetRequestParam
import param.SearchUserParam
import state.ListLoadResult
import state.SearchInputEvent

/** The community search: the words typed, the history, users (7031), dynamics (7054) and follows (7048, 8299/8600). */
class DynamicSearchViewModel(application: Application) : BaseViewModel(application) {
    /** A history word tapped. */
    val selectedWord = MutableLiveData<String>()
    /** true: the history changed and is shown again. */
    val clearEvent = MutableLiveData<Boolean>()
    val searchInput = MutableLiveData<SearchInputEvent>()
    val searchClearEvent = MutableLiveData<Boolean>()
    val searchUserResult = MutableLiveData<ListLoadResult>()
    /** The first users found, for the comprehensive page's strip. */
    val suggestedUsers = MutableLiveData<SearchUserResult.SearchUserList?>()
    /** The page asked for and the dynamics found (null on failure). */
    val searchDynamicResult = MutableLiveData<Pair<Int, List<model.DraftItem>?>>()
    val companyFollowEvent = SingleLiveEvent<Pair<String, Boolean>>()
    val userFollowEvent = SingleLiveEvent<Triple<String, Boolean, Int>>()

    /** The result page shown: 1 comprehensive, 2 users. */
    var searchType = 1
        private set

    /** Runs a search for the result page shown; a blank word is not sent. Returns whether it ran. */
    fun search(text: String?): Boolean {
        val word = text?.trim()
        if (word.isNullOrEmpty()) return false
        saveHistory(word)
        searchInput.value = SearchInputEvent(word, searchType)
        return true
    }

    /** Another result page is shown: it gets the word searched. */
    fun selectResultPage(type: Int) {
        searchType = type
        searchInput.value?.text?.let { searchInput.value = SearchInputEvent(it, type) }
    }

    /** The box was emptied: results are dropped and the history shows again. */
    fun clearSearch() {
        searchClearEvent.value = true
        clearEvent.value = true
    }

    private fun saveHistory(word: String) {
        val words = GsonUtils.fromJson(CacheManager.getInstance().getString(CACHE_KEY), SearchHistory::class.java)?.words
            ?: mutableListOf()
        words.remove(word)
        words.add(0, word)
        while (words.size > MAX_HISTORY) words.removeAt(words.size - 1)
        CacheManager.getInstance().putString(CACHE_KEY, GsonUtils.toJson(SearchHistory().apply { this.words = words }))
    }

    @SuppressLint("CheckResult")
    fun searchUsers(param: SearchUserParam) {
        CommunityApi.searchUser(param).applySchedulers().onErrorReturn { it.toErrorResponse() }
            .subscribe {
                val ok = it.handleResponse(false)
                val data = (it.body() as SearchUserResult?)?.data
                searchUserResult.value = ListLoadResult(param.page, ok, data)
                if (param.page == 1) suggestedUsers.value = if (ok) data else null
            }
    }

    @SuppressLint("CheckResult")
    fun searchDynamics(keyword: String?, page: Int) {
        val param = DynamicListParam().apply { this.keyword = keyword; pageNum = page }
        CommunityApi.getRecommendListByType(param, 8).applySchedulers().onErrorReturn { it.toErrorResponse() }
            .subscribe {
                val ok = it.handleResponse(false)
                searchDynamicResult.value = page to if (ok) (it.body() as DynamicRecommendListResult?)?.data.orEmpty() else null
            }
    }

    /** Follows or unfollows a found user (7048) or company (8299 / 8600), by the state the row shows. */
    @SuppressLint("CheckResult")
    fun toggleFollow(item: UserItem) {
        if (item.isCompany) {
            val id = item.companyId ?: return
            val follow = !item.isFollowed
            (if (follow) CommunityApi.followCompany(id) else CommunityApi.unfollowCompany(id))
                .applySchedulers().onErrorReturn { it.toErrorResponse() }
                .subscribe { if (it.handleResponse()) companyFollowEvent.value = id to follow }
            return
        }
        val id = item.userId ?: return
        val status = item.followType ?: 0
        val follow = if (item.isOfficial) !item.isFollowed else status != 1 && status != 2
        CommunityApi.postNetRequest(NetRequestParam().apply { userId = id; type = if (follow) "follow" else "cancel" })
            .applySchedulers().onErrorReturn { it.toErrorResponse() }
            .subscribe { if (it.handleResponse()) userFollowEvent.value = Triple(id, follow, status) }
    }

    companion object {
        const val CACHE_KEY = "DYNAMIC_SEARCH_CACHE_KEY"
        private const val MAX_HISTORY = 20
    }
}
