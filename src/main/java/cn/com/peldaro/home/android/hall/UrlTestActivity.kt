/*
 * A test screen that passes a typed link to UrlManager.Holder.handleUrl and can empty the field.
 * The lazy binding inflates the layout and sets it as content view on first access, which happens
 * in onCreate.
 */
package cn.com.peldaro.home.android.hall

import android.os.Bundle
import android.view.View

import cn.com.peldaro.home.android.databinding.ActivityUrlTestBinding

import com.tool.common.base.BaseActivity
import com.tool.common.manager.UrlManager
import com.tool.common.util.ToastUtils

class UrlTestActivity : BaseActivity() {
    private val _binding: ActivityUrlTestBinding by lazy {
        ActivityUrlTestBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }


    private fun onConfirmClick(view: View) {
        val url = _binding.etUrl.text?.toString()
        // A null or empty entry only shows a toast, so handleUrl always receives a non-empty
        // string.
        if (url.isNullOrEmpty()) {
            ToastUtils.showToast("请输入链接地址")
            return
        }
        UrlManager.Holder.handleUrl(url)
    }


    private fun onClearClick(view: View) {
        _binding.etUrl.setText("")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding.run {

            tvOpen.setOnClickListener { onConfirmClick(it) }
            tvClear.setOnClickListener { onClearClick(it) }

        }
    }
}
