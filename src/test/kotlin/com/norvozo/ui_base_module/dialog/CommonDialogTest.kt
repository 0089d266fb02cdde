/*
 * Builds a CommonDialog on a fresh activity with a message, a confirm listener that counts calls,
 * and outside-touch cancelling turned off, then checks what each button does. Confirm must dismiss
 * the dialog and run the listener once. Cancel must dismiss it without touching the counter.
 */
package com.norvozo.ui_base_module.dialog

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.norvozo.ui_base_module.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommonDialogTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * JUnit makes a new instance of the class for each test, so every test starts with the counter
     * at zero.
     */
    private var confirmed = 0

    private fun showDialog() = CommonDialog(activity).apply {
        setMessage("打开通知")
        setOnConfirmListener { confirmed++ }
        setCanceledOnTouchOutside(false)
        show()
    }

    @Test
    fun confirmDismissesAndRunsListener() {
        val dialog = showDialog()
        assertEquals("打开通知", dialog.findViewById<TextView>(R.id.tv_common_dialog_message).text.toString())
        // The caller's outside-touch setting survives the dialog's creation.
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside)
        dialog.findViewById<TextView>(R.id.tv_common_dialog_confirm).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(1, confirmed)
    }

    @Test
    fun cancelOnlyDismisses() {
        val dialog = showDialog()
        dialog.findViewById<TextView>(R.id.tv_common_dialog_cancel).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(0, confirmed)
    }
}
