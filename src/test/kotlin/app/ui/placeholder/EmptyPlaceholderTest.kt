/*
 * Checks under Robolectric that an EmptyPlaceholder, given a ButtonDialogConfig of the
 * click-button type through setEmptyBean, shows the config's title and button text, passes a
 * button tap to the config's listener and hides the button on hide(). apply() runs before getView,
 * and the test expects getView to be non-null after it.
 */
package app.ui.placeholder

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.dialog.ButtonDialogConfig
import com.norvozo.ui_base_module.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EmptyPlaceholderTest {
    @Test
    fun buttonTypeShowsTheConfiguredTitleButtonTextAndClick() {
        val context = RuntimeEnvironment.getApplication()
        var clicks = 0
        val config = ButtonDialogConfig().apply {
            setType(EmptyPlaceholder.EmptyType.EMPTY_DEFAULT_WITH_CLICK_BUTTON)
            setTitle("没有内容")
            setClickButtonText("去看看")
            setListener { clicks++ }
        }
        val placeholder = EmptyPlaceholder(context, FrameLayout(context)).setEmptyBean(config)
        placeholder.apply()
        val view = placeholder.getView()!!
        assertEquals("没有内容", view.findViewById<TextView>(R.id.tv_tip).text.toString())
        val button = view.findViewById<TextView>(R.id.tv_empty_refresh)
        assertEquals("去看看", button.text.toString())
        // performClick returns true only when a click listener ran, so this also proves the button
        // is wired before the call count is checked.
        assertTrue(button.performClick())
        assertEquals(1, clicks)
        placeholder.hide()
        assertEquals(View.GONE, button.visibility)
    }
}
