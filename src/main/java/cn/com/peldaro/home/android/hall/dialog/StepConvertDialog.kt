/*
 * Shows a full-screen dialog with a step count and two message texts taken from a
 * StepConvertIntegral. The binding is inflated lazily and set as the content view on first access,
 * which happens in init, so the views exist before showStepData runs. Tapping the root area or the
 * confirm button dismisses the dialog.
 */
package cn.com.peldaro.home.android.hall.dialog

import android.content.Context
import android.view.Gravity
import cn.com.peldaro.home.android.R
import cn.com.peldaro.home.android.databinding.DialogStepVonvertIntegralBinding
import com.norvozo.ui_base_module.dialog.CenteredDialog
import com.norvozo.util_base_module.utils.ScreenUtils
import com.tool.common.checkin.entity.StepConvertIntegral
import com.tool.common.ui.FontHelper
import com.tool.common.util.DateUtils

class StepConvertDialog(context: Context) : CenteredDialog(context, R.style.BottomDialog) {

    private val binding by lazy {
        DialogStepVonvertIntegralBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    init {
        binding.root.setOnClickListener {
            dismiss() // 点击外部取消dialog
        }
        binding.tvSure.setOnClickListener {
            dismiss()
        }
        // 适配字体
        FontHelper.ins.setFont("DIN_Alternate_Bold", binding.tvStep)
    }

    override fun setupWindow(context: Context) {
        super.setupWindow(context)
        window?.apply {
            attributes?.apply {
                // Sizing the window to the whole screen lets the root view cover it, so a root tap
                // acts like a tap outside the content.
                width = ScreenUtils.getScreenWidth()
                height = ScreenUtils.getScreenHeight()
                gravity = Gravity.CENTER
            }
        }
    }

    fun showStepData(integral: StepConvertIntegral?, step: Int, date: String? =null) {
        binding.tvStep.text = step.toString()
        date?.let {
            // If the given date matches the date 24 hours ago as yyyy-MM-dd, a fixed label is
            // shown instead of the date; a null date leaves the label unchanged.
            val yesterday = DateUtils.format(System.currentTimeMillis() - 24 * 60 * 60 * 1000L, "yyyy-MM-dd")
            binding.tvDayStep.text = if (yesterday == it)"昨日步数"  else it
        }
        // find returns the first message of each type; a null list or a missing type sets the text
        // to null.
        binding.tvTitle.text = integral?.message?.find { it.type == "common" }?.text
        binding.tvIntegral.text = integral?.message?.find { it.type == "special" }?.text
    }

}
