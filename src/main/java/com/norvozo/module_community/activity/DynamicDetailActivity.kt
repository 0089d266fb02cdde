/*
 * Hosts one dynamic's detail in a FrameLayout built in code and picks its page from the "type"
 * extra. For any type but 3 it asks DynamicDetailViewModel for the detail by trendsId, and the
 * view model's loading state drives the activity's loader. On finishing, onDestroy has the view
 * model post its change events. start is the entry point that packs both extras.
 */
package com.norvozo.module_community.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.norvozo.module_community.fragment.DynamicArticleDetailFragment
import com.norvozo.module_community.fragment.DynamicImageDetailFragment
import com.norvozo.module_community.fragment.DynamicVideoListContainerFragment
import com.norvozo.module_community.viewmodel.DynamicDetailViewModel
import com.tool.common.base.BaseActivity
import param.DynamicDetailParam

/**
 * One dynamic ("trendsId"): type 3 shows the video feed from it, 4 the article page, anything else the picture page.
 * Closing it reports a changed privacy or collect state to the lists (DynamicEvents).
 */
class DynamicDetailActivity : BaseActivity() {

    /**
     * Read from the intent on every access, not cached; an absent extra yields null, and that null
     * goes into the request.
     */
    val trendsId: String? get() = intent.getStringExtra(KEY_TRENDS_ID)

    /**
     * Created on first use in onCreate and scoped to this activity through
     * ViewModelProvider(this), so it outlives configuration changes.
     */
    private val viewModel by lazy { ViewModelProvider(this)[DynamicDetailViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = CONTAINER_ID })
        // Only true shows the loader; false and null both hide it.
        viewModel.getLoadingState().observe(this) { if (it == true) showLoading() else hideLoading() }
        // A missing extra defaults to 2, which lands on the picture page, the same default start
        // writes for a null type.
        val type = intent.getIntExtra(KEY_TYPE, 2)
        // After recreation the fragment manager restores the earlier page, and replacing it here
        // would throw away its state.
        if (savedInstanceState == null) {
            val fragment = when (type) {
                3 -> DynamicVideoListContainerFragment()
                4 -> DynamicArticleDetailFragment()
                else -> DynamicImageDetailFragment()
            }
            supportFragmentManager.beginTransaction().replace(CONTAINER_ID, fragment).commit()
        }
        // The video feed loads its videos itself, each page its own detail.
        if (type != 3) loadDetail()
    }

    /**
     * Builds a new param with the current trendsId on each call; the result comes back through the
     * view model, not as a return value.
     */
    fun loadDetail() {
        viewModel.requestDynamicDetail(DynamicDetailParam().apply { trendsId = this@DynamicDetailActivity.trendsId })
    }

    override fun onDestroy() {
        // isFinishing tells a real close from a rotation, so the events are posted when the page
        // closes, not on every configuration change.
        if (isFinishing) viewModel.postChangeEvents()
        super.onDestroy()
    }

    companion object {
        const val KEY_TRENDS_ID = "trendsId"
        const val KEY_TYPE = "type"
        /**
         * View id of the code-built container; both setContentView and the fragment transaction
         * use it.
         */
        private const val CONTAINER_ID = 0x7f0b7002

        @JvmStatic
        fun start(context: Context, trendsId: String?, type: Int?) {
            // A null type is written as 2, so a launch through here always carries the int extra.
            context.startActivity(Intent(context, DynamicDetailActivity::class.java)
                .putExtra(KEY_TRENDS_ID, trendsId).putExtra(KEY_TYPE, type ?: 2))
        }
    }
}
