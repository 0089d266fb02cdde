/*
 * Runs the main screen: a bottom bar of four tab items, each backed by a fragment that is added
 * once into the container and afterwards only shown or hidden. Bar selections reach
 * BottomTabListener, which calls showFragment, and that finds or creates the fragment through
 * getOrCreateFragment; mFragments and currentFragment are the state they share. Startup in
 * initViews first drops restored fragments, then selects tabs, gates the update check and ads
 * behind privacy consent, and after a delay applies the "main_tab" and "community_tab" extras.
 * Family accounts lose the community tab and get a different fragment under the mine tab.
 */
package cn.com.peldaro.home.android.hall

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import cn.com.peldaro.home.android.R
import cn.com.peldaro.home.android.base.WHApplication
import cn.com.peldaro.home.android.databinding.ActivityMainBinding
import cn.com.peldaro.home.android.hall.fragment.CommunityFragment
import cn.com.peldaro.home.android.hall.fragment.HallFragment
import cn.com.peldaro.home.android.hall.fragment.MsgFragment
import cn.com.peldaro.home.android.hall.fragment.MyFragment
import cn.com.peldaro.home.android.hall.fragment.MyFragmentForFriend
import cn.com.peldaro.home.android.hall.viewmodel.MainViewModel
import cn.com.peldaro.home.android.update.AppUpdateManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvozo.module_community.viewmodel.CommunityTabSwitchViewModel
import com.norvozo.util_base_module.utils.inflate
import com.tool.common.base.BaseFragment
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.base.BaseApplication
import com.tool.common.manager.JumpManager
import com.tool.common.ui.base.BottomTabHelper
import com.tool.common.ui.base.bottom.BottomBar
import com.tool.common.user.UserManager
import com.tool.common.util.AppSettings
import com.tool.common.util.AsyncUtil
import com.tool.common.util.BarUtils
import com.tool.common.util.PrivacyAgreement
import com.tool.common.util.PrivacyDialog
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.ValueConsumer
import app.util.setGone
import injector.AutoLaunch
import injector.ViewInjector
import kotlin.reflect.KClass

@AutoLaunch
@Route(path = "/MainActivity/service")
class MainActivity : BaseMVVMActivity<MainViewModel>() {

    private val _binding: ActivityMainBinding by inflate()

    /**
     * Time in milliseconds of the last back press on the hall tab; starting at 0 makes the first
     * press always show the toast.
     */
    private var lastBackTime = 0L
    /**
     * The fragment now shown, compared by identity in showFragment and reset to null in
     * removeAllFragments.
     */
    private var currentFragment: BaseFragment? = null
    /**
     * Keyed by the fragment class's simple name, the same string used as its tag in the fragment
     * manager.
     */
    private val mFragments = HashMap<String, BaseFragment>()

    /**
     * Fetched from the application's provider on first use; only non-family accounts with a
     * "community_tab" extra reach it.
     */
    private val mTabViewModel by lazy {
        (application as BaseApplication).getViewModelProvider().get(CommunityTabSwitchViewModel::class.java)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is consumed only on ACTION_DOWN; other keys and actions go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            if (_binding.itemHall.isSelected) {
                // Example: a press at 10,000 ms stores the time; a second at 11,500 ms is 1,500 ms
                // later, under 2,000, so the activity finishes, while one at 12,500 ms shows the
                // toast again and restarts the window.
                if (System.currentTimeMillis() - lastBackTime < 2000) {
                    finish()
                } else {
                    lastBackTime = System.currentTimeMillis()
                    ToastUtils.showToast("再按一次退出应用")
                }
            } else {
                // On any other tab, back returns to the hall tab instead of leaving.
                _binding.bottomBar.select(_binding.itemHall)
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Reads the passed intent; getIntent() still returns the launching one, which
        // checkUpdateAndAd and handleLaunchIntent read.
        handleTabIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        val mNotificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager;
        // Clears all of this app's notifications each time the screen comes to the front.
        mNotificationManager.cancelAll()
        initAppSettings()
    }

    override fun initViews() {
        BarUtils.setStatusBar(this)
        ViewInjector.inject(this)

        // Must run before any tab is selected so getOrCreateFragment starts from an empty
        // container and an empty map.
        removeAllFragments()
        observeBadgeCount()
        if (UserManager.getInstance().getUserModel()?.isFamilyAccount() == true) {
            _binding.itemCommunity.setGone()
        }
        // The listener is set before the selections below so they reach showFragment.
        _binding.bottomBar.setCheckedListener(BottomTabListener())
        // The message tab is selected before the hall tab, so hall ends up as the selected item.
        _binding.bottomBar.select(_binding.itemMsg)
        _binding.bottomBar.select(_binding.itemHall)

        BottomTabHelper.getInstance().setViews(_binding.itemHall)
        if (PrivacyAgreement.getInstance().isAgreed()) checkUpdateAndAd() else askPrivacyAgreement()

        // Launch extras are applied 200 ms after setup rather than inside it.
        AsyncUtil.postDelayed({ handleLaunchIntent() }, 200)

    }

    private fun handleTabIntent(dataIntent: Intent?) {
        val mainTab = dataIntent?.getStringExtra("main_tab")
        val commTab = dataIntent?.getStringExtra("community_tab")
        
        val isFamily = UserManager.getInstance().getUserModel()?.isFamilyAccount() == true
        // Family accounts have the community tab hidden, so "tab2" becomes "tab1": a family user
        // sent "tab2" lands on the hall tab.
        val actualMainTab = if (isFamily && mainTab == "tab2") "tab1" else mainTab
        if (!isFamily && !commTab.isNullOrEmpty()) mTabViewModel.switchTab(commTab)

        actualMainTab?.let {
            // Unknown tab values map to null and leave the selection unchanged.
            val item = when(it) {
                "tab1" -> _binding.itemHall
                "tab2" -> _binding.itemCommunity
                "tab3" -> _binding.itemMsg
                "tab4" -> _binding.itemMine
                else -> null
            }
            item?.let { i ->
                _binding.bottomBar.select(i)
            }
        }
    }

    private fun initAppSettings() {
        AppSettings.refresh()
    }

    /** Without consent the privacy dialog comes first; agreeing starts what waits for it, then the update check and ads follow. */
    private fun askPrivacyAgreement() {
        PrivacyDialog(this).apply {
            clickAction = ValueConsumer {
                // Only choice 1 runs the application's post-consent setup; the update check and
                // ads follow whatever the choice.
                if (it == 1) (application as WHApplication).initAfterPrivacyAgreed()
                checkUpdateAndAd()
            }
        }.show()
    }

    private fun checkUpdateAndAd() {
        // Home ads wait for the update result, while the ad link below opens without waiting.
        AppUpdateManager.getInstance().checkUpdate(1, this, { hasUpdate ->
            onUpdateResult(hasUpdate)
        })

        val adUrl = intent?.getStringExtra("ad_url")
        if (!adUrl.isNullOrEmpty()) {
            JumpManager.Link.open(adUrl, null, this)
        }
    }

    private fun onUpdateResult(hasUpdate: Boolean?) {
        // Both false and null load the home ads; only true skips them.
        if (hasUpdate != true) {
            mViewModel?.loadHomeAds(this)
        }
    }

    private fun getOrCreateFragment(fmClass: KClass<out BaseFragment>?): BaseFragment? {
        // A null class yields null, and so does a class not listed below.
        val key = fmClass?.simpleName ?: return null
        val tagFragment = supportFragmentManager.findFragmentByTag(key)
        // A new instance is made when no fragment carries the tag or the tagged one is not added;
        // otherwise the map entry is reused.
        if (tagFragment == null || !tagFragment.isAdded) {
            val fragment = when (fmClass) {
                HallFragment::class -> HallFragment()
                CommunityFragment::class -> CommunityFragment()
                MsgFragment::class -> MsgFragment()
                MyFragment::class -> MyFragment()
                MyFragmentForFriend::class -> MyFragmentForFriend()
                else -> null
            }
            if (fragment != null) {
                mFragments[key] = fragment
                supportFragmentManager.beginTransaction()
                    .add(R.id.fl_container, fragment, key).commitAllowingStateLoss()
            }
        }
        // Returns the map entry rather than the tagged fragment, so the map is what defines the
        // tab's instance.
        return mFragments[key]
    }

    private fun observeBadgeCount() {
        getMessageManager().getUnreadCount().observe(this) { count ->
            updateMsgBadge(count)
        }
    }

    private fun updateMsgBadge(count: Int?) {
        // A null count shows as 0.
        _binding.itemMsg.setBadge(count ?: 0)
    }

    private fun handleLaunchIntent() {
        handleTabIntent(intent)
    }

    private fun removeAllFragments() {
        // The fragments the manager restored (after process death), removed now so each tab is
        // created afresh and tracked in mFragments.
        supportFragmentManager.fragments.forEach {
            // commitNow removes each fragment synchronously, so the container is empty before the
            // tabs are selected.
            supportFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss()
        }
        mFragments.clear()
        currentFragment = null
    }

    private fun showFragment(fmClass: KClass<out BaseFragment>?) {
        val fragment = getOrCreateFragment(fmClass) ?: return
        // Re-checking the tab already shown starts no transaction.
        if (currentFragment == fragment) return
        currentFragment?.let {
            supportFragmentManager.beginTransaction()
                .hide(it)
                .commitAllowingStateLoss()
        }
        // The new fragment is shown and recorded as current in the same step, after the previous
        // one is hidden.
        supportFragmentManager.beginTransaction()
            .show(fragment.apply { currentFragment = this })
            .commitAllowingStateLoss()
    }

    inner class BottomTabListener : BottomBar.OnCheckedListener {

        /**
         * Family accounts get MyFragmentForFriend under the mine tab; it has its own key, so it
         * never shares an instance with MyFragment.
         */
        override fun onItemChecked(view: View, repeat: Boolean) {
            when (view.id) {
                R.id.item_hall -> showFragment(HallFragment::class)
                R.id.item_community -> showFragment(CommunityFragment::class)
                R.id.item_msg -> showFragment(MsgFragment::class)
                R.id.item_mine -> {
                    val userModel = UserManager.getInstance().getUserModel()
                    if (userModel?.isFamilyAccount() == true) {
                        showFragment(MyFragmentForFriend::class)
                    } else {
                        showFragment(MyFragment::class)
                    }
                }
                else -> {}
            }
        }

        /**
         * A tap on the current tab reaches its fragment only when the shown fragment's type
         * matches; otherwise the safe cast yields null and nothing happens.
         */
        override fun onItemClick(view: View) {
            when (view.id) {
                R.id.item_hall -> ((currentFragment as? HallFragment)?.onTabReselected())
                R.id.item_community -> ((currentFragment as? CommunityFragment)?.onTabReselected())
                R.id.item_msg -> (currentFragment as? MsgFragment)?.scrollWebToTop()
                R.id.item_mine -> {
                    val fragment = currentFragment
                    when (fragment) {
                        is MyFragment -> fragment.onTabReselected()
                        is MyFragmentForFriend -> fragment.onEmptyHook()
                    }
                }

                else -> {}
            }
        }
    }
}
