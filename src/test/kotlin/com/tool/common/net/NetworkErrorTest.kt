/*
 * Runs a local HTTP server on a loopback port and points the network layer at it through the
 * "wh.server.url" system property. It then checks what callers get from NetApi when a request
 * fails. The handler answers every path with status 200 and whatever `answer` holds at that
 * moment. Failures therefore come from the body's own code, from stopping the server, from
 * clearing the active network, or from a body that is not JSON. setUp must install the application
 * context and the URL before any request is made, and tearDown undoes both.
 */
package com.tool.common.net

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.TextView
import com.norvozo.util_base_module.utils.AppContext
import com.sun.net.httpserver.HttpServer
import com.tool.common.R
import com.tool.common.entity.response.HallDataRes
import com.tool.common.entity.response.HomeAdsInfoResult
import com.tool.common.util.optional.ValueConsumer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import response.ResponsePair
import java.net.InetAddress
import java.net.InetSocketAddress

/** What the network layer makes of failures: a server error code, no server, no network, a body that is no JSON. */
@RunWith(RobolectricTestRunner::class)
class NetworkErrorTest {
    /**
     * Port 0 lets the system pick a free port, which setUp reads back from `http.address`.
     */
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    /**
     * The handler reads this on each request, so a test can change it between calls.
     */
    private var answer = ""

    @Before
    fun setUp() {
        AppContext.setContext(RuntimeEnvironment.getApplication())
        http.createContext("/") { ex ->
            val bytes = answer.toByteArray()
            // The length is the UTF-8 byte count, not the character count: the five-character
            // message in the first test is 15 bytes.
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        http.start()
        // This has to run after start() so that the chosen port is known.
        System.setProperty("wh.server.url", "http://127.0.0.1:${http.address.port}/")
    }

    @After
    fun tearDown() {
        // Without this, later classes in the same JVM would still aim at a stopped server.
        System.clearProperty("wh.server.url")
        http.stop(0)
    }

    private fun text(id: Int) = AppContext.getString2(id)
    /**
     * The text is read from the toast's own `tvContent` view. The result is null when no toast was
     * shown.
     */
    private fun toastText() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tvContent)?.text?.toString()
    /**
     * onErrorReturn turns a thrown failure into an error response, so every case yields a Response
     * instead of an exception.
     */
    private fun hall() = NetApi.getHallData().onErrorReturn { it.toErrorResponse() }.blockingFirst()

    @Test
    fun serverErrorCodeToastsItsMessageButLoginExpiredStaysQuiet() {
        answer = """{"code":1001,"msg":"模块已下线","isSuccess":false}"""
        assertFalse(hall().handleResponse())
        assertEquals("模块已下线", toastText())

        // The reset clears the first toast, so the null check below sees only what the second call
        // showed.
        ShadowToast.reset()
        answer = """{"code":-66,"msg":"登录已过期","isSuccess":false}"""
        assertFalse(hall().handleResponse())
        assertNull(toastText())
    }

    @Test
    fun noServerAnswersTheNetErrorAndNoNetworkTheOfflineText() {
        // With the server gone the connection fails, and the failure becomes a response with code
        // 400 and the net_error toast.
        http.stop(0)
        val failed = hall()
        assertEquals(400, failed.code())
        assertFalse(failed.handleResponse())
        assertEquals(text(R.string.net_error), toastText())

        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Once there is no active network, the error body carries the offline text instead of
        // net_error.
        shadowOf(cm).setActiveNetworkInfo(null)
        assertEquals(text(R.string.net_not_available), hall().errorBody()!!.string())
    }

    @Test
    fun malformedBodyFailsBothZippedRequestsOnTheMainThread() {
        answer = "<html>busy</html>"
        var pair: ResponsePair<HallDataRes, HomeAdsInfoResult>? = null
        var thread: Thread? = null
        // The consumer records the thread it runs on, so the test can check that the pair is
        // delivered on the main thread.
        NetworkRequests.zipPair(NetApi.getHallData(), NetApi.getHomeAdsInfo(), ValueConsumer { pair = it; thread = Thread.currentThread() })
        val end = System.currentTimeMillis() + 5000
        // The result is posted to the main looper, so the loop idles it until the pair arrives or
        // 5 seconds pass.
        while (pair == null && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(Looper.getMainLooper().thread, thread)
        assertEquals("数据异常", pair!!.response1.errorBody()!!.string())
        assertEquals("数据异常", pair!!.response2.errorBody()!!.string())
    }
}
