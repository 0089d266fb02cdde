/*
 * Shows one community topic as a collapsing header over an embedded post list, with collect and
 * share controls. The topic id comes from the fragment arguments and is stored in a ViewModel
 * scoped to the host activity, which loads the topic detail and sends back collect results through
 * LiveData. Loaded detail fills the header and sets the collect state. Collect clicks build a
 * request that flips the current status, and the result updates both collect buttons and the
 * cached detail. Scrolling the app bar shows or hides the title, collect icon and divider in the
 * top bar.
 */
package com.norvozo.module_community.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.AppBarLayout
import com.norvozo.module_community.R
import com.norvozo.module_community.databinding.FragmentDynamicTopicBinding
import com.norvozo.module_community.dialog.DynamicTopicShareDialog
import com.norvozo.module_community.utils.DateUtils
import com.norvozo.module_community.utils.TopicAnimHelper
import com.norvozo.module_community.viewmodel.DynamicTopicViewModel
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.entity.param.JumpToDynamicAddParam
import com.tool.common.entity.response.TopicItem
import com.tool.common.helper.IdleTaskQueue
import com.tool.common.util.ViewAnimator
import com.tool.common.util.ThrottleUtils
import param.DynamicStateParam
import kotlin.math.abs
import shareparam.TopicShareParam
import injector.ViewInjector
import topicevent.TopicCollectEvent
import com.norvozo.module_community.entity.result.DynamicTopicDetailResult.TopicDetail
import app.util.setGone
import app.util.setInvisible
import app.util.setVisible

class DynamicTopicFragment :
    BaseMVVMFragment<DynamicTopicViewModel>(R.layout.fragment_dynamic_topic) {

    companion object {
        /**
         * The caller's bundle should carry the topic id under "dynamic_topic_id", which
         * initTopicId reads.
         */
        fun newInstance(arg: Bundle) = DynamicTopicFragment().apply {
            arguments = arg
        }
    }

    private val binding by FragmentBindingDelegate(FragmentDynamicTopicBinding::class.java, false)

    /**
     * Last offset reported by the app bar. It starts at 0, the fully expanded position, and is
     * compared with each new offset to tell the scroll direction.
     */
    private var lastVerticalOffset = 0

    private fun initTopicId() {
        mViewModel?.setTopicId(arguments?.getString("dynamic_topic_id"))
    }

    /**
     * The supplied provider is ignored and the ViewModel is scoped to the activity, so its topic
     * id, name and collect state outlive this fragment's view and are shared with anything in the
     * same activity that asks for this class.
     */
    override fun initViewModel(provider: ViewModelProvider?) {
        val s = requireActivity()
        this.mViewModel = ViewModelProvider(s).get(DynamicTopicViewModel::class.java)

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view,savedInstanceState)
        // The topic id is set first because the add button, the share dialog and collect requests
        // all read it from the ViewModel; observers are attached last, after the views they write
        // to are set up.
        initTopicId()
        initViews()
        renderTopicFor()
        bindClicks()
        initAppBar()
        observeData()
        setupExtra()
    }


    private fun setupExtra(){

    }

    // 渲染帖子列表
    private fun renderTopicFor() {
        val postBundle = Bundle().apply {
            // Passes a fixed source code to the embedded post list.
            putInt("FROM_SOURCE", 6)
        }
        // The loading indicator stays up until the topic LiveData reports state 1.
        showLoading()
        childFragmentManager
            .beginTransaction()
            .replace(binding.flContainer.id, CommunityListFragment.newInstance(postBundle))
            .commitAllowingStateLoss()
    }


    private fun initViews() {
        val statusHeight = ViewInjector.getStatusBarHeight(requireActivity())
        binding.clContent.setPadding(0, statusHeight, 0, 0)

        if  (shouldShowTopBar()) {
            binding.dynamicAddButtonView.setVisible()
        } else {
            binding.dynamicAddButtonView.setGone()
        }

        // The title is pushed down only once layout has given the views their heights; with a 48px
        // bar and a 20px title it moves 24 + 10 = 34px, below the visible bar, until the app bar
        // collapses.
        IdleTaskQueue()
            .enqueue {
                binding.layoutTopTitle.tvTitle.translationY =
                    binding.layoutTopTitle.container.height / 2f + binding.layoutTopTitle.tvTitle.height / 2f
            }
            .register()

        binding.layoutTopTitle.ivCollect.setInvisible()
        binding.layoutTopTitle.viewBottomLine.setGone()
        binding.layoutTopTitle.ivShareIcon.setGone()
        binding.clCollect.setInvisible()
    }

    private fun shouldShowTopBar(): Boolean {
        return true
    }

    private fun initAppBar(){
        // The supplier builds a fresh param each time it is called, so it picks up the topic name
        // even if that loaded after setup.
        binding.dynamicAddButtonView.setJumpParamSupplier {
            JumpToDynamicAddParam().also {
                val shareList = ArrayList<TopicItem>()
                shareList.add(TopicItem().apply {
                    topicId = mViewModel?.getTopicId()
                    topicName = mViewModel?.getTopicName()
                })
                it.setTopicList(shareList)
            }
        }
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val appBarTotalScrollRange = appBarLayout?.totalScrollRange
            // The offset runs from 0 (expanded) to minus totalScrollRange (collapsed). With a
            // range of 300, moving from -250 to -300 grows the magnitude and reaches the range, so
            // the top bar is revealed; moving back from -300 to -280 shrinks it from the range, so
            // the top bar hides.
            if (abs(verticalOffset) > abs(lastVerticalOffset) && abs(verticalOffset) == appBarTotalScrollRange) {
                //top bar visible
                TopicAnimHelper.translateAndFade(
                    binding.layoutTopTitle.tvTitle,
                    binding.layoutTopTitle.container.height / 2f + binding.layoutTopTitle.tvTitle.height / 2f,
                    0f,
                    0f,
                    1f,
                    100L
                )

                binding.layoutTopTitle.ivCollect.setVisible()
                binding.layoutTopTitle.viewBottomLine.setVisible()
            } else if (abs(verticalOffset) < abs(lastVerticalOffset) && appBarTotalScrollRange == abs(
                    lastVerticalOffset
                )
            ) {
                //top bar gone
                TopicAnimHelper.translateAndFade(
                    binding.layoutTopTitle.tvTitle,
                    0f,
                    binding.layoutTopTitle.container.height / 2f + binding.layoutTopTitle.tvTitle.height / 2f,
                    1f,
                    0f,
                    150L
                )
                binding.layoutTopTitle.ivCollect.setInvisible()
                binding.layoutTopTitle.viewBottomLine.setGone()
            }

            // Saved after both checks so the next call compares against this offset.
            lastVerticalOffset = verticalOffset
        })
    }

    private fun bindClicks() {
        binding.clCollect.setOnClickListener {
            // A throttled repeat tap is dropped; the false argument means the request came from
            // the bottom collect button.
            if (!ThrottleUtils.isThrottledDefault(it))
                submitCollect(false)
        }
        binding.layoutTopTitle.ivLeftIcon.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.layoutTopTitle.ivShareIcon.setOnClickListener {
            DynamicTopicShareDialog(requireActivity())
                .apply {
                    val param = TopicShareParam().apply {
                        // The share URL is read from whatever topic detail is loaded now, and may
                        // be null if none is.
                        setShareUrl(mViewModel?.getTopicLiveData()?.value?.getData()?.shareUrl)
                        setTitle(mViewModel?.getTopicName())
                        setTopicId(mViewModel?.getTopicId())
                    }
                    setShareParam(param)
                }.show()
        }


        binding.layoutTopTitle.ivCollect.setOnClickListener {
            if (!ThrottleUtils.isThrottledDefault(it))
                submitCollect(true)

        }
    }

    private fun observeData() {
        mViewModel?.getTopicLiveData()?.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            val loadState = it.getState()
            val data = it.getData()
            // Only state 1 is handled: it hides the loading view and renders non-null data; other
            // states leave the screen unchanged.
            if (loadState == 1) {
                dismissLoading()
                if (data != null) {
                    //代表初始加载
                    if (mViewModel?.getInitCollectStatus() == null) {
                        mViewModel?.setInitCollectStatus(data.collectStatus)
                    }
                    mViewModel?.setTopicName(data.title)
                    renderTopic(data)

                }

            }
        }

        mViewModel?.getCollectLiveData()?.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            onCollectStateChanged(it)


        }

    }

    private fun onCollectStateChanged(result: TopicCollectEvent) {
        // The cached detail is changed in place so the next submitCollect reads the new status and
        // asks for the opposite one.
        val data = mViewModel?.getTopicLiveData()?.value
        if (result.isCollect()) {
            data?.getData()?.collectStatus = 1
        } else {
            data?.getData()?.collectStatus = 0
        }
        // Only the button that was tapped pulses: a top-bar tap pulses the top icon, any other
        // pulses the small bottom icon.
        updateCollectState(result.isCollect(), result.isTopCollect(), !result.isTopCollect())
    }


    private fun renderTopic(data: TopicDetail) {
        binding.tvTopicTitle.text = mViewModel?.getTopicName()
        binding.layoutTopTitle.tvTitle.text = mViewModel?.getTopicName()
        binding.tvScanCount.text = DateUtils.formatCount(data.viewCount, "0") + "次浏览"
        updateCollectState(data.collectStatus == 1, isBottomAnim = false, isTopAnim = false)

        if (!data.shareUrl.isNullOrEmpty())
            binding.layoutTopTitle.ivShareIcon.setVisible()
        else
            binding.layoutTopTitle.ivShareIcon.setGone()

        // The info block is hidden only when all four fields are null; any one present keeps it
        // shown.
        if (data.collectStatus == null && data.viewCount == null && data.shareUrl == null && data.title == null) {
            binding.clTopicInfo.setGone()
        } else {
            binding.clTopicInfo.setVisible()
        }


        binding.clCollect.setVisible()
    }

    private fun submitCollect(isTopCollect: Boolean): Boolean {
        // Returns true at once when no detail is loaded, so no request is sent.
        val data = mViewModel?.getTopicLiveData()?.value?.getData() ?: return true
        val result = TopicCollectEvent(
            mViewModel?.getTopicId(),
            data.collectStatus != 1,
            isTopCollect
        )
        val s = DynamicStateParam().apply {
            setType("TOPIC")
            setId(mViewModel?.getTopicId())
        }
        // The event goes with the request, and the collect LiveData later hands it to
        // onCollectStateChanged.
        mViewModel?.collectTopic(s, result)

        return false
    }

    private fun updateCollectState(
        isCollection: Boolean?,
        isTopAnim: Boolean,
        isBottomAnim: Boolean
    ) {
        // A null or false value takes the uncollected branch. Either way the label's width
        // animates to the measured width of the new text, and both icons are swapped to match.
        if (isCollection == true) {
            TopicAnimHelper.animateWidth(
                binding.tvCollect,
                binding.tvCollect.paint.measureText("已收藏").toInt(),
                null,
                {
                    binding.tvCollect.text = "已收藏"
                }
            )
            binding.ivCollectSmall.setImageResource(R.mipmap.dynamic_small_collection_yes)
            binding.layoutTopTitle.ivCollect.setImageResource(R.mipmap.dynamic_collection_yes)
        } else {
            TopicAnimHelper.animateWidth(
                binding.tvCollect,
                binding.tvCollect.paint.measureText("收藏").toInt(),
                {
                    binding.tvCollect.text = "收藏"
                },
                null
            )
            binding.ivCollectSmall.setImageResource(R.mipmap.dynamic_small_collection_no)
            binding.layoutTopTitle.ivCollect.setImageResource(R.mipmap.dynamic_collection_no)
        }

        // Each pulse runs only when its flag is set; a first render passes false for both, so
        // nothing pulses.
        if (isTopAnim)
            ViewAnimator.pulse(binding.layoutTopTitle.ivCollect)
        if (isBottomAnim)
            ViewAnimator.pulse(binding.ivCollectSmall)
    }

}
