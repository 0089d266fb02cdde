/*
 * Loads the message page from the launch model's message_url into a web view. If that page fails
 * to load, the web view is swapped for an empty container, and the refresh button reloads the page
 * and swaps the views back. Errors on other requests are ignored. The host can scroll the loaded
 * page back to its top with scrollWebToTop.
 */
package cn.com.peldaro.home.android.hall.fragment

import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import app.util.setGone
import app.util.setVisible
import cn.com.peldaro.home.android.R
import cn.com.peldaro.home.android.databinding.FragmentMsgBinding
import cn.com.peldaro.home.android.hall.viewmodel.MainViewModel
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.manager.LaunchManager

class MsgFragment : BaseMVVMFragment<MainViewModel>(R.layout.fragment_msg) {

    private val bindingDelegate = FragmentBindingDelegate(
        FragmentMsgBinding::class.java,
        false
    )

    private val binding by bindingDelegate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView()
        bindClickListeners()
    }

    private fun setupWebView() {
        binding.webView.loadWebUrl(LaunchManager.instance.getLaunchModel()?.message_url)
        binding.webView.setLoadErrorAction { onLoadError(it) }
    }

    private fun bindClickListeners() {
        binding.tvRefresh.setOnClickListener { onMessageClick(it) }
    }

    /**
     * Visibility is restored before the new load finishes, so if the page fails again, onLoadError
     * hides the web view once more.
     */
    private fun onMessageClick(v: View) {
        binding.webView.loadWebUrl(LaunchManager.instance.getLaunchModel()?.message_url)
        binding.webView.setVisible()
        binding.emptyContainer.setGone()
    }

    private fun onLoadError(it: WebResourceRequest?) {
        // Only a failure of the exact message_url string switches views; a failing image or script
        // inside the page leaves the web view showing.
        if (it?.url?.toString() == LaunchManager.instance.getLaunchModel()?.message_url) {
            binding.webView.setGone()
            binding.emptyContainer.setVisible()
        }
    }

    /**
     * Sends a javascript: URL through the same loader, so it runs against the page already loaded
     * instead of leaving it.
     */
    fun scrollWebToTop() {
        binding.webView.loadWebUrl("javascript:document.querySelector('.message-page .scroller').scrollTo(0, 0);")
    }
}
