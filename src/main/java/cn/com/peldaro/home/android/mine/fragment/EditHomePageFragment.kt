/*
 * Wires the edit screen's views to HomePageViewModel and asks for the user's tab data once the
 * observers are attached. The tab data fills the avatar and nickname and caches the nickname for
 * the dialog. A nickname edit opens a loading state that closes when getNicknameEdit posts. A
 * success reloads the tab data, and the reload brings the new nickname back through the same
 * observer. The profile and preview rows only open other screens.
 */
package cn.com.peldaro.home.android.mine.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import cn.com.peldaro.home.android.R
import cn.com.peldaro.home.android.mine.HomePageActivity
import cn.com.peldaro.home.android.mine.viewmodel.HomePageViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.drawee.view.SimpleDraweeView
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.dialog.InputDialog
import com.tool.common.fresco.util.FrescoUtils
import com.tool.common.util.ToastUtils

/** The editor of EditHomePageActivity, on HomePageViewModel: avatar (upload), nickname (op 8013), links to the profile text and the preview. */
class EditHomePageFragment : BaseMVVMFragment<HomePageViewModel>(R.layout.mine_edit_home_page) {

    /**
     * Last nickname from the tab data; it is null until the first load, so the dialog then starts
     * empty.
     */
    private var nickName: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val avatar = view.findViewById<SimpleDraweeView>(R.id.edit_home_avatar)
        val nick = view.findViewById<TextView>(R.id.edit_home_nickname)
        // Picking and uploading are left to the view model; the result arrives on
        // getUploadAvatarLiveData.
        avatar.setOnClickListener { mViewModel?.selectAvatar(this) }
        nick.setOnClickListener { editNickname() }
        view.findViewById<View>(R.id.edit_home_profile).setOnClickListener {
            ARouter.getInstance().build("/PersonProfileEditActivity/service").navigation(requireActivity())
        }
        view.findViewById<View>(R.id.edit_home_preview).setOnClickListener {
            // preview_homepage makes HomePageActivity show my page as others see it instead of the
            // editable one.
            ARouter.getInstance().build("/HomePageActivity/service")
                .withBoolean(HomePageActivity.PREVIEW_HOMEPAGE, true).navigation(requireActivity())
        }
        // A null post or one without personalInfo is ignored, so the screen keeps what it shows.
        mViewModel?.getMyTabDataLiveData()?.observe(viewLifecycleOwner) { data ->
            val info = data?.personalInfo ?: return@observe
            FrescoUtils.loadImage(avatar, info.avatar, 64f, 64f)
            nickName = info.nickName
            nick.text = "昵称：${info.nickName ?: ""}"
        }
        mViewModel?.getUploadAvatarLiveData()?.observe(viewLifecycleOwner) {
            // A failed upload posts null and keeps the current avatar.
            if (it != null) FrescoUtils.loadImage(avatar, it, 64f, 64f)
        }
        // The loading state closes on every outcome; only a success (true) reloads.
        mViewModel?.getNicknameEdit()?.observe(viewLifecycleOwner) {
            dismissLoading()
            if (it == true) mViewModel?.loadMyTabData()
        }
        // Called after the observers are attached, so its result reaches them.
        mViewModel?.loadMyTabData()
    }

    private fun editNickname() {
        InputDialog(requireActivity()).also { dialog ->
            dialog.defaultText = nickName ?: ""
            dialog.setOnConfirmListener {
                // Null or empty input shows a toast and sends no request.
                if (it.isNullOrEmpty()) {
                    ToastUtils.showToast("昵称不能为空")
                } else {
                    showLoading()
                    mViewModel?.updateNickname(it)
                }
            }
        }.show()
    }
}
