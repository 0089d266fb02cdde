/*
 * Shows the result of a finished check-in in a centered dialog: a title with the earned score, the
 * emotion's name and icon, and a close icon that dismisses. Everything is filled once in init from
 * the constructor arguments, so a new dialog is needed for new data.
 */
package cn.com.peldaro.home.android.checkin.dialog

import android.app.Activity
import cn.com.peldaro.home.android.databinding.LayoutSignInSuccessDialogBinding
import com.norvozo.ui_base_module.dialog.CenteredDialog
import com.tool.common.checkin.entity.CheckInEmotionInfo
import com.tool.common.fresco.util.FrescoUtils

/** Check-in done: the chosen emotion and the points it earned. */
class EmotionDetailDialog(activity: Activity, bean: CheckInEmotionInfo?, score: Int) : CenteredDialog(activity) {

    private val binding = LayoutSignInSuccessDialogBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        // The score is shown as given. For example, 5 yields "签到成功 +5积分", and 0 or a negative
        // value is printed unchanged.
        binding.titleText.text = "签到成功 +${score}积分"
        // A null bean leaves the name text empty and passes a null icon url on to the loader at 60
        // by 60.
        binding.emotionNameText.text = bean?.emotionTypeName
        FrescoUtils.loadImage(binding.emotionImage, bean?.emotionIconUrl, 60f, 60f)
        binding.closeIcon.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        binding.closeIcon.setOnClickListener { dismiss() }
    }
}
