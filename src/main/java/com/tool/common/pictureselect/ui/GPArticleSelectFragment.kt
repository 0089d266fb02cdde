/*
 * Shows a single article button in the media selector; a tap reports type 100 to the selector's
 * result listener and then leaves the selector.
 */
package com.tool.common.pictureselect.ui

import android.os.Bundle
import android.view.View
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.tool.common.R
import com.tool.common.databinding.FragmentGpMediaArticleSelectorBinding
import com.tool.common.pictureselect.PictureSelectCallback
import com.tool.common.util.ThrottleUtils

class GPArticleSelectFragment: GPMediaCommonFragment(R.layout.fragment_gp_media_article_selector) {
    companion object {
        /**
         * The media type goes into the arguments under "media_type", so it is kept when the
         * fragment is recreated.
         */
        fun newInstance(mediaType: Int): GPArticleSelectFragment {
            return GPArticleSelectFragment().apply {
                val args = Bundle()
                args.putInt("media_type", mediaType)
                arguments = args
            }
        }
    }

    private val _binding by FragmentBindingDelegate(FragmentGpMediaArticleSelectorBinding::class.java, false)

    override fun onFragmentResume() {
        // Reattaches the root view's key listener whenever onFragmentResume is called.
        setRootViewKeyListener(requireView())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        _binding.btnArticle.setOnClickListener {
            // Rapid repeat taps are dropped, so the type is reported at most once per throttle
            // window.
            if (ThrottleUtils.isThrottledDefault(it)) {
                return@setOnClickListener
            }
            (selectorConfig?.onResultCallListener as? PictureSelectCallback)?.onTypeSelected(100)
            // The selector is exited even when the listener is not a PictureSelectCallback.
            onExitPictureSelector()
        }
    }

    override fun onDestroy() {
        // The config is torn down before the base class's own onDestroy.
        selectorConfig?.destroy()
        super.onDestroy()
    }
}
