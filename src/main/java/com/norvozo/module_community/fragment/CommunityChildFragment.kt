/*
 * Shows a pager of list pages under a row of tab titles, one page per channel tab that the view
 * model holds, plus a more button that only channel tabs show. onViewCreated stores the
 * first-level tab bean in the view model, installs a new adapter and binds the titles. It then
 * asks the view model to refresh its channel tabs, and the callback builds one fragment per tab
 * and passes them to showPages. When the channel-manage dialog returns a list, the list is saved
 * and the view model resolves the new pages against the current ones before showPages swaps them
 * in. refreshCurrent reaches into whichever page is on screen.
 */
package com.norvozo.module_community.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.norvozo.module_community.R
import com.norvozo.module_community.databinding.FragmentCommunityChildBinding
import com.norvozo.module_community.viewmodel.CommunityChildViewModel
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.tool.common.base.BaseFragment
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.base.BaseVpAdapter
import community.entity.ChannelItem
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import tab.FirstLevelTabBean

/** One first-level tab of the community home: "全站" and my channels, one list page each. */
class CommunityChildFragment :
    BaseMVVMFragment<CommunityChildViewModel>(R.layout.fragment_community_child) {

    private val binding by FragmentBindingDelegate(FragmentCommunityChildBinding::class.java, false)
    /** One per view: the pager of a re-created view takes a new adapter (a FragmentStateAdapter serves one pager). */
    private lateinit var pagerAdapter: BaseVpAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a view model none of the view is set up, so every later step can rely on vm
        // being present.
        val vm = mViewModel ?: return
        // A missing argument, or one of another type, leaves the bean null.
        vm.firstLevelTabBean =
            arguments?.getSerializable("dynamic_tab_first_level_bean") as? FirstLevelTabBean
        pagerAdapter = BaseVpAdapter(this)
        binding.viewPager2.adapter = pagerAdapter
        // The titles lambda reads channelTabList on every call, so the indicator shows a changed
        // list as soon as showPages notifies its navigator.
        bindTitles(binding.magicIndicatorTitle, binding.viewPager2) {
            vm.channelTabList.map { vm.getTabValue(it) }
        }
        binding.ivMoreTab.visibility = if (vm.isChannelTab) View.VISIBLE else View.GONE
        binding.ivMoreTab.setOnClickListener { vm.showChannelManageDialog(childFragmentManager) }
        // The listener is tied to viewLifecycleOwner, so it is dropped with the view. A result
        // without a serializable ArrayList under CHANNEL_LIST is ignored.
        childFragmentManager.setFragmentResultListener(
            ChannelManageDialogFragment.RESULT_KEY, viewLifecycleOwner
        ) { _, result ->
            @Suppress("UNCHECKED_CAST")
            val channels = result.getSerializable("CHANNEL_LIST") as? ArrayList<ChannelItem>
                ?: return@setFragmentResultListener
            // The new list is saved first, then the view model gets it together with the pages now
            // in the adapter to work out the new page list.
            vm.saveChannelTabs(channels)
            vm.resolveTabs(channels, pagerAdapter.fragments) { showPages(it) }
        }
        // Initial fill: one fresh fragment per channel tab once the view model has refreshed the
        // list.
        vm.refreshChannelTabs { showPages(vm.channelTabList.map { vm.createTabFragment(it) }) }
    }

    private fun showPages(fragments: List<BaseFragment>) {
        // Pages reused in a new order would be rebound while still attached: rebind them afresh.
        binding.viewPager2.adapter = null
        // The adapter object stays the same, so refreshCurrent and resolveTabs keep reading this
        // adapter's fragments.
        pagerAdapter.setFragments(fragments)
        binding.viewPager2.adapter = pagerAdapter
        (binding.magicIndicatorTitle.navigator as? CommonNavigator)?.notifyDataSetChanged()
        // The title bar only shows when there is a choice. For example, a tab list holding only
        // one entry gives one page and hides the bar.
        binding.clTopChannel.visibility = if (fragments.size > 1) View.VISIBLE else View.GONE
    }

    /** Pulls the shown list page to refresh. */
    fun refreshCurrent() {
        // getOrNull gives null when the pager position is past the page list, for example while
        // there are no pages yet, and then nothing refreshes. Pages of other types are skipped.
        val page = pagerAdapter.fragments.getOrNull(binding.viewPager2.currentItem)
        (page as? CommunityListFragment)?.refresh()
        (page as? CommunityArticleFragment)?.refresh()
        (page as? CommunityDoingsFragment)?.refresh()
    }

    companion object {
        fun newInstance(bundle: Bundle) = CommunityChildFragment().apply { arguments = bundle }

        /** Tab titles on the indicator: a tap switches the pager, a page change moves the indicator. */
        fun bindTitles(indicator: MagicIndicator, pager: ViewPager2, titles: () -> List<String?>) {
            // getCount and getTitleView both call titles() again, so a notifyDataSetChanged on
            // this navigator rebuilds the titles from the current list.
            indicator.navigator = CommonNavigator(indicator.context).apply {
                adapter = object : CommonNavigatorAdapter() {
                    override fun getCount() = titles().size

                    override fun getTitleView(context: Context, index: Int): IPagerTitleView =
                        ColorTransitionPagerTitleView(context).apply {
                            // If the list shrank between the count and this call, the title is
                            // simply left null.
                            text = titles().getOrNull(index)
                            normalColor = Color.GRAY
                            selectedColor = Color.BLACK
                            setPadding(24, 0, 24, 0)
                            // A tap only moves the pager; the indicator then follows through the
                            // page callback below.
                            setOnClickListener { pager.currentItem = index }
                        }

                    override fun getIndicator(context: Context): IPagerIndicator =
                        LinePagerIndicator(context).apply { setColors(Color.BLACK) }
                }
            }
            // Forwards every pager event to the indicator, so the line under the titles tracks
            // swipes as well as taps. Each call registers one more callback on the pager.
            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) =
                    indicator.onPageScrolled(position, offset, offsetPixels)

                override fun onPageSelected(position: Int) = indicator.onPageSelected(position)

                override fun onPageScrollStateChanged(state: Int) =
                    indicator.onPageScrollStateChanged(state)
            })
        }
    }
}
