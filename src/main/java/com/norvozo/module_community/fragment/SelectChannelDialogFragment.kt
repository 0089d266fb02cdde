/*
 * Shows a bottom-sheet picker with categories on the left and their channels on the right, and
 * returns the chosen channel through DynamicAddViewModel. Both view models come from a
 * ViewModelProvider built on mContext rather than on this fragment, so the posted choice reaches
 * other observers of that shared model. initData reads the preselected channel before the views
 * are built. The first onResume then starts the channel load. Its observer fills the left list and
 * opens the category that holds the preselected channel, or the first one, and the confirm action
 * posts the channel adapter's current selection and closes the dialog.
 */
package com.norvozo.module_community.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.norvozo.module_community.R
import com.norvozo.module_community.adpter.ChannelCategoryAdapter
import com.norvozo.module_community.adpter.ChannelSelectAdapter
import com.norvozo.module_community.databinding.FragmentDynamicSelectChannelBinding
import com.norvozo.module_community.viewmodel.DynamicAddViewModel
import com.norvozo.module_community.viewmodel.SelectChannelViewModel
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.norvozo.util_base_module.utils.ListUtils
import com.norvozo.util_base_module.utils.ScreenUtils
import com.tool.common.base.BaseBottomDialogFragment
import com.tool.common.manager.RefreshListHelper
import com.tool.common.ui.decoration.UltraSpaceItemDecoration
import app.util.setGone
import app.util.setVisible
import app.util.toPx
import community.entity.ChannelItem
import com.tool.common.util.optional.ValueConsumer

/**
 * 描述：频道分类选择器
 */
class SelectChannelDialogFragment : BaseBottomDialogFragment() {
    private val categoryAdapter: ChannelCategoryAdapter by lazy {
        ChannelCategoryAdapter(mContext)
    }
    private val channelAdapter: ChannelSelectAdapter by lazy {
        ChannelSelectAdapter(mContext)
    }
    /**
     * Null until initData runs, and every use goes through ?., so calls made earlier do nothing.
     */
    private var selectChannelViewModel: SelectChannelViewModel? = null

    private lateinit var leftListLoadHelper: RefreshListHelper<ChannelItem>
    private lateinit var rightListLoadHelper: RefreshListHelper<ChannelItem>

    /**
     * Makes onResume fetch the list once per fragment instance, not each time the dialog returns
     * to the foreground.
     */
    private var isFirstLoad = true

    private val binding by FragmentBindingDelegate<FragmentDynamicSelectChannelBinding>(
        FragmentDynamicSelectChannelBinding::class.java,
        false
    )

    /**
     * Channel passed in through the arguments. It decides which category opens first, but it is
     * preselected only when DynamicAddViewModel reports it as available.
     */
    private var selectedChannel: ChannelItem? = null

    companion object {
        fun newInstance(bundle: Bundle) =
            SelectChannelDialogFragment().also { dialogFragment ->
                dialogFragment.arguments = bundle
            }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_dynamic_select_channel
    }

    override fun getDialogHeight(): Int {
        // Scales the height by 557/812. For example, a 1624 px screen gives 1624 * 557 / 812 =
        // 1114 px. Multiplying first keeps integer division from turning the ratio into zero.
        return ScreenUtils.getScreenHeight() * 557 / 812
    }

    override fun initData() {
        selectChannelViewModel =
            ViewModelProvider(mContext).get(SelectChannelViewModel::class.java)
        selectChannelViewModel?.dynamicAddViewModel =
            ViewModelProvider(mContext).get(DynamicAddViewModel::class.java)
        // Must run before initViews, which reads selectedChannel to preset the channel adapter.
        readArguments()
        initViews()
        observeViewModel()
        bindListeners()
    }

    private fun initViews() {
        binding.commonTitleView.setLeftTextVisibility(View.VISIBLE)
        binding.rvRight.addItemDecoration(
            UltraSpaceItemDecoration.Builder()
                .setSpace(15.toPx(), 0)
                .build()
        )
        binding.rvLeft.adapter = categoryAdapter
        binding.rvRight.adapter = channelAdapter
        // If the channel is unavailable, the adapter starts with no selection and the confirm text
        // stays grey.
        if (selectChannelViewModel?.dynamicAddViewModel?.isChannelAvailable(selectedChannel) == true) {
            channelAdapter.mSelectChannel = selectedChannel
        }
        leftListLoadHelper =
            RefreshListHelper<ChannelItem>(mContext, null, binding.rvLeft, categoryAdapter)
        rightListLoadHelper =
            RefreshListHelper<ChannelItem>(mContext, null, binding.rvRight, channelAdapter)
    }

    private fun bindListeners() {
        binding.commonTitleView.leftTextClickAction = ValueConsumer { dismissAllowingStateLoss() }
        binding.commonTitleView.rightTextClickAction = ValueConsumer {
            // With nothing selected, a confirm tap is ignored and the dialog stays open.
            val mSelectChannel = channelAdapter.mSelectChannel ?: return@ValueConsumer
            // postValue hands the channel to observers on the main thread later, after the dialog
            // has begun closing.
            selectChannelViewModel?.dynamicAddViewModel?.selectedChannelLiveData?.postValue(mSelectChannel)
            dismissAllowingStateLoss()
        }
        categoryAdapter.setOnItemClickListener { _, _, position -> selectCategory(position) }
        channelAdapter.setOnItemClickListener { _, _, position ->
            val channelItem = ListUtils.getOrNull(channelAdapter.data, position)
            if (channelItem != null) {
                channelAdapter.mSelectChannel = channelItem
                // Redraws every row so that all rows reflect the new mSelectChannel, not only the
                // tapped one.
                channelAdapter.notifyDataSetChanged()
                updateConfirmButton()
            }
        }
    }

    private fun observeViewModel() {
        selectChannelViewModel?.getLoadingState()?.observe(this, Observer { show ->
            if (show == null) return@Observer
            if (show) {
                showLoading()
            } else {
                hideLoading()
            }
        })

        selectChannelViewModel?.channelListLiveData?.observe(this, Observer { pair ->
            val result = pair?.first
            val data = pair?.second
            // A false or missing result, including a null pair, closes the dialog instead of
            // showing an empty picker.
            if (result == true) {
                leftListLoadHelper.onDataLoaded(1, data)
                if (ListUtils.size(data) > 0) {
                    binding.clRight.setVisible()
                    val positionPair = selectChannelViewModel?.findChannelPosition(data!!, selectedChannel)
                    val leftPosition = positionPair?.first
                    val rightPosition = positionPair?.second
                    // findChannelPosition gives (category, channel) indices. Any null or negative
                    // index falls back to category 0.
                    if (leftPosition == null || rightPosition == null || leftPosition < 0 || rightPosition < 0) {
                        selectCategory(0)
                    } else {
                        selectCategory(leftPosition)
                    }
                    // Runs after the category switch so the confirm colour matches the selection
                    // the channel adapter holds.
                    updateConfirmButton()
                } else {
                    // An empty category list hides the right-hand panel.
                    binding.clRight.setGone()
                }
            } else {
                dismissAllowingStateLoss()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        if (isFirstLoad) {
            isFirstLoad = false
            selectChannelViewModel?.loadChannelList()
        }
    }

    private fun readArguments() {
        val args = arguments
        if (args != null) {
            // The caller must store the channel under this key. A missing key or a value of
            // another type leaves selectedChannel null.
            val serializable = args.getSerializable("SELECT_CHANNEL_BEAN")
            selectedChannel = serializable as? ChannelItem
        }
    }

    /**
     * When getOrNull gives null, nothing changes. Otherwise the right list is replaced with that
     * category's children and the left row is marked as selected.
     */
    private fun selectCategory(position: Int) {
        val categoryItem = ListUtils.getOrNull(categoryAdapter.data, position)
        if (categoryItem != null) {
            rightListLoadHelper.onDataLoaded(1, categoryItem.children)
            categoryAdapter.mSelectPosition = position
            categoryAdapter.notifyDataSetChanged()
        }
    }

    private fun updateConfirmButton() {
        // Dark text marks the confirm action as usable and grey as not, while the tap itself is
        // checked separately.
        if (channelAdapter.mSelectChannel != null) {
            binding.commonTitleView.setRightTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.color_FF333333
                )
            )
        } else {
            binding.commonTitleView.setRightTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.color_FF999999
                )
            )
        }
    }


}
