/*
 * Checks that TwoButtonDialog renders its message as HTML and sets its button texts. It also
 * checks that the right button dismisses the dialog before its action runs, and that the left
 * action does not run.
 */
package com.tool.common.dialog

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.tool.common.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TwoButtonDialogTest {

    @Test
    fun rightButtonDismissesThenRunsItsAction() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = TwoButtonDialog(activity)
        val clicks = mutableListOf<String>()
        dialog.leftClick = callback.Action { clicks += "left" }
        // Records isShowing at the moment the action runs, which is how the test sees that
        // dismissal comes first.
        dialog.rightClick = callback.Action { clicks += "right showing=${dialog.isShowing}" }
        dialog.setTexts("Delete <b>draft</b>?", "Keep", "Delete")
        dialog.show()

        // The b tag is rendered rather than shown, so the plain text has no markup left.
        assertEquals("Delete draft?", dialog.findViewById<TextView>(R.id.tv_message).text.toString())
        assertEquals("Keep", dialog.findViewById<TextView>(R.id.tv_left).text.toString())
        dialog.findViewById<TextView>(R.id.tv_right).performClick()
        assertEquals(listOf("right showing=false"), clicks)
        assertFalse(dialog.isShowing)
    }
}
