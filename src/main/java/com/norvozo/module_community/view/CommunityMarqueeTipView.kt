/*
 * A dismissible tip bar that shows the community marquee text from the launch model. Callers check
 * shouldShow before showing it. It returns false once any instance has been closed in this
 * process, or when the text is null or empty. Closing sets that shared flag and hides this view.
 */
package com.norvozo.module_community.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.norvozo.module_community.databinding.CommunityMarqueeTipViewBinding
import com.tool.common.manager.LaunchManager
import app.util.setGone

class CommunityMarqueeTipView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {

    private val binding =
        CommunityMarqueeTipViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setupContent()
    }

    private fun setupContent() {
        this.setBackgroundColor(Color.parseColor("#f6f6f6"))
        val launchModel = LaunchManager.instance.getLaunchModel()
        binding.tvMarquee.text = launchModel?.msg?.community_marquee
        binding.ivClose.setOnClickListener(this::onCloseClick)
    }

    private fun onCloseClick(view: View) {
        // The flag lives in the companion object, so closing one bar also makes shouldShow return
        // false for all later instances.
        hasClose = true
        setGone()
    }

    companion object {
        private const val COMMUNITY_TAB_MARQUEE_TIP_SHOW_CLOSE = "community_tab_marquee_tip_show_close"

        // 当前进程内是否手动关闭过
        private var hasClose = false

        /**
         * Checks the process-wide close flag first, then requires non-empty marquee text, which
         * also covers a missing launch model or msg.
         */
        fun shouldShow(): Boolean {
            if (hasClose) {
                return false
            }

            val launchModel = LaunchManager.instance.getLaunchModel()
            return !launchModel?.msg?.community_marquee.isNullOrEmpty()
        }
    }
}
