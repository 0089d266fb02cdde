/*
 * Shows a full-screen dialog that downloads and plays an SVGA animation for an ad item and opens
 * the ad's route when tapped. showSvgaAd stores the item, then decodes from its url. The title and
 * animation appear only after decoding completes, and on a decode error nothing is shown. Both the
 * close button and a content tap dismiss the dialog first and then invoke clickAction.
 */
package cn.com.peldaro.home.android.hall.dialog

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import cn.com.peldaro.home.android.R
import cn.com.peldaro.home.android.databinding.HomeSvgaAdsDialogBinding
import com.norvozo.ui_base_module.dialog.CenteredDialog
import com.norvozo.util_base_module.utils.ScreenUtils
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tool.common.manager.JumpManager
import com.tool.common.util.ThrottleUtils
import ads.AdItem
import callback.Action
import java.net.URL

class SvgaAdsDialog(
    context: Context
) : CenteredDialog(
    context,
    R.style.NoAnimDialog
) {
    private val binding by lazy {
        HomeSvgaAdsDialogBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }
    /**
     * Runs after either way of closing; when it is null, nothing runs.
     */
    var clickAction: Action? = null
    private var adBean: AdItem? = null

    init {
        binding.closeImage.setOnClickListener {
            dismiss()
            clickAction?.call()
        }
        binding.frameContainer.setOnClickListener { view ->
            // ignore rapid repeated clicks
            if (ThrottleUtils.isThrottledDefault(view)) return@setOnClickListener
            // adBean is set only by showSvgaAd, so a tap before that passes null route data.
            JumpManager.Link.open(adBean?.routeUrl, adBean?.routeParams, context)
            dismiss()
            clickAction?.call()
        }
    }

    override fun setupWindow(context: Context) {
        super.setupWindow(context)
        window?.attributes?.apply {
            width = ScreenUtils.getScreenWidth()
            height = ScreenUtils.getScreenHeight()
            gravity = Gravity.CENTER
        }
        // Keeps the soft keyboard hidden while the dialog is showing.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }


    fun showSvgaAd(bean: AdItem) {
        adBean = bean
        SVGAParser(context).decodeFromURL(
            URL(bean.url),
            object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    binding.nameText.text = bean.title
                    val drawable = SVGADrawable(videoItem)
                    binding.svgaView.setImageDrawable(drawable)
                    binding.svgaView.startAnimation()
                }

                override fun onError() {}
            },
            null
        )
    }
}
