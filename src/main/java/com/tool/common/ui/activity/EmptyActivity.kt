/*
 * Shows a simple page whose title, body and optional action button come from intent extras. The
 * start helper fills only title and content, so a page opened that way shows no button. The
 * binding is lazy, so its first use in initViews during onCreate also sets the content view.
 */
package com.tool.common.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.tool.common.base.BaseActivity
import com.tool.common.databinding.ActivityEmptyBinding
import com.tool.common.manager.JumpManager
import com.tool.common.util.IntentUtils
import app.util.setGone
import app.util.setVisible

@Route(path = "/EmptyActivity/service")
class EmptyActivity : BaseActivity() {

    // 首次访问时加载布局并设为页面内容
    private val _binding: ActivityEmptyBinding by lazy {
        ActivityEmptyBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private fun initViews() {
        _binding.ivBack.setOnClickListener {
            onCloseClick()
        }
        val pageTitle = intent?.getStringExtra("page_title")
        val pageContent = intent?.getStringExtra("page_content")
        val btnText = intent?.getStringExtra("btn_text")
        val btnLink = intent?.getStringExtra("btn_link")
        _binding.tvTitle.text = pageTitle
        _binding.tvContent.text = pageContent
        // A null or empty btn_text hides the button and sets no click listener. Otherwise the
        // button shows that text and opens btn_link when tapped.
        if (btnText.isNullOrEmpty()) {
            _binding.tvGuide.setGone()
        } else {
            _binding.tvGuide.setVisible()
            _binding.tvGuide.text = btnText
            _binding.tvGuide.setOnClickListener { onActionClick(btnLink) }
        }
    }

    private fun onCloseClick() {
        finish()
    }

    private fun onActionClick(btnLink: String?) {
        // btnLink is null when the btn_link extra was absent, and it is passed on unchanged.
        JumpManager.Link.open(btnLink)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This first touch of _binding inflates the layout and calls setContentView.
        initViews()
    }

    companion object ActivityLauncher {
        /**
         * The default arguments store empty strings rather than null, so the title and content
         * views get blank text.
         */
        fun start(context: Context, title: String = "", content: String = "") {
            val intent = Intent(context, EmptyActivity::class.java)
            intent.putExtra("page_title", title)
            intent.putExtra("page_content", content)
            IntentUtils.startActivityFromContext(context, intent)
        }
    }
}
