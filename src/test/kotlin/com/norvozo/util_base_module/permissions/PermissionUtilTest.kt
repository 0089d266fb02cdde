/*
 * Checks how PermissionUtil reports outcomes to a PermissionRequest2, each outcome recorded as a
 * string in results. The switch is turned on before and off after every test because it is shared
 * state. Requests are answered by replaying the shadow's last recorded request into
 * onRequestPermissionsResult, so the grant values line up with the order the permissions were
 * requested in.
 */
package com.norvozo.util_base_module.permissions

import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.appcompat.app.AppCompatActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionUtilTest {
    private val results = mutableListOf<String>()
    private val request = object : PermissionRequest2 {
        override fun onGranted(permissions: List<String>, all: Boolean) {
            results += "granted $permissions all=$all"
        }

        override fun onDenied(permissions: List<String>, never: Boolean) {
            results += "denied $permissions never=$never"
        }
    }
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Before
    fun enable() = PermissionUtil.setEnabled(true)

    @After
    fun disable() = PermissionUtil.setEnabled(false)

    /**
     * Takes one grant value per requested permission, in the order the request listed them.
     */
    private fun answer(vararg grants: Int) {
        val asked = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, grants)
    }

    @Test
    fun partlyGrantedRequestReportsBothParts() {
        // Marking RECORD_AUDIO as one that still shows a rationale makes its denial count as not
        // final.
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .setShouldShowRequestPermissionRationale(RECORD_AUDIO, true)
        PermissionUtil.with(activity).permissions(CAMERA, RECORD_AUDIO).request(request)
        assertEquals(listOf(CAMERA, RECORD_AUDIO), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        answer(PERMISSION_GRANTED, PERMISSION_DENIED)
        // A mixed answer gives two callbacks: granted first with all=false, then denied with
        // never=false because a rationale can still be shown.
        assertEquals(listOf("granted [$CAMERA] all=false", "denied [$RECORD_AUDIO] never=false"), results)
    }

    @Test
    fun denialWithoutRationaleIsFinal() {
        PermissionUtil.with(activity).permission(arrayOf(CAMERA)).request(request)
        answer(PERMISSION_DENIED)
        // With no rationale flag set, the denial is reported with never=true.
        assertEquals(listOf("denied [$CAMERA] never=true"), results)
    }

    @Test
    fun grantedPermissionsAreNotAskedAgain() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA)
        assertEquals(true, PermissionUtil.isGranted(activity, arrayOf(CAMERA)))
        PermissionUtil.with(activity).permissions(CAMERA).request(request)
        // An already granted permission causes no system request, yet the callback still reports
        // it granted with all=true.
        assertNull(shadowOf(activity).lastRequestedPermission)
        assertEquals(listOf("granted [$CAMERA] all=true"), results)
    }

    @Test
    fun nothingIsAskedUntilEnabled() {
        // Overrides the @Before switch for this test only.
        PermissionUtil.setEnabled(false)
        PermissionUtil.with(activity).permissions(CAMERA).request(request)
        assertNull(shadowOf(activity).lastRequestedPermission)
        // With the switch off, nothing is requested and the request is reported denied with
        // never=false.
        assertEquals(listOf("denied [$CAMERA] never=false"), results)
    }
}
