package cn.com.peldaro.home.android.base

import android.app.Activity
import android.os.Looper
import android.view.View
import app.user.UserApi
import cn.com.peldaro.home.android.R
import cn.com.peldaro.home.android.hall.dialog.ImageAdDialog
import cn.com.peldaro.home.android.waitFor
import com.tool.common.login.manager.LoginManager
import com.tool.common.manager.LaunchManager
import com.tool.common.util.PrivacyAgreement
import com.tool.common.util.PrivacyDialog
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A first start: no consent yet, so MainActivity asks for it before anything that waits for it runs. */
@RunWith(RobolectricTestRunner::class)
// Own instrumented package: a sandbox of its own, so no launch model kept from another test's start.
@Config(application = PrivacyConsentTest.FirstStartApp::class, instrumentedPackages = ["com.tool.common.manager"])
class PrivacyConsentTest {

    class FirstStartApp : HostedApp() {
        override val agreed = false
    }

    @Test
    fun agreeingInTheDialogLoadsTheLaunchModelThenTheHomeAdsFollow() {
        // Signed in earlier (a token only: the launch model that a login hands on stays unloaded).
        LoginManager.getInstance().saveLoginInfo(UserApi.loginWithPassword("13800000001", "123456").blockingFirst().body()!!.data!!)
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is PrivacyDialog)
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(LaunchManager.instance.getLaunchModel())
        assertTrue(ShadowDialog.getLatestDialog() === dialog)

        dialog.findViewById<View>(R.id.tv_agree).performClick()
        assertTrue(PrivacyAgreement.getInstance().isAgreed())
        waitFor { LaunchManager.instance.getLaunchModel() != null && ShadowDialog.getLatestDialog() is ImageAdDialog }
        assertNotNull(LaunchManager.instance.getLaunchModel()?.message_url)
        assertTrue(ShadowDialog.getLatestDialog() is ImageAdDialog)
    }
}
