/*
 * A bottom sheet that reports the chosen kind of post as a code (1 to 4) through the callback
 * given to setChoiceCallback. The constructor flags decide whether the live and article rows are
 * shown. Choosing a row does not close the sheet; only the close icon dismisses it here.
 */
package com.norvozo.module_community.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.norvozo.module_community.R
import com.norvozo.module_community.databinding.DynamicDialogAddChoiceBinding

/**
 * The bottom sheet that asks what to post: 1 image, 2 video, 3 article, 4 live (shown only with
 * isShowAddLive; the article choice is hidden with hideArticle).
 */
class DynamicAddDialog(activity: Activity, isShowAddLive: Boolean, hideArticle: Boolean) :
    Dialog(activity, R.style.BottomDialog) {

    private val binding = DynamicDialogAddChoiceBinding.inflate(layoutInflater)
    /**
     * This stays null until setChoiceCallback is called, and taps before that do nothing.
     */
    private var choiceCallback: ((Int?) -> Unit)? = null

    init {
        setContentView(binding.root)
        // The sheet spans the full width, is as tall as its content, and sits at the bottom of the
        // screen.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        binding.tvAddLive.visibility = if (isShowAddLive) View.VISIBLE else View.GONE
        binding.tvAddArticle.visibility = if (hideArticle) View.GONE else View.VISIBLE
        // A choice only calls the callback, so the caller must dismiss the sheet if it should
        // close.
        binding.tvAddImage.setOnClickListener { choiceCallback?.invoke(1) }
        binding.tvAddVideo.setOnClickListener { choiceCallback?.invoke(2) }
        binding.tvAddArticle.setOnClickListener { choiceCallback?.invoke(3) }
        binding.tvAddLive.setOnClickListener { choiceCallback?.invoke(4) }
        binding.ivClose.setOnClickListener { dismiss() }
    }

    fun setChoiceCallback(callback: (Int?) -> Unit) {
        choiceCallback = callback
    }
}
