/*
 * Stacks a history fragment and a result fragment in one code-built container under the search
 * title and shows one at a time. search() asks DynamicSearchViewModel, and only a true answer
 * reveals the results. Emptying the box goes back to history and clears the view model's search. A
 * word sent through selectedWord fills the box and searches it. Both fragments are looked up by
 * tag, so after recreation the restored instances are the ones shown and hidden.
 */
package com.norvozo.module_community.activity

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import app.util.setGone
import app.util.setVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvozo.module_community.databinding.LayoutDynamicSearchTitleBinding
import com.norvozo.module_community.fragment.DynamicSearchHistoryFragment
import com.norvozo.module_community.fragment.DynamicSearchResultFragment
import com.norvozo.module_community.viewmodel.DynamicSearchViewModel
import com.tool.common.base.BaseMVVMActivity

/** The community search (route /DynamicSearchActivity/service): the history until a word is searched, then its results. */
@Route(path = "/DynamicSearchActivity/service")
class DynamicSearchActivity : BaseMVVMActivity<DynamicSearchViewModel>() {

    private lateinit var title: LayoutDynamicSearchTitleBinding
    /**
     * Tries the tag first so a restored fragment is reused rather than a second one being made.
     */
    private val history by lazy {
        supportFragmentManager.findFragmentByTag(TAG_HISTORY) as? DynamicSearchHistoryFragment
            ?: DynamicSearchHistoryFragment.newInstance(Bundle())
    }
    private val result by lazy {
        supportFragmentManager.findFragmentByTag(TAG_RESULT) as? DynamicSearchResultFragment
            ?: DynamicSearchResultFragment()
    }

    override fun initViews() {
        title = LayoutDynamicSearchTitleBinding.inflate(layoutInflater)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(title.root)
            addView(FrameLayout(context).apply { id = CONTAINER_ID }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        if (!history.isAdded) {
            // Adds both fragments once, with results hidden. commitNow attaches them at once,
            // before any listener below can call show on them; after a restore history is already
            // added and this is skipped.
            supportFragmentManager.beginTransaction().add(CONTAINER_ID, history, TAG_HISTORY).add(CONTAINER_ID, result, TAG_RESULT).hide(result).commitNow()
        }
        title.tvCancel.setOnClickListener { finish() }
        title.ivClear.setOnClickListener { title.etSearch.setText("") }
        title.ivClear.setGone()
        title.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search()
            // Returning true consumes only the search action; other editor actions keep their
            // default handling.
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        title.etSearch.doAfterTextChanged {
            // Covers both the clear icon and deleting the last character.
            if (it.isNullOrEmpty()) {
                title.ivClear.setGone()
                show(history, result)
                // With a null view model these calls are skipped and only the fragments switch.
                mViewModel?.clearSearch()
            } else {
                title.ivClear.setVisible()
            }
        }
        mViewModel?.selectedWord?.observe(this) {
            // setText fires doAfterTextChanged; a non-empty word there only shows the clear icon.
            // The cursor is then moved to the end before searching.
            title.etSearch.setText(it)
            title.etSearch.setSelection(it.length)
            search()
        }
    }

    /** Searches the word in the box; a blank box sends nothing. */
    fun search() {
        // A null view model or a false answer leaves whichever fragment is showing in place.
        if (mViewModel?.search(title.etSearch.text?.toString()) == true) show(result, history)
    }

    private fun show(shown: Fragment, hidden: Fragment) {
        // Applies at once, and allowing state loss keeps a switch that happens after state is
        // saved from throwing.
        supportFragmentManager.beginTransaction().show(shown).hide(hidden).commitNowAllowingStateLoss()
    }

    companion object {
        private const val CONTAINER_ID = 0x7f0b7010
        private const val TAG_HISTORY = "dynamic_search_history"
        private const val TAG_RESULT = "dynamic_search_result"
    }
}
