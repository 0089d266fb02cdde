package com.norvozo.module_community.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.tool.common.base.BaseViewModel

/**
 * App-scoped: MainActivity posts the first-level tab code of its "community_tab" extra, and the
 * community home switches to the tab with that code.
 */
class CommunityTabSwitchViewModel(application: Application) : BaseViewModel(application) {
    val switchTabLiveData = MutableLiveData<String?>()

    fun switchTab(tabCode: String?) {
        switchTabLiveData.postValue(tabCode)
    }
}
