/*
 * Shows a centered consent dialog whose text has two tappable links, for the service agreement and
 * the privacy policy, each opened in an external viewer. Agreeing stores consent, closes the
 * dialog and reports 1 to clickAction; disagreeing only closes it and reports 2. Views come from a
 * binding that is inflated lazily and set as the content the first time it is read.
 */
package com.tool.common.util

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import com.norvozo.ui_base_module.dialog.CenteredDialog
import com.norvozo.util_base_module.utils.AppContext
import com.norvozo.util_base_module.utils.ScreenUtils
import com.tool.common.R
import com.tool.common.databinding.DialogPrivacyBinding
import com.tool.common.net.ServerUrls
import com.tool.common.util.optional.ValueConsumer

/**
 * 隐私协议 Dialog
 */
class PrivacyDialog(context: Context) : CenteredDialog(
    context,
    R.style.NoAnimDialog
) {

    /**
     * The first read, made by initViews during init, inflates the layout and sets it as content,
     * so that happens once, before any view is used.
     */
    private val binding: DialogPrivacyBinding by lazy {
        DialogPrivacyBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * Gets 1 after agree and 2 after disagree, in both cases after dismiss.
     */
    var clickAction: ValueConsumer<Int>? = null

    init {
        initViews()
    }

    private fun initViews() {
        binding.tvAgree.setOnClickListener { v: View -> onAgreeClick(v) }
        binding.tvDisagree.setOnClickListener { v: View -> onDisagreeClick(v) }
        // Five spans joined in order: grey message, red clickable 《服务协议》, grey 和, red clickable
        // 《隐私政策》, grey full stop.
        binding.tvContent.text = SpanUtils.concat(listOf(
            SpanUtils.from(
                AppContext.getString2(R.string.privacy_protection_message) + "\n您可以查看完整版"
            )
                .foreground(Color.parseColor("#333333")).create(),
            SpanUtils.from("《服务协议》").setClickSpan({ v: View ->
                onUserAgreementClick(
                    v
                )
            }, Color.parseColor("#F35A5A")).create(),
            SpanUtils.from("和").foreground(Color.parseColor("#333333")).create(),
            SpanUtils.from("《隐私政策》").setClickSpan({ v: View ->
                onPrivacyPolicyClick(
                    v
                )
            }, Color.parseColor("#F35A5A")).create(),
            SpanUtils.from("。").foreground(Color.parseColor("#333333")).create()
        ))
        // A transparent highlight keeps a tapped link from showing a colored background.
        binding.tvContent.highlightColor =
            ContextCompat.getColor(AppContext.getContext(), R.color.transparency)
        // Without LinkMovementMethod the click spans would not get touch events.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun onAgreeClick(v: View) {
        // Consent is saved before dismiss and the callback, so the callback already sees the
        // agreed state.
        PrivacyAgreement.getInstance().setAgreed(true)
        dismiss()
        if (clickAction != null) {
            clickAction!!.accept(1)
        }
    }

    /**
     * Disagreeing leaves the stored agreement unchanged.
     */
    private fun onDisagreeClick(v: View) {
        dismiss()
        if (clickAction != null) {
            clickAction!!.accept(2)
        }
    }

    private fun onUserAgreementClick(v: View) {
        openLink(1)
    }

    private fun onPrivacyPolicyClick(v: View) {
        openLink(2)
    }

    private fun openLink(type: Int) {
        // Type 1 picks the user agreement URL, and any other value picks the privacy policy.
        val url = if (type == 1) ServerUrls.userAgreementUrl() else ServerUrls.privacyPolicyUrl()
        val intent = Intent()
        intent.setAction("android.intent.action.VIEW")
        intent.setData(Uri.parse(url))
        context.startActivity(intent)
    }

    /**
     * Width is set after the base setup, so it replaces the width set there; e.g. a 1080px screen
     * at density 3 gives 1080 − 90 = 990px.
     */
    override fun setupWindow(context: Context) {
        super.setupWindow(context)
        window?.let {
            // 宽度为屏幕宽度减去 30dp
            it.attributes?.width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(30f)
        }
    }
}
