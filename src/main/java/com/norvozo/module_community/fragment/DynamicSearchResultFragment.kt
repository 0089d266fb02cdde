/*
 * Shows the search results as two swipeable pages under a title indicator, comprehensive first and
 * users second. Each page the user lands on is reported to a DynamicSearchViewModel shared across
 * the hosting activity, and showPage switches the page from outside.
 */
package com.norvozo.module_community.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.norvozo.module_community.R
import com.norvozo.module_community.databinding.FragmentDynamicSearchResultBinding
import com.norvozo.module_community.viewmodel.DynamicSearchViewModel
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.base.BaseVpAdapter

/** The search results: a comprehensive page (users and dynamics) and a users page. */
class DynamicSearchResultFragment : BaseMVVMFragment<DynamicSearchViewModel>(R.layout.fragment_dynamic_search_result) {

    private val binding by FragmentBindingDelegate(FragmentDynamicSearchResultBinding::class.java, false)

    override fun initViewModel(provider: ViewModelProvider?) {
        // Scoped to the activity rather than this fragment, so every fragment of the same activity
        // gets this one instance; the given provider is not used.
        mViewModel = ViewModelProvider(requireActivity())[DynamicSearchViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewPager2.adapter = BaseVpAdapter(this).apply {
            // The fragment order here must match the title order passed to bindTitles below.
            addFragments(listOf(DynamicSearchComprehensiveResultFragment(), DynamicSearchUserResultFragment.createInstance(Bundle())))
        }
        CommunityChildFragment.bindTitles(binding.magicIndicatorTitle, binding.viewPager2) { listOf("综合", "用户") }
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Passes a 1-based number: 1 for the comprehensive page, 2 for users.
                mViewModel?.selectResultPage(position + 1)
            }
        })
    }

    fun showPage(position: Int) {
        binding.viewPager2.currentItem = position
    }
}
