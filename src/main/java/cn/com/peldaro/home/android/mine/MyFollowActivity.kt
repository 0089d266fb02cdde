/*
 * Shows follow lists as ViewPager pages, one per ClassifyTab, under a MagicIndicator tab strip
 * with a red line indicator. In initViews the "tab" intent extra is matched against each tab's
 * type to choose the starting position. The same tab list then goes to both the navigator adapter
 * and the pager adapter, so title index and page index line up. Data reported by the pager adapter
 * is pushed to every page view it holds. A FollowEvent makes each held page refresh; EventBus
 * registration happens in initViews and ends in onDestroy.
 */
package cn.com.peldaro.home.android.mine

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import cn.com.peldaro.home.android.databinding.ActivityMyFollowBinding
import cn.com.peldaro.home.android.mine.adapter.FollowTabPagerAdapter
import cn.com.peldaro.home.android.mine.view.FollowClassifyTabView
import cn.com.peldaro.home.android.mine.view.FollowClassifyTabView.ClassifyTab
import cn.com.peldaro.home.android.mine.viewmodel.FollowViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.manager.AppEvents
import model.FollowData
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/MyFollowActivity/service")
open class MyFollowActivity :
    BaseMVVMActivity<FollowViewModel>() {
    // Inflating the binding also sets it as the content view
    private val _binding by lazy {
        ActivityMyFollowBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    private var mNavigatorAdapter = ClassifyNavigatorAdapter()

    /**
     * Created on first access inside initViews2, then handed to the indicator as its navigator.
     */
    private val mCommonNavigator by lazy {
        CommonNavigator(this).apply {
            isSkimOver = true
            isFollowTouch = false
            isEnablePivotScroll = true
            setClipChildren(false)
            setClipToPadding(false)
        }
    }

    /**
     * Every data set this adapter reports fans out to all held pages through dispatchDataToPages.
     */
    protected val tabPagerAdapter = FollowTabPagerAdapter().apply {
        setOnDataReceived {
            dispatchDataToPages(it)
        }
    }

    /**
     * List position is the tab index used by tabPos and setCurrentTab, so types 3, 1, 2 sit at
     * indices 0, 1, 2; subclasses may supply another list.
     */
    protected open val classifyList: List<ClassifyTab> = arrayListOf(
        ClassifyTab(3),
        ClassifyTab(1),
        ClassifyTab(2)
    )
    /**
     * Stays 0 when no tab type matches the intent extra.
     */
    private var tabPos = 0

    override fun initViews() {
        initViews2()
        initObservers()
        initCallbacks()
    }

    /**
     * Runs on the main thread because it calls into page views; only pages currently in pageViews
     * refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(param: AppEvents.FollowEvent) {
        tabPagerAdapter.pageViews.also { sparseArray ->
            for (i in 0 until sparseArray.size()) {
                val view = sparseArray.valueAt(i)
                view.refresh()
            }
        }
    }

    private fun initViews2() {
        EventBus.getDefault().register(this)
        // Example: an extra of 1 matches ClassifyTab(1) at index 1, so tabPos becomes 1; a missing
        // extra gives 3, which is index 0.
        val type = intent.getIntExtra("tab", 3)
        tabPagerAdapter.isLazyLoad = true
        for (i in classifyList.indices) {
            if (classifyList[i].type == type) {
                tabPos = i
                break
            }
        }
        _binding.apply {
            ivBack.setOnClickListener {
                finish()
            }
            magicIndicator.navigator = mCommonNavigator
            mCommonNavigator.adapter = mNavigatorAdapter
            setClassifyList(classifyList)
            // Makes the tab strip follow the pager's scrolling and page changes.
            ViewPagerHelper.bind(magicIndicator, viewPager)
            viewPager.adapter = tabPagerAdapter
            // Keeps up to three pages on each side of the current one alive.
            viewPager.offscreenPageLimit = 3

            mNavigatorAdapter.setTabs(classifyList)
            // Given the same list as the navigator so each title maps to the page at its index.
            tabPagerAdapter.setTabs(classifyList)
            // isRefresh is true so the selection is applied even when tabPos already equals the
            // index, as with the default 0.
            setCurrentTab(tabPos, true)
        }
    }

    private fun setClassifyList(params: List<ClassifyTab>) {
        mNavigatorAdapter.apply {
            setTabs(params)
        }
    }

    inner class ClassifyNavigatorAdapter : CommonNavigatorAdapter() {
        private val params = ArrayList<ClassifyTab>()
        override fun getCount(): Int {
            return params.size
        }

        override fun getIndicator(context: Context): IPagerIndicator? {
            return LinePagerIndicator(context).apply {
                mode = LinePagerIndicator.MODE_EXACTLY
                lineHeight = 8f
                lineWidth = 60f
                setColors(Color.parseColor("#E01616"))
            }
        }

        /**
         * A title click goes through setCurrentTab, which moves both the strip and the pager.
         */
        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            return FollowClassifyTabView(context).apply {
                setText(params[index].title)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                setNormalColor(Color.parseColor("#333333"))
                setSelectedColor(Color.parseColor("#E01616"))
                setOnClickListener {
                    setCurrentTab(index, true)
                }
            }
        }

        /**
         * notifyDataSetChanged makes the navigator rebuild its titles from the new list.
         */
        fun setTabs(list: List<ClassifyTab>) {
            params.clear()
            params.addAll(list)
            notifyDataSetChanged()
        }
    }

    private fun initObservers() {

    }

    private fun initCallbacks() {

    }

    private fun dispatchDataToPages(data: FollowData) {
        tabPagerAdapter.pageViews.also { sparseArray ->
            for (i in 0 until sparseArray.size()) {
                val view = sparseArray.valueAt(i)
                view.setData(data)
            }
        }
    }

    /**
     * Without isRefresh, reselecting the current tab does nothing; otherwise the indicator is told
     * directly and the pager scrolls with animation.
     */
    private fun setCurrentTab(index: Int, isRefresh: Boolean) {
        if (!isRefresh && tabPos == index) return
        _binding.apply {
            magicIndicator.onPageSelected(index)
            viewPager.setCurrentItem(index, true)
        }
        tabPos = index
    }

    override fun onDestroy() {
        super.onDestroy()
        // Registration is tied to this activity's life, so it ends here.
        EventBus.getDefault().unregister(this)
    }
}
