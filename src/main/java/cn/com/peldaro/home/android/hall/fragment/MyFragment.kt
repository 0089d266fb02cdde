/*
 * Binds the mine tab to the activity-wide MainViewModel. Every reload goes through the refresh
 * layout's listener to loadMyTab. Each result arrives on myTabDataLiveData, which stamps
 * lastRefreshTime and fills the views through bindTabData. Nickname edits go from InputDialog to
 * updateNickname behind a loading state, which closes when nicknameEdit posts; a success reloads
 * the tab. The uploaded avatar comes back on uploadAvatarLiveData. The click listeners reach the
 * view model through mViewModel, which observeViewModel assigns; until then their calls do
 * nothing.
 */
package cn.com.peldaro.home.android.hall.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.util.setGone
import app.util.setVisible
import cn.com.peldaro.home.android.R
import cn.com.peldaro.home.android.databinding.FragmentMyBinding
import cn.com.peldaro.home.android.hall.viewmodel.MainViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.dialog.InputDialog
import com.tool.common.entity.response.MyTabData
import com.tool.common.fresco.util.FrescoUtils
import com.tool.common.manager.LaunchManager
import com.tool.common.manager.RouterManager
import com.tool.common.user.UserManager
import com.tool.common.util.ToastUtils
import injector.ViewInjector

/**
 * The mine tab: profile, honours, balances, community counters and functions from op 8006, with
 * avatar and nickname editing. Reloads when shown again, at most once every 5 seconds.
 */
class MyFragment : BaseMVVMFragment<MainViewModel>(R.layout.fragment_my) {

    /**
     * The false argument is passed on to the delegate as given; its meaning lives in
     * FragmentBindingDelegate.
     */
    private val binding by FragmentBindingDelegate(FragmentMyBinding::class.java, false)

    /**
     * Holds the last non-null tab data, so the nickname dialog can start from the nickname shown
     * on screen.
     */
    private var myTabData: MyTabData? = null
    /**
     * Stamped when data arrives, not when a reload starts. It starts at 0, so the first time the
     * tab comes to the foreground it always reloads.
     */
    private var lastRefreshTime = 0L

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewInjector.inject(binding.toolbar)
        bindListeners()
        observeViewModel()
    }

    override fun onForegroundChanged(isForeground: Boolean?) {
        // A null flag counts as not foreground. Example: data arrived at 10000 ms, so coming back
        // at 13000 ms does nothing, while coming back at 15000 ms (10000 + 5000, since the check
        // is >=) reloads.
        if (isForeground == true && System.currentTimeMillis() >= lastRefreshTime + 5000L) {
            refreshData()
        }
    }

    /** Re-tap of the tab: back to the top and reload. */
    fun onTabReselected() {
        binding.appBarLayout.setExpanded(true)
        refreshData()
    }

    private fun refreshData() {
        // Starts the pull-to-refresh animation; the listener set in bindListeners then asks the
        // view model for the tab data.
        binding.refreshLayout.autoRefresh()
    }

    private fun bindListeners() {
        binding.setIcon.setOnClickListener { RouterManager.Navigator.openSupport() }
        binding.serviceIcon.setOnClickListener {
            RouterManager.Dialer.dial(requireActivity(), LaunchManager.instance.getLaunchModel()?.service_tel)
        }
        binding.editIcon.setOnClickListener { mViewModel?.requestPermissionsAndPick(this) }
        binding.headImage.setOnClickListener {
            ARouter.getInstance().build("/HomePageActivity/service")
                .withString("user_id", UserManager.get().getUserId()).navigation(requireActivity())
        }
        binding.editText.setOnClickListener {
            ARouter.getInstance().build("/PersonProfileEditActivity/service").navigation(requireActivity())
        }
        binding.nickText.setOnClickListener { onNicknameEdit() }
        // Only pull-to-refresh is used; the tab has no paging.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { mViewModel?.loadMyTab() }
    }

    private fun onNicknameEdit() {
        InputDialog(requireActivity()).also { dialog ->
            val nickName = myTabData?.personalInfo?.nickName
            // Uses the nickname from the tab data when it is non-empty, else the account name from
            // UserManager, else an empty string.
            dialog.defaultText = if (TextUtils.isEmpty(nickName)) UserManager.get().getUserModel()?.name ?: "" else nickName ?: ""
            dialog.setOnConfirmListener { onNicknameSubmit(it) }
        }.show()
    }

    private fun onNicknameSubmit(content: String?) {
        // A null or empty entry is refused here, before any loading state is shown.
        if (content.isNullOrEmpty()) {
            ToastUtils.showToast("昵称不能为空")
            return
        }
        showLoading()
        mViewModel?.updateNickname(content)
    }

    private fun observeViewModel() {
        // Scoped to the activity, so this view model and its LiveData are shared with whatever
        // else in the activity asks for MainViewModel.
        mViewModel = getActivityViewModel(MainViewModel::class.java)
        mViewModel?.myTabDataLiveData?.observe(viewLifecycleOwner) {
            // Any post counts as a refresh for the 5-second limit, including a null from a failed
            // load.
            lastRefreshTime = System.currentTimeMillis()
            bindTabData(it)
        }
        mViewModel?.uploadAvatarLiveData?.observe(viewLifecycleOwner) {
            // A failed upload posts null and keeps the current avatar.
            if (it != null) FrescoUtils.loadImage(binding.headImage, it, 64f, 64f)
        }
        mViewModel?.nicknameEdit?.observe(viewLifecycleOwner) {
            // Runs on failure as well, closing the loading state opened in onNicknameSubmit
            // whatever the outcome.
            dismissLoading()
            if (it == true) {
                ToastUtils.showToast("编辑昵称成功")
                refreshData()
            }
        }
    }

    private fun bindTabData(data: MyTabData?) {
        // Called before the null check, so a failed load still stops the refresh animation.
        binding.refreshLayout.finishRefresh()
        // On null the previous data and views stay as they are.
        data ?: return
        myTabData = data
        data.personalInfo?.let {
            FrescoUtils.loadImage(binding.headImage, it.avatar, 64f, 64f)
            binding.nameText.text = it.name
            binding.nickText.text = "昵称：${it.nickName ?: ""}"
        }
        // The badge follows the account state in UserManager, not anything in the tab data.
        if (UserManager.get().isAuthenticated()) binding.authIcon.setVisible() else binding.authIcon.setGone()
        binding.honorItem.setData(data.honorWall)
        binding.balanceView.setData(data.integralBalance)
        binding.funcView.setData(data.otherList)
        binding.communityDataView.setData(data.communityData, UserManager.get().getUserId())
    }
}
