/*
 * Shows an article preview. start() puts the ArticleDetail in TransientStore under a fixed key and
 * launches the activity with no extras. initViews adds the preview fragment, then posts the data
 * to the view model's articleData, taking data already there before the store. If neither source
 * has data, the activity finishes.
 */
package com.norvozo.module_community.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norvozo.module_community.databinding.ActivityDynamicArticlePreviewBinding
import com.norvozo.module_community.fragment.DynamicArticlePreviewFragment
import com.norvozo.module_community.viewmodel.DynamicArticlePreviewViewModel
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.util.TransientStore
import entity.ArticleDetail

class DynamicArticlePreviewActivity : BaseMVVMActivity<DynamicArticlePreviewViewModel>() {

	private val _binding by lazy { ActivityDynamicArticlePreviewBinding.inflate(layoutInflater).also { setContentView(it.root) } }

	override fun initViews() {
		showPreviewFragment()
		loadPreviewData()
	}

	private fun loadPreviewData() {
		val previewData: ArticleDetail? = mViewModel?.articleData?.value ?: TransientStore.take(KEY_PREVIEW_DATA, null)
		if (previewData == null) {
			finish()
			return
		}
		mViewModel?.articleData?.postValue(previewData)
	}

	private fun showPreviewFragment() {

		// commitAllowingStateLoss lets the replace go through even after state is saved.
		supportFragmentManager.beginTransaction().replace(_binding.fragmentContainer.id, DynamicArticlePreviewFragment.newInstance(Bundle())).commitAllowingStateLoss()
	}

	companion object {
		private const val KEY_PREVIEW_DATA = "key_preview_data"

		fun start(context: Context, previewData: ArticleDetail) {
			// The data is not in the Intent; loadPreviewData reads it back with take under the
			// same key.
			TransientStore.put(KEY_PREVIEW_DATA, previewData)
			Intent(context, DynamicArticlePreviewActivity::class.java).apply {
				context.startActivity(this)
			}
		}

	}

}
