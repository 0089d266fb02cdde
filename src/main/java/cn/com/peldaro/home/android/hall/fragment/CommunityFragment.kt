/*
 * Shows the community tab as a ViewPager2 with one CommunityChildFragment per first-level tab from
 * the view model, and an indicator whose titles come from the same tab list. The tip and search
 * icons open a dialog and the search route. The fragment also observes
 * CommunityTabSwitchViewModel, taken from the application's provider, and passes each requested
 * tab code to selectTab, so code elsewhere can switch tabs. onTabReselected asks the current page
 * to refresh.
 */
package cn.com.peldaro.home.android.hall.fragment

import android.os.Bundle
import android.view.View
import cn.com.peldaro.home.android.R
import com.alibaba.android.arouter.launcher.ARouter
import com.norvozo.module_community.databinding.FragmentCommunityBinding
import com.norvozo.module_community.dialog.CommunityTabTipDialog
import com.norvozo.module_community.fragment.CommunityChildFragment
import com.norvozo.module_community.viewmodel.CommunityTabSwitchViewModel
import com.norvozo.module_community.viewmodel.CommunityViewModel
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.tool.common.base.BaseApplication
import com.tool.common.base.BaseFragment
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.base.BaseVpAdapter

/** The community tab of MainActivity: the first-level tabs of the launch config, one page each. */
class CommunityFragment : BaseMVVMFragment<CommunityViewModel>(R.layout.fragment_community) {

    /**
     * The binding is created from the fragment's view through the delegate, so it is only valid
     * between onViewCreated and view destruction.
     */
    private val binding by FragmentBindingDelegate(FragmentCommunityBinding::class.java, false)
    /**
     * Created on first use and kept for the fragment's lifetime.
     */
    private val pagerAdapter by lazy { BaseVpAdapter(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no view model, the tab list is empty and the pager gets no pages.
        val tabs = mViewModel?.getCommunityTabs().orEmpty()
        pagerAdapter.setFragments(tabs.map {
            // Each page receives its whole tab bean, serialized into the arguments under this key.
            CommunityChildFragment.newInstance(Bundle().apply {
                putSerializable("dynamic_tab_first_level_bean", it)
            })
        })
        binding.viewPager2.adapter = pagerAdapter
        // The titles are built from the same tabs list as the pages, so title i always matches
        // page i.
        CommunityChildFragment.bindTitles(binding.magicIndicatorTitle, binding.viewPager2) {
            tabs.map { it.tabName }
        }
        binding.ivTip.setOnClickListener { CommunityTabTipDialog(requireContext()).show() }
        binding.ivSearchIcon.setOnClickListener {
            ARouter.getInstance().build("/DynamicSearchActivity/service").navigation(context)
        }
        (requireActivity().application as BaseApplication).getViewModelProvider()
            .get(CommunityTabSwitchViewModel::class.java).switchTabLiveData
            .observe(viewLifecycleOwner) { selectTab(it) }
    }

    /** Shows the first-level tab with this code; an unknown code keeps the current tab. */
    fun selectTab(tabCode: String?) {
        // findTabPosition searches the adapter's pages. A missing view model gives -1, which
        // leaves the pager where it is.
        val position = mViewModel?.findTabPosition(pagerAdapter.fragments, tabCode) ?: -1
        if (position >= 0) binding.viewPager2.currentItem = position
    }

    /** A second tap on the bottom tab refreshes the list on show. */
    fun onTabReselected() {
        // getOrNull returns null when the pager has no page at the current index, and the safe
        // cast skips any page that is not a CommunityChildFragment.
        val page: BaseFragment? = pagerAdapter.fragments.getOrNull(binding.viewPager2.currentItem)
        (page as? CommunityChildFragment)?.refreshCurrent()
    }
}
