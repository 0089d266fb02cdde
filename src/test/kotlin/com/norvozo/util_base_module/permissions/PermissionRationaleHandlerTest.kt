/*
 * Checks that a popup with a title and description is shown in the activity's window while
 * PermissionUtil asks for the camera permission, and that it goes away after the answer. The
 * request is answered by hand through onRequestPermissionsResult with the code and permissions the
 * shadow recorded. After that, onGranted must report that all were granted.
 */
package com.norvozo.util_base_module.permissions

import android.Manifest.permission.CAMERA
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.norvozo.util_base_module.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PermissionRationaleHandlerTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * PermissionUtil's switch is global, so it is turned off after each test to keep it from
     * leaking into other tests.
     */
    @After
    fun disable() = PermissionUtil.setEnabled(false)

    @Test
    fun reasonPopupShowsWhileAskingAndGoesOnTheAnswer() {
        PermissionUtil.setEnabled(true)
        var granted = false
        PermissionUtil.with(activity).permissions(CAMERA).request(object : PermissionRequest2 {
            override fun onGranted(permissions: List<String>, all: Boolean) {
                granted = all
            }

            override fun onDenied(permissions: List<String>, never: Boolean) {}
        })
        // The popup's views are looked up in the decor view, so the popup must be part of the
        // activity window.
        val decor = activity.window.decorView
        assertEquals("摄像头权限使用说明", decor.findViewById<TextView>(R.id.tv_title).text.toString())
        assertTrue(decor.findViewById<TextView>(R.id.tv_desc).text.startsWith("用于上传头像等功能"))

        val asked = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PERMISSION_GRANTED))
        assertTrue(granted)
        // The looper is advanced 100 ms first, so removal done through posted main-thread work
        // counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertNull(decor.findViewById<TextView>(R.id.tv_title))
    }
}
