/*
 * Shows saved search words as tappable labels in an expandable flex box, read from a JSON record
 * under a fixed cache key. The view model is taken from the activity scope: a tapped word is
 * posted to selectedWord, and a true clearEvent makes this fragment reload. refreshHistory
 * rebuilds the labels and, after layout, decides whether the expand arrow is needed. The arrow
 * handler and the clear dialog both update historySearchIsExpand, which refreshHistory uses to
 * restore the expanded or collapsed state.
 */
package com.norvozo.module_community.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.util.setGone
import app.util.setInvisible
import app.util.setVisible
import bolts.Task
import com.norvozo.module_community.R
import com.norvozo.module_community.databinding.FragmentDynamicSearchHistoryBinding
import com.norvozo.module_community.view.ExpandableFlexBoxLayout
import com.norvozo.module_community.viewmodel.DynamicSearchViewModel
import com.norvozo.ui_base_module.dialog.ConfirmDialog
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.norvozo.util_base_module.utils.ListUtils
import com.norvozo.util_base_module.utils.ScreenUtils
import com.norvozo.util_base_module.utils.StringUtils
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.storage.cache.CacheManager
import com.tool.common.util.GsonUtils
import entity.SearchHistory

class DynamicSearchHistoryFragment : BaseMVVMFragment<DynamicSearchViewModel>(R.layout.fragment_dynamic_search_history) {

    companion object {
        fun newInstance(bundle: Bundle): DynamicSearchHistoryFragment {
            val fragment = DynamicSearchHistoryFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private val _binding by FragmentBindingDelegate(FragmentDynamicSearchHistoryBinding::class.java, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model must be set before observeClear, which attaches through it;
        // refreshHistory then draws the initial state.
        setupViewModel()
        bindListeners()
        observeClear()
        refreshHistory()
    }

    private fun createHistoryLabel(historyWord: String): View {
        val view = View.inflate(requireActivity(), R.layout.dynamic_search_history_label, null)
        (view.findViewById<View?>(R.id.tv_label) as TextView).let {
            it.setBackgroundResource(R.drawable.bg_4_corner_f6f6f6)
            // The shown text is shortened with a limit of 20, but the click still posts the full
            // word.
            it.text = StringUtils.ellipsize(historyWord, 20)
            it.setOnClickListener {
                mViewModel?.selectedWord?.postValue(historyWord)
            }
        }
        return view
    }

    /**
     * Parses the string under the cache key into SearchHistory and returns its words, or null when
     * parsing gives no object.
     */
    private fun loadHistory(): List<String>? {
        return GsonUtils.fromJson(
            CacheManager.getInstance().getString("DYNAMIC_SEARCH_CACHE_KEY"),
            SearchHistory::class.java
        )?.words
    }


    private fun bindListeners() {
        _binding.ivClearHistory.setOnClickListener {
            ConfirmDialog(requireActivity())
                .apply {
                    setMessage("确认删除全部历史记录？")
                    setOnConfirmListener {
                        // The cache entry is removed on a background thread while the views are
                        // cleared at once, so the panel hides without waiting for the removal.
                        Task.BACKGROUND_EXECUTOR.execute {
                            CacheManager.getInstance().remove(
                                "DYNAMIC_SEARCH_CACHE_KEY"
                            )
                        }
                        _binding.clSearchHistory.setGone()
                        _binding.ivArrow.setInvisible()
                        historySearchIsExpand = false
                        _binding.flWords.removeAllViews()
                        // The box's line data is cleared too, so no lines from the removed labels
                        // remain.
                        _binding.flWords.flexLinesInternal.clear()
                    }
                }
                .show()
        }
        _binding.ivArrow.setOnClickListener {
            if (_binding.flWords.isExpanded) {
                _binding.flWords.collapse()
                _binding.ivArrow.setImageResource(R.mipmap.search_icon_down)
                historySearchIsExpand = false
            } else {
                _binding.flWords.expand()
                _binding.ivArrow.setImageResource(R.mipmap.search_icon_up)
                historySearchIsExpand = true
            }
            // After toggling, the labels are rebuilt from the cache, replacing the existing label
            // views.
            val history = loadHistory()
            if (ListUtils.size(history) > 0) {
                fillLabels(_binding.flWords, history!!)
            }
        }
    }

    /**
     * Remembers the expanded state so refreshHistory can restore it after a reload; it lasts only
     * as long as this fragment instance.
     */
    private var historySearchIsExpand = false

    private fun setupViewModel() {
        mViewModel = ViewModelProvider(requireActivity()).get(DynamicSearchViewModel::class.java)
    }

    private fun observeClear() {
        // Observed with the fragment itself as owner; null and false are ignored, and only true
        // reloads.
        mViewModel?.clearEvent?.observe(this, Observer<Boolean> { clear: Boolean? ->
            if (clear == null || clear == false) {
                return@Observer
            }
            refreshHistory()
        })
    }
    private fun fillLabels(expandableFlexBoxLayout: ExpandableFlexBoxLayout, history: List<String>) {
        expandableFlexBoxLayout.removeAllViews()
        // Old labels are removed before the empty check, so an empty list still leaves the box
        // cleared.
        if (ListUtils.size(history) == 0) return
        for (word in history) {
            expandableFlexBoxLayout.addView(createHistoryLabel(word))
        }
    }

    private fun refreshHistory() {
        val history = loadHistory()
        if (ListUtils.size(history) > 0) {
            fillLabels( _binding.flWords, history!!)
            _binding.flWords.setDiliverHeight(ScreenUtils.dpToPx(15f))
            _binding.flWords.minLineCount=1
            _binding.flWords.setAnimationDuration(250)

            // Line count is only known after layout, so the arrow state is set afterwards
            _binding.flWords.post(Runnable {
                // With three wrapped lines and minLineCount 1, the arrow shows and the saved flag
                // picks the up or down icon. With a single line, the arrow is made invisible but
                // keeps its space, and the flag resets to collapsed.
                if (ListUtils.size(
                        _binding.flWords.flexLines
                    ) > _binding.flWords.minLineCount
                ) {
                    _binding.ivArrow.visibility = View.VISIBLE
                    if (historySearchIsExpand) {
                        _binding.ivArrow.setImageResource(R.mipmap.search_icon_up)
                        _binding.flWords.setLinesVisible(false)
                    } else {
                        _binding.ivArrow.setImageResource(R.mipmap.search_icon_down)
                        _binding.flWords.setLinesCollapsed(false)
                    }
                } else {
                    _binding.ivArrow.visibility = View.INVISIBLE
                    _binding.flWords.setLinesCollapsed(false)
                    historySearchIsExpand = false
                }
            })
            _binding.clSearchHistory.setVisible()
        } else {
            // With no saved words, the whole history section is removed from the layout.
            _binding.clSearchHistory.setGone()
        }
    }
}
