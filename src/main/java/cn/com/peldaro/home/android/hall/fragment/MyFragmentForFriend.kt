/*
 * Shows the user's "my" tab: the avatar, name, nickname, organization, honor and step views, the
 * balance and a list of function entries, all filled from the activity-scoped MainViewModel.
 * Pulling down calls loadMyTab, and each emission of myTabDataLiveData ends the refresh and stamps
 * lastRefreshTime. onForegroundChanged uses that stamp to limit automatic refreshes. A nickname
 * edit goes from InputDialog to updateNickname with a loading indicator, which nicknameEdit
 * dismisses. On success the tab refreshes.
 */
package cn.com.peldaro.home.android.hall.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.util.setGone
import app.util.setVisible
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.peldaro.home.android.R
import cn.com.peldaro.home.android.databinding.FragmentMyForFriendBinding
import cn.com.peldaro.home.android.hall.viewmodel.MainViewModel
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
import com.scwang.smart.refresh.layout.api.RefreshLayout

class MyFragmentForFriend: BaseMVVMFragment<MainViewModel>(R.layout.fragment_my_for_friend){

    private val bindingDelegate = FragmentBindingDelegate(
        FragmentMyForFriendBinding::class.java,
        false
    )

    private val binding by bindingDelegate

    /**
     * Starts with no data; bindTabData replaces its list, and item clicks read clickType and
     * clickUrl from the tapped entry.
     */
    private val mAdapter = MyTabFunctionAdapter(null)

    /**
     * Latest non-null tab data, kept so the nickname dialog can prefill the current nickname.
     */
    private var myTabData: MyTabData? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        bindListeners()
        observeViewModel()
    }

    // Refreshes when shown again, at most once every 5 seconds.
    override fun onForegroundChanged(isForeground: Boolean?) {
        if (isForeground == true) {
            // Example: data arrived at 10000 ms, so returning at 14000 skips and returning at
            // 15000 refreshes; the stamp starts at 0, so the first return always refreshes.
            if (System.currentTimeMillis() >= lastRefreshTime + 5000L) {
                refreshData()
            }
        }
    }


    private var lastRefreshTime = 0L
    /**
     * Scrolls to the top so the refresh header is in view; autoRefresh fires the refresh listener,
     * which calls loadMyTab.
     */
    private fun refreshData() {
        if ((mAdapter.itemCount) > 0) {
            binding.recycler.scrollToPosition(0)
        }
        binding.refreshLayout.autoRefresh()
    }

    private fun bindListeners() {
        binding.setIcon.setOnClickListener(::onSupportClick)
        binding.serviceIcon.setOnClickListener { onCallService(it) }
        binding.headImage.setOnClickListener(::onFamilyInviteClick)
        binding.editIcon.setOnClickListener { onSettingsClick(it) }
        // Only pull-down refresh is used; each load replaces the whole list.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { onRefreshRequest(it) }
        binding.nickText.setOnClickListener { onNicknameEdit(it) }
    }

    private fun onSupportClick(v: View) {
          RouterManager.Navigator.openSupport()
    }

    private fun onCallService(v: View) {
        RouterManager.Dialer.dial(
            requireActivity(),
            LaunchManager.instance.getLaunchModel()?.service_tel
        )
    }

    private fun onFamilyInviteClick(v: View) {
        UserManager.get().getUserModel()?.let {
            // Opens only when a user model exists and isFamilyAccount is exactly false; a null
            // flag or a family account does nothing.
            if (it.isFamilyAccount == false) RouterManager.Navigator
                .openFamilyInvite(UserManager.get().getUserId())
        }
    }

    private fun onSettingsClick(v: View) {
            mViewModel?.requestPermissionsAndPick(this)
    }

    private fun onRefreshRequest(it: RefreshLayout) {
        mViewModel?.loadMyTab()
    }

    private fun onNicknameEdit(v: View) {
        // Prefill order: non-empty nickname from tab data, else the user model's name, else an
        // empty string.
        InputDialog(requireActivity()).also { dialog ->
            dialog.defaultText =
                if (TextUtils.isEmpty(myTabData?.personalInfo?.nickName)) {
                    UserManager.get().getUserModel()?.name ?: ""
                } else {
                    myTabData?.personalInfo?.nickName ?: ""
                }
            dialog.setOnConfirmListener { onNicknameSubmit(it) }
        }.show()
    }

    private fun onNicknameSubmit(content: String?) {
        // An empty submit only shows a toast; the loading indicator starts only for a real request
        // and is dismissed in onNicknameUpdated whatever the result.
        if (content.isNullOrEmpty()) {
            ToastUtils.showToast("昵称不能为空")
            return
        } else {
            showLoading()
            mViewModel?.updateNickname(content)
        }
    }

    // Intentionally does nothing.
    fun onEmptyHook() {

    }

    private fun observeViewModel() {
        // Observers are tied to viewLifecycleOwner, so they end with the view and are re-added
        // when it is recreated; LiveData then redelivers its latest value.
        mViewModel = getActivityViewModel(MainViewModel::class.java)
        mViewModel?.myTabDataLiveData?.observe(viewLifecycleOwner) { onTabDataChanged(it) }
        mViewModel?.uploadAvatarLiveData?.observe(viewLifecycleOwner) { onAvatarUpdated(it) }
        mViewModel?.nicknameEdit?.observe(viewLifecycleOwner) { onNicknameUpdated(it) }
    }

    private fun onTabDataChanged(it: MyTabData?) {
        // Stamped on every emission, null included, which also ends the refresh in bindTabData.
        lastRefreshTime = System.currentTimeMillis()
        bindTabData(it)
    }

    private fun onAvatarUpdated(it: String?) {
        FrescoUtils.loadImage(binding.headImage, it, 64f, 64f)
    }

    private fun onNicknameUpdated(it: Boolean?) {
        dismissLoading()
        // False or null only dismisses loading; success reloads to show the new nickname.
        if (it == true) {
            ToastUtils.showToast("编辑昵称成功")
            refreshData()
        }
    }

    private fun setupRecyclerView() {
        ViewInjector.inject(binding.refreshLayout)

        binding.recycler.apply {
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            itemAnimator = null
            adapter = mAdapter
        }

        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.getItem(position).let {
                RouterManager.Navigator
                    .openClickTarget(it.clickType, it.clickUrl, requireActivity())
            }
        }

        // Decided once at view creation: family accounts cannot edit the nickname, while a missing
        // user model leaves both views visible.
        if (UserManager.get().getUserModel()?.isFamilyAccount == true) {
            binding.editIcon.setGone()
            binding.nickText.setGone()
        } else {
            binding.editIcon.setVisible()
            binding.nickText.setVisible()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindTabData(it: MyTabData?) {
        // Runs before the null check so the refresh animation stops even when no data arrives.
        binding.refreshLayout.finishRefresh()
        it ?: return
        myTabData = it

        // The container hides only when both are null; e.g. step data without honor data shows the
        // container and stepView and hides honorView.
        if (it.myStep == null && it.honorWall == null) {
            binding.honorAndStepLayout.setGone()
        } else {
            binding.honorAndStepLayout.setVisible()
            if (it.myStep == null) binding.stepView.setGone() else binding.stepView.setVisible()
            if (it.honorWall == null) binding.honorView.setGone() else binding.honorView.setVisible()
        }

        // Header fields change only when personalInfo is present; otherwise earlier values stay.
        it.personalInfo?.let { personalInfo ->
            FrescoUtils
                .loadImage(binding.headImage, personalInfo.avatar, 64f, 64f)
            binding.nameText.text = personalInfo.name
            binding.nickText.text = "国投π昵称：${personalInfo.nickName ?: ""}"
            binding.orgText.text = personalInfo.organization
            // The auth icon follows UserManager, not the tab data.
            if (UserManager.get().isAuthenticated())
                binding.authIcon.setVisible()
            else binding.authIcon.setGone()
        }

        // Passes possibly null data even to views hidden above.
        binding.honorView.setData(it.honorWall)
        binding.stepView.setData(it.myStep)

        binding.balanceView.setData(it.integralBalance)

        mAdapter.setList(it.otherList)
    }

    
}
