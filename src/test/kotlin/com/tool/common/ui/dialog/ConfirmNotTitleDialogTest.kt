/*
 * Shows a ConfirmNotTitleDialog with no left label. The cancel button and divider are hidden, and
 * the confirm click runs the action once and dismisses the dialog.
 */
package com.tool.common.ui.dialog

import android.view.View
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
class ConfirmNotTitleDialogTest {

    @Test
    fun withoutLeftLabelOnlyConfirmShowsAndRunsTheAction() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = ConfirmNotTitleDialog(activity)
        var confirmed = 0
        dialog.confirmAction = callback.Action { confirmed++ }
        dialog.setContentText("Saved")
        // A null left label is what hides the cancel button and the divider.
        dialog.setButtonLabels(null, "OK")
        dialog.show()

        assertEquals(View.GONE, dialog.findViewById<View>(R.id.tv_cancel).visibility)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.divider).visibility)
        dialog.findViewById<TextView>(R.id.tv_confirm).performClick()
        // The action runs once per click.
        assertEquals(1, confirmed)
        assertFalse(dialog.isShowing)
    }
}
