/*
 * Calls the app's API clients with blockingFirst against the server supplied by the FreshServer
 * rule, then checks both the responses and the server's side effects. One test logs in with an SMS
 * code and the others use signIn. They cover nickname change, check-in, avatar upload and
 * download, hall and ads data, and batch file upload. Refusals are checked through handleResponse
 * and the toast it shows.
 */
package com.tool.common.net

import org.junit.Rule
import cn.com.peldaro.home.android.FreshServer
import cn.com.peldaro.home.android.signIn
import android.os.Looper
import android.widget.TextView
import app.user.UserApi
import com.tool.common.R
import com.tool.common.checkin.param.CheckInInParam
import com.tool.common.login.manager.LoginManager
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The app's own API calls against the stand-in server, signed in through the login API. */
@RunWith(RobolectricTestRunner::class)
class NetApiTest {
    /**
     * A JUnit rule, so each test gets its own freshly set up server.
     */
    @get:Rule val fresh = FreshServer()
    /**
     * A getter, so every read goes to the rule's current server.
     */
    private val server get() = fresh.server

    /**
     * Reads the text from the latest toast's custom view; !! fails if that toast has no custom
     * view.
     */
    private fun toastText() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tvContent).text.toString()

    @Test
    fun smsCodeLoginThenTheTokenReachesTheUser() {
        assertTrue(UserApi.requestRegisterCode("13912345678").blockingFirst().handleResponse())
        // issuedCode reads the code the server kept for this number, so the code request must come
        // first.
        val login = UserApi.loginWithPhoneCode("13912345678", server.issuedCode("13912345678")).blockingFirst()
        assertTrue(login.handleResponse())
        // Saving the login info comes before getUserInfo, which must then return this login's
        // user.
        LoginManager.getInstance().saveLoginInfo(login.body()!!.data)
        val user = NetApi.getUserInfo().blockingFirst().body()!!.data!!
        assertEquals(login.body()!!.data!!.userInfo!!.id, user.id)
    }

    @Test
    fun nicknameChangeShowsOnTheMineTab() {
        signIn()
        assertTrue(NetApi.updateNickname("晨跑者").blockingFirst().handleResponse())
        assertEquals("晨跑者", NetApi.getMyTab().blockingFirst().body()!!.data!!.personalInfo!!.nickName)
    }

    @Test
    fun secondCheckInOfTheDayIsRefusedWithTheServersMessage() {
        signIn()
        val emotion = NetApi.getCheckInEmotionList().blockingFirst().body()!!.data!!.first()
        val first = NetApi.checkIn(CheckInInParam().apply { emotionType = emotion.emotionType }).blockingFirst()
        assertTrue(first.handleResponse())
        assertTrue(first.body()!!.data!!.point!! > 0)
        // The day marked isToday 1 must now report isCheckIn 1.
        assertEquals(1, NetApi.getCheckInIndexInfo(null).blockingFirst().body()!!.data!!.checkIn!!.first { it.isToday == 1 }.isCheckIn)

        // A second check-in on the same day is refused: handleResponse returns false and the
        // server's message appears as a toast.
        assertFalse(NetApi.checkIn(null).blockingFirst().handleResponse())
        assertEquals("今日已签到", toastText())
    }

    @Test
    fun avatarUploadIsTheUsersAvatarAndDownloadsBack() {
        signIn()
        val bytes = byteArrayOf(7, 1, 2, 3)
        val file = File.createTempFile("avatar", ".png").apply { writeBytes(bytes) }
        val upload = NetApi.uploadStringImage(file.path, ServerUrls.getUploadUrl()).blockingFirst().body()!!
        assertEquals(0, upload.code)
        // The uploaded URL must be what getUserInfo reports as show_avatars.
        assertEquals(upload.data, NetApi.getUserInfo().blockingFirst().body()!!.data!!.show_avatars)

        // createTempFile gives a unique path, and deleting it and calling mkdirs turns that path
        // into a directory.
        val dir = File.createTempFile("download", "").apply { delete(); mkdirs() }
        var done = false
        DownloadManager.download(DownloadManager.Task().apply {
            url = upload.data
            savePath = dir.path
            fileName = "a.png"
            listener = object : DownloadManager.Listener {
                override fun onProgress(curr: Int) {}
                override fun onSuccess() { done = true }
                override fun onFailed() {}
            }
        })
        // done is checked right after download returns, so the download must finish before the
        // call returns.
        assertTrue(done)
        assertArrayEquals(bytes, File(dir, "a.png").readBytes())
    }

    @Test
    fun hallAndAdsComeFromTheServer() {
        signIn()
        assertNotNull(NetApi.getHallData().blockingFirst().body()!!.data!!.modules!!.firstOrNull { !it.contents.isNullOrEmpty() })
        assertTrue(NetApi.getHomeAdsInfo().blockingFirst().handleResponse())
    }

    @Test
    fun batchUploadKeepsTheFilesTheServerTook() {
        signIn()
        val doc = File.createTempFile("report", ".pdf").apply { writeText("%PDF") }
        // The second path does not exist, and only the real file may appear in the result.
        val task = FileUploader.getInstance().uploadFiles(listOf(doc.path, doc.path + ".missing"), "docs")
        val end = System.currentTimeMillis() + 5000
        // Polls for up to 5 seconds, idling the main looper so completion work posted there can
        // run.
        while (!task.isCompleted && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(1, task.result.size)
        // Each returned URL must start with ServerUrls.baseUrl.
        assertTrue(task.result[0].url!!.startsWith(ServerUrls.baseUrl))
    }
}
