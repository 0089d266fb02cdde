/*
 * Tests the community search screen, reached by tapping the community tab's search icon after
 * signing in. setUp removes the cached history under DynamicSearchViewModel.CACHE_KEY, so each
 * test starts with no saved words. type submits a word through the keyboard's search action.
 * Results appear in a DynamicSearchResultFragment, whose child fragments for each result tab are
 * found by class. The tests check how results and history swap places, that the word is saved, the
 * rotation case, blank input, clearing the history and following a user.
 */
package com.norvozo.module_community.activity

import cn.com.peldaro.home.android.nextScreenController
import cn.com.peldaro.home.android.openTab
import cn.com.peldaro.home.android.signIn
import cn.com.peldaro.home.android.waitFor
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import cn.com.peldaro.home.android.base.HostedApp
import com.norvozo.module_community.R
import com.norvozo.module_community.fragment.DynamicSearchComprehensiveResultFragment
import com.norvozo.module_community.fragment.DynamicSearchHistoryFragment
import com.norvozo.module_community.fragment.DynamicSearchResultFragment
import com.norvozo.module_community.fragment.DynamicSearchUserResultFragment
import com.norvozo.module_community.view.ExpandableFlexBoxLayout
import com.norvozo.module_community.viewmodel.DynamicSearchViewModel
import com.tool.common.storage.cache.CacheManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The community search from the app's start (WHApplication, the stand-in server): the community tab's search icon. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class, instrumentedPackages = ["com.norvozo.module_community.activity"])
class DynamicSearchActivityTest {
    /**
     * Kept so a test can recreate the activity.
     */
    private lateinit var screen: ActivityController<DynamicSearchActivity>
    private lateinit var activity: DynamicSearchActivity

    @Before
    fun setUp() {
        signIn()
        // Runs before the screen opens, so the history loads empty.
        CacheManager.getInstance().remove(DynamicSearchViewModel.CACHE_KEY)
        val main = openTab(cn.com.peldaro.home.android.R.id.item_community)
        waitFor { main.findViewById<View>(cn.com.peldaro.home.android.R.id.iv_search_icon) != null }
        main.findViewById<View>(cn.com.peldaro.home.android.R.id.iv_search_icon).performClick()
        // Takes the controller of the activity that the icon tap started.
        screen = nextScreenController()
        activity = screen.get()
    }

    private fun type(word: String) {
        // Setting the text alone does not search. The editor action with IME_ACTION_SEARCH submits
        // it, like the keyboard's search key.
        activity.findViewById<EditText>(R.id.et_search).apply { setText(word); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Returns the activity-scoped instance, the same one the screen uses.
     */
    private fun vm() = ViewModelProvider(activity)[DynamicSearchViewModel::class.java]
    private fun result() = activity.supportFragmentManager.fragments.filterIsInstance<DynamicSearchResultFragment>().single()
    /**
     * Null until that tab's fragment exists. rows then reports 0, so waitFor keeps polling.
     */
    private fun page(type: Class<*>) = result().childFragmentManager.fragments.singleOrNull { type.isInstance(it) }
    private fun list(type: Class<*>, id: Int) = page(type)?.view?.findViewById<RecyclerView>(id)
    private fun rows(type: Class<*>, id: Int = R.id.rv_list) = list(type, id)?.adapter?.itemCount ?: 0

    @Test
    fun searchShowsUsersAndDynamicsAndKeepsTheWord() {
        type("社区")
        // The seeded data gives exactly one post and one user for this word, and after the search
        // the cache must contain the word.
        waitFor { rows(DynamicSearchComprehensiveResultFragment::class.java) > 0 && rows(DynamicSearchComprehensiveResultFragment::class.java, R.id.rv_user_list) > 0 }
        assertTrue(result().isVisible)
        assertEquals(1, rows(DynamicSearchComprehensiveResultFragment::class.java))
        assertEquals(1, rows(DynamicSearchComprehensiveResultFragment::class.java, R.id.rv_user_list))
        assertTrue(CacheManager.getInstance().getString(DynamicSearchViewModel.CACHE_KEY)!!.contains("社区"))

        // Emptying the box shows the history with the word; a tap on it searches it again.
        activity.findViewById<EditText>(R.id.et_search).setText("")
        // With the box empty, the results are hidden and the history lists the word first. Tapping
        // the word refills the box and shows the results again.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(result().isVisible)
        val words = activity.findViewById<ExpandableFlexBoxLayout>(R.id.fl_words)
        assertEquals("社区", (words.getChildAt(0).findViewById<TextView>(R.id.tv_label)).text.toString())
        words.getChildAt(0).findViewById<View>(R.id.tv_label).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("社区", activity.findViewById<EditText>(R.id.et_search).text.toString())
        assertTrue(result().isVisible)
    }

    @Test
    fun aTurnedScreenKeepsOneHistoryAndOneResult() {
        // recreate simulates a configuration change. The screen must end up with a single history
        // fragment and must still search.
        activity = screen.recreate().get()
        assertEquals(1, activity.supportFragmentManager.fragments.filterIsInstance<DynamicSearchHistoryFragment>().size)
        type("社区")
        assertTrue(result().isVisible)
    }

    @Test
    fun aBlankSearchIsNotSent() {
        // A blank word leaves searchInput null, keeps the results hidden and saves nothing to the
        // cache.
        type("   ")
        assertNull(vm().searchInput.value)
        assertFalse(result().isVisible)
        assertNull(CacheManager.getInstance().getString(DynamicSearchViewModel.CACHE_KEY))
    }

    @Test
    fun clearingTheHistoryAfterConfirming() {
        type("老王")
        // Emptying the box shows the history holding the earlier word. Its clear icon asks for
        // confirmation first.
        activity.findViewById<EditText>(R.id.et_search).setText("")
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.iv_clear_history).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(com.norvozo.ui_base_module.R.id.tv_common_dialog_confirm).performClick()
        // Confirming must remove the cache key, empty the word layout and hide the history block.
        waitFor { CacheManager.getInstance().getString(DynamicSearchViewModel.CACHE_KEY) == null }
        assertNull(CacheManager.getInstance().getString(DynamicSearchViewModel.CACHE_KEY))
        assertEquals(0, activity.findViewById<ExpandableFlexBoxLayout>(R.id.fl_words).childCount)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.cl_search_history).visibility)
    }

    @Test
    fun followingAUserFromTheUserResults() {
        type("家人")
        // Switches to the user results tab.
        result().showPage(1)
        waitFor { rows(DynamicSearchUserResultFragment::class.java) > 0 }
        // Measures and lays out the list again on every call, so it reads the current label of the
        // first row after rebinding.
        val row = {
            val rv = list(DynamicSearchUserResultFragment::class.java, R.id.rv_list)!!
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            rv.layout(0, 0, 1080, 1920)
            rv.getChildAt(0).findViewById<TextView>(R.id.tv_attention)
        }
        assertEquals("关注", row().text.toString())
        row().performClick()
        waitFor { row().text.toString() == "已关注" }
        assertEquals("已关注", row().text.toString())
        // The first user row is u4, so u1 must now follow u4 on the server.
        assertTrue(HostedApp.server.state.followsOf("u1").contains("u4"))
    }
}
