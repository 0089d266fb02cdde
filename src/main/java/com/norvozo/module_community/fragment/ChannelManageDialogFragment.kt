package com.norvozo.module_community.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_community.R
import com.norvozo.module_community.databinding.DynamicLayoutItemRecommendChannelFirstLevelBinding
import com.norvozo.module_community.databinding.FragmentDynamicChannelManageBinding
import com.norvozo.module_community.viewmodel.CommunityChildViewModel
import com.tool.common.util.optional.ValueConsumer
import tab.CommunityTabBean

/**
 * My channels (CHANNEL_TAB_LIST, "全站" first) to reorder or remove, and the channels of the
 * first-level tab by group to add. "完成" hands the list back to the child tab page under
 * [RESULT_KEY] ("CHANNEL_LIST", an ArrayList of ChannelItem) and closes.
 */
class ChannelManageDialogFragment : DialogFragment() {

    private var binding: FragmentDynamicChannelManageBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Light_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentDynamicChannelManageBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        val childViewModel = ViewModelProvider(requireParentFragment())[CommunityChildViewModel::class.java]
        @Suppress("UNCHECKED_CAST")
        val myTabs = arguments?.getSerializable("CHANNEL_TAB_LIST") as? ArrayList<CommunityTabBean>
        binding.dynamicMyChannelView.setChannels(ArrayList(myTabs.orEmpty()))
        binding.commonTitleView.setTitleText("频道管理")
        binding.commonTitleView.setRightText("完成")
        binding.commonTitleView.setRightTextVisibility(View.VISIBLE)
        binding.commonTitleView.rightTextClickAction = ValueConsumer {
            val channels = ArrayList(binding.dynamicMyChannelView.channels.map { childViewModel.tabToChannelBean(it) })
            parentFragmentManager.setFragmentResult(RESULT_KEY, bundleOf("CHANNEL_LIST" to channels))
            dismiss()
        }
        binding.commonTitleView.leftIconClickAction = ValueConsumer { dismiss() }

        val groups = childViewModel.getFilteredTabs().orEmpty().groupBy { it.firstLevelName }.toList()
        binding.groupRecommend.visibility = if (groups.isEmpty()) View.GONE else View.VISIBLE
        binding.rvRecommendList.layoutManager = LinearLayoutManager(context)
        binding.rvRecommendList.adapter = object : BaseQuickAdapter<Pair<String?, List<CommunityTabBean>>, BaseViewHolder>(
            R.layout.dynamic_layout_item_recommend_channel_first_level, groups.toMutableList()
        ) {
            override fun convert(holder: BaseViewHolder, item: Pair<String?, List<CommunityTabBean>>) {
                val itemView = DynamicLayoutItemRecommendChannelFirstLevelBinding.bind(holder.itemView).recommendChannelItem
                itemView.setData(item.first, item.second)
                itemView.clickAction = { binding.dynamicMyChannelView.addChannel(it) }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        const val RESULT_KEY = "CHANNEL_MANAGE_RESULT"

        fun newInstance(bundle: Bundle) = ChannelManageDialogFragment().apply { arguments = bundle }
    }
}
