/*
 * Checks that a StateContainer built around a view that is already in a parent puts a FrameLayout
 * wrapper in that view's place. It lays the error and empty placeholders over the view one at a
 * time, and on detach leaves the wrapper holding only the wrapped view.
 */
package app.ui.placeholder

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.norvozo.ui_base_module.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StateContainerTest {
    @Test
    fun wrapsTheViewAndStacksOnePlaceholderAtATime() {
        val context = RuntimeEnvironment.getApplication()
        val page = LinearLayout(context)
        val header = View(context)
        val list = View(context)
        page.addView(header)
        page.addView(list)

        val state = StateContainer(context, list)
        // The list sat at index 1 behind the header, so finding the wrapper there shows it took
        // the list's slot instead of being appended.
        val wrapper = page.getChildAt(1) as FrameLayout
        assertSame(wrapper, list.parent)

        var retries = 0
        state.getErrorView()!!.setRetryListener { retries++ }
        state.showError()
        // Two children are the wrapped list plus the error view; switching to empty below keeps
        // the count at two, so placeholders replace each other instead of stacking.
        assertEquals(2, wrapper.childCount)
        assertTrue(wrapper.getChildAt(1).findViewById<View>(R.id.tv_empty_refresh).performClick())
        assertEquals(1, retries)

        state.showEmpty()
        assertEquals(2, wrapper.childCount)
        assertSame(state.getEmptyView()!!.getView(), wrapper.getChildAt(1))

        // The second detach checks that a repeated call leaves the wrapper as the first call left
        // it.
        state.detach()
        state.detach()
        assertEquals(1, wrapper.childCount)
        assertSame(list, wrapper.getChildAt(0))
    }
}
