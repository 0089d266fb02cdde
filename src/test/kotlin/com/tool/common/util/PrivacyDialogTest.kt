/*
 * Shows PrivacyDialog after resetting the stored agreement to false. The test then checks the span
 * link, agree and disagree. The first clickable span opens the user agreement URL with
 * ACTION_VIEW. Agree stores consent and reports 1; disagree leaves consent false and reports 2.
 * Both buttons dismiss the dialog.
 */
package com.tool.common.util

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.tool.common.R
import com.tool.common.net.ServerUrls
import com.tool.common.util.optional.ValueConsumer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrivacyDialogTest {

    /**
     * JUnit builds a new instance for each test, so each test shows its dialog in a new activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun showDialog(clicks: MutableList<Int>): PrivacyDialog {
        // Each test starts from not agreed, whatever an earlier test stored.
        PrivacyAgreement.getInstance().setAgreed(false)
        return PrivacyDialog(activity).apply {
            clickAction = ValueConsumer { clicks += it }
            show()
        }
    }

    @Test
    fun agreeRecordsConsentAndTheServiceAgreementLinkOpensTheServersPage() {
        val clicks = mutableListOf<Int>()
        val dialog = showDialog(clicks)
        // The first clickable span in the content text is the service agreement link, and clicking
        // it starts the next activity.
        val content = dialog.findViewById<TextView>(R.id.tv_content)
        (content.text as Spanned).getSpans(0, content.text.length, ClickableSpan::class.java)[0].onClick(content)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The link opens the user agreement URL that ServerUrls gives.
        assertEquals(ServerUrls.userAgreementUrl(), opened.dataString)

        dialog.findViewById<TextView>(R.id.tv_agree).performClick()
        assertTrue(PrivacyAgreement.getInstance().isAgreed())
        // Agree reports 1 to `clickAction` and records consent.
        assertEquals(listOf(1), clicks)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun disagreeLeavesConsentUngiven() {
        val clicks = mutableListOf<Int>()
        val dialog = showDialog(clicks)
        dialog.findViewById<TextView>(R.id.tv_disagree).performClick()
        assertFalse(PrivacyAgreement.getInstance().isAgreed())
        // Disagree reports 2 and leaves consent false.
        assertEquals(listOf(2), clicks)
        assertFalse(dialog.isShowing)
    }
}
