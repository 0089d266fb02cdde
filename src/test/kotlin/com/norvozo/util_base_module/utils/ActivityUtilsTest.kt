/*
 * Starts an intent through ActivityUtils with the FAST_FADE anim type, then finishes the activity
 * with UP_GLIDE, and reads the shadow's recorded intent and pending transitions. Each AnimType
 * must map to a specific anim resource: fade_in_fast on enter and activity_new_exit_up_glide on
 * exit.
 */
package com.norvozo.util_base_module.utils

import android.app.Activity
import android.content.Intent
import com.norvozo.util_base_module.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActivityUtilsTest {

    @Test
    fun startsWithTheTransitionOfTheAnimCode() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val intent = Intent("demo.OPEN")
        ActivityUtils.startActivityWithAnim(activity, intent, AnimType.FAST_FADE)
        assertEquals(intent, shadowOf(activity).nextStartedActivity)
        assertEquals(R.anim.fade_in_fast, shadowOf(activity).pendingTransitionEnterAnimationResourceId)

        ActivityUtils.finishWithAnim(activity, AnimType.UP_GLIDE)
        // isActivityAlive must already be false right after finish, with no looper idling in
        // between.
        assertFalse(ActivityUtils.isActivityAlive(activity))
        assertEquals(R.anim.activity_new_exit_up_glide, shadowOf(activity).pendingTransitionExitAnimationResourceId)
    }
}
