/*
 * Puts a CommonEditView in an activity and types a word. A search editor action passes the word to
 * `searchAction`, and the clear icon appears. Clicking the icon empties the box, hides the icon
 * and runs `clearAction` once.
 */
package com.tool.common.ui.widget

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.tool.common.R
import com.tool.common.util.optional.ValueConsumer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommonEditViewTest {

    @Test
    fun searchHandsOnTheWordAndClearEmptiesTheBox() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val view = CommonEditView(activity, null)
        // The view is attached to the activity's content before the test interacts with it.
        activity.setContentView(FrameLayout(activity).apply { addView(view) })
        val searched = mutableListOf<String?>()
        var cleared = 0
        view.searchAction = ValueConsumer { searched += it }
        view.clearAction = callback.Action { cleared++ }
        val clear = view.findViewById<View>(R.id.iv_clear)

        // Text in the box makes the clear icon visible.
        view.editView.setText("park")
        assertEquals(View.VISIBLE, clear.visibility)
        // The search action passes the current word to the consumer.
        view.editView.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals(listOf<String?>("park"), searched)

        clear.performClick()
        // After clearing, `word` is the empty string, not null.
        assertEquals("", view.word)
        assertEquals(View.GONE, clear.visibility)
        assertEquals(1, cleared)
    }
}
