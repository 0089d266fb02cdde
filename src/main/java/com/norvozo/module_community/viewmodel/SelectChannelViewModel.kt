/*
 * Loads the channel list for a selection screen and locates a given channel inside the nested
 * category list. loadChannelList shows the loading state, and postChannelList hides it and posts a
 * pair of a success flag and the channel list. Errors are mapped to a response by parseError, so
 * the loading state is also cleared on failure. findChannelPosition works only on the list it is
 * given and does not touch the network path.
 */
package com.norvozo.module_community.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.text.TextUtils
import com.norvozo.module_community.entity.result.ChannelListResult
import com.norvozo.util_base_module.utils.ListUtils
import com.tool.common.base.BaseViewModel
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.net.applySchedulers
import com.tool.common.net.handleResponse
import com.tool.common.net.toErrorResponse
import community.api.CommunityApi
import community.entity.ChannelItem
import community.entity.ChannelListData
import retrofit2.Response

class SelectChannelViewModel(application: Application) : BaseViewModel(application) {
    var dynamicAddViewModel: DynamicAddViewModel? = null
    val channelListLiveData = SingleLiveEvent<Pair<Boolean, List<ChannelItem>?>>()

    @SuppressLint("CheckResult")
    fun loadChannelList() {
        showLoading()
        CommunityApi.getChannelList().applySchedulers().onErrorReturn(this::parseError)
            .doOnNext(this::postChannelList)
            .subscribe()
    }

    private fun postChannelList(response: Response<ChannelListResult>) {
        hideLoading()
        val success = response.handleResponse(true)
        val result = response.body()
        val channelData: ChannelListData? = result?.data
        // The second value is null whenever the body or its data is absent, so observers must
        // check it as well as the flag.
        channelListLiveData.postValue(Pair(success, channelData?.channelList))
    }

    private fun parseError(it: Throwable): Response<ChannelListResult> {
        return it.toErrorResponse()
    }

    /**
     * Returns the (group index, child index) of [channelCategory] inside [channelList], or (-1, -1) if not found.
     */
    fun findChannelPosition(channelList: List<ChannelItem>,channelCategory: ChannelItem?): Pair<Int, Int> {
        // A missing channel, or one with an empty id, cannot match anything, so it returns the
        // not-found pair without scanning.
        if (channelCategory == null || TextUtils.isEmpty(channelCategory.id)) {
            return Pair(-1, -1)
        }
        channelList.forEach {
            val childItemList = it.children
            if (ListUtils.size(childItemList) > 0) {
                childItemList?.forEach { item ->
                    if (TextUtils.equals(channelCategory.id, item.id)) {
                        // indexOf returns the first equal element, so if entries repeat, the first
                        // match's index is reported; a match on the second child of the third
                        // group gives (2, 1).
                        return Pair(
                            channelList.indexOf(it),
                            childItemList.indexOf(item)
                        )
                    }
                }
            }
        }
        return Pair(-1, -1)
    }

}
