/*
 * Checks that ActivityResultFragment.show adds a helper fragment that launches the given intent
 * for a result, passes the returned ActivityResult to the callback and then removes itself. The
 * activity's shadow records the launch and feeds a result back, so no real activity is started.
 */
package com.norvozo.ui_base_module.helper

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActivityResultFragmentTest {

    @Test
    fun launchesTheIntentAndHandsBackItsResult() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val results = mutableListOf<ActivityResult>()
        val intent = Intent(Intent.ACTION_PICK)
        ActivityResultFragment.show(activity.supportFragmentManager, { results += it }, intent)
        // Runs the pending fragment add now, so the launch has already happened when the shadow is
        // queried.
        activity.supportFragmentManager.executePendingTransactions()

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, started.intent.action)
        // Delivers RESULT_OK with a k=v extra for the same intent the fragment started, which
        // routes it back to the fragment.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("k", "v"))
        activity.supportFragmentManager.executePendingTransactions()

        assertEquals(Activity.RESULT_OK, results.single().resultCode)
        assertEquals("v", results.single().data?.getStringExtra("k"))
        // A null lookup under this tag means the fragment removed itself after delivering the
        // result.
        assertNull(activity.supportFragmentManager.findFragmentByTag("ActivityResultFragment"))
    }
}
