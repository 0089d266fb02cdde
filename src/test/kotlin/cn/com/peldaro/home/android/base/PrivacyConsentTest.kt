package cn.com.peldaro.home.android.base

import android.os.Looper
import android.view.View
import app.user.UserApi
import cn.com.peldaro.home.android.R
import cn.com.peldaro.home.android.hall.dialog.ImageAdDialog
import cn.com.peldaro.home.android.hall.MainActivity
import cn.com.peldaro.home.android.startApp
import cn.com.peldaro.home.android.waitFor
import com.tool.common.user.UserManager
import com.tool.common.login.manager.LoginManager
import com.tool.common.manager.LaunchManager
import com.tool.common.util.PrivacyAgreement
import com.tool.common.util.PrivacyDialog
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A start without consent yet: the launcher hands the signed-in user on to MainActivity, which asks for it before anything that waits for it runs. */
@RunWith(RobolectricTestRunner::class)
// Own instrumented package: a sandbox of its own, so no launch model kept from another test's start.
@Config(application = PrivacyConsentTest.FirstStartApp::class, instrumentedPackages = ["com.tool.common.manager"])
class PrivacyConsentTest {

    class FirstStartApp : HostedApp() {
        override val agreed = false
    }

    @Test
    fun agreeingInTheDialogLoadsTheLaunchModelThenTheHomeAdsFollow() {
        // Signed in earlier (the session only: the launch model that a login hands on stays unloaded).
        val info = UserApi.loginWithPassword("13800000001", "123456").blockingFirst().body()!!.data!!
        LoginManager.getInstance().saveLoginInfo(info)
        UserManager.getInstance().saveUserModel(info.userInfo)
        startApp<MainActivity>()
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
