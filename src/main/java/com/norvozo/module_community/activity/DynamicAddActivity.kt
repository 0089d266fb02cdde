package com.norvozo.module_community.activity

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvozo.module_community.fragment.DynamicAddFragment
import com.norvozo.module_community.fragment.DynamicArticleAddFragment
import com.norvozo.module_community.viewmodel.DynamicAddViewModel
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.entity.param.JumpToDynamicAddParam
import com.tool.common.util.TransientStore
import community.entity.ChannelItem
import model.UserInfo

/**
 * The editors: a picture or video post (add type 2 / 3) or an article (4). It opens on a new post
 * ("jumpToDynamicAddParam" from the add choice), on a post to edit or on a draft to finish (the item under
 * TransientStore "DYNAMIC_DETAIL_DATA"; "isDraft" for a draft; "type" 2 for an article).
 */
@Route(path = "/DynamicAddActivity/service")
class DynamicAddActivity : BaseMVVMActivity<DynamicAddViewModel>() {

    override fun initViews() {
        val vm = mViewModel ?: return
        if (supportFragmentManager.findFragmentById(android.R.id.content) != null) return
        val editing = TransientStore.take<UserInfo?>(KEY_DETAIL, null)?.data
        if (editing != null) {
            vm.editingItem = editing
            vm.addType = editing.type ?: editing.dynamicType ?: if (intent.getIntExtra("type", 1) == 2) 4 else 2
            if (intent.getBooleanExtra("isDraft", false)) vm.draftId = editing.trendsId else vm.editTrendsId = editing.trendsId
            if (editing.channelId != null) {
                vm.selectedChannelLiveData.value = ChannelItem().apply { id = editing.channelId; name = editing.channelName }
            }
        } else {
            val param = intent.getSerializableExtra("jumpToDynamicAddParam") as? JumpToDynamicAddParam
            vm.addType = param?.addType ?: 2
            vm.topicNames = param?.topicList?.mapNotNull { it.topicName } ?: emptyList()
        }
        val page: Fragment = if (vm.addType == 4) DynamicArticleAddFragment() else DynamicAddFragment()
        supportFragmentManager.beginTransaction().replace(android.R.id.content, page).commitNow()
    }

    companion object {
        const val KEY_DETAIL = "DYNAMIC_DETAIL_DATA"
    }
}
