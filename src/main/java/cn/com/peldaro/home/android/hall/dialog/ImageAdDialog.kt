package cn.com.peldaro.home.android.hall.dialog

import ads.AdItem
import android.app.Activity
import android.content.Context
import app.util.setGone
import app.util.setVisible
import callback.Action
import cn.com.peldaro.home.android.R
import cn.com.peldaro.home.android.databinding.HomeAdsDialogBinding
import com.norvozo.ui_base_module.dialog.CenteredDialog
import com.tool.common.fresco.util.FrescoUtils
import com.tool.common.manager.JumpManager
import com.tool.common.util.ThrottleUtils

/**
 * A home popup ad showing one picture. A tap on the picture opens the ad's route; the tap and the
 * close button both dismiss and then run the click action.
 */
class ImageAdDialog(private val activity: Activity, private val ad: AdItem) :
    CenteredDialog(activity, R.style.NoAnimDialog) {

    private val binding = HomeAdsDialogBinding.inflate(layoutInflater).also { setContentView(it.root) }
    private var clickAction: Action? = null

    init {
        binding.picture.contentDescription = ad.title
        FrescoUtils.loadImage(binding.picture, ad.url, 0, 0)
        binding.closeImage.setOnClickListener {
            dismiss()
            clickAction?.call()
        }
        binding.picture.setOnClickListener { view ->
            if (ThrottleUtils.isThrottledDefault(view)) return@setOnClickListener
            JumpManager.Link.open(ad.routeUrl, ad.routeParams, activity)
            dismiss()
            clickAction?.call()
        }
    }

    /** A closable ad shows its close button and can be cancelled; otherwise only a tap ends it. */
    fun setClosable(closable: Boolean) {
        if (closable) binding.closeImage.setVisible() else binding.closeImage.setGone()
        setCancelable(closable)
        setCanceledOnTouchOutside(false)
    }

    fun setClickAction(action: Action) {
        clickAction = action
    }

    override fun isBackKeyEnabled(): Boolean = false

    override fun setupWindow(context: Context) {
        super.setupWindow(context)
        setOnCancelListener { clickAction?.call() }
    }
}
