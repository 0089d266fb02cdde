package cn.com.peldaro.home.android.base

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.drawee.backends.pipeline.Fresco
import com.norvozo.util_base_module.permissions.PermissionConstants
import com.tool.common.manager.LaunchManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// Own instrumented package: a sandbox of its own, so no static state (process gate, Fresco) of other tests.
@Config(application = HostedApp::class, instrumentedPackages = ["cn.com.peldaro.home.android.base"])
class WHApplicationTest {

    @Test
    fun startsInTheMainProcessAndLoadsTheLaunchModel() {
        assertTrue(RuntimeEnvironment.getApplication() is WHApplication)
        assertTrue(Fresco.hasBeenInitialized())
        assertNotNull(ARouter.getInstance())
        // The launch model arrives asynchronously, so the loop idles the main looper every 20 ms
        // for at most 5 s until it appears; on a timeout it stays null and the assertion below
        // fails.
        val deadline = System.currentTimeMillis() + 5000
        while (LaunchManager.instance.getLaunchModel() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertNotNull(LaunchManager.instance.getLaunchModel()?.message_url)
    }

    @Test
    fun manifestDeclaresEveryPermissionTheAppAsksFor() {
        val app = RuntimeEnvironment.getApplication()
        val declared = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!.toList()
        val asked = PermissionConstants.DefaultPermissions.CAMERA_AND_STORAGE.toList() + listOf(Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.ACCESS_FINE_LOCATION)
        // The set difference keeps the asked permissions the manifest lacks; comparing it with an
        // empty list makes a failure message name them.
        assertEquals(emptyList<String>(), asked - declared.toSet())
    }
}
