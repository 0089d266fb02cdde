package stubs.server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** The contract the app's network layer relies on: envelope, token, and state kept between calls. */
class StandInServerTest {
    private val server = StandInServer()
    private val client = OkHttpClient()
    private lateinit var base: String

    @Before fun start() { base = server.start(0) }
    @After fun stop() = server.stop()

    private fun call(op: Int, body: String = "{}", token: String? = null, raw: String? = null): JsonObject {
        val json = raw ?: """{"head":{"op":$op},"body":$body}"""
        val request = Request.Builder().url(base + "api").post(json.toRequestBody("application/json".toMediaType()))
        if (token != null) request.header("X-AccessToken", token)
        client.newCall(request.build()).execute().use { return JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    private fun login(user: String = "13800000001", password: String = "123456") =
        call(8002, """{"username":"$user","password":"$password","authMethod":"UsernamePassword"}""")

    private fun JsonObject.ok() = get("isSuccess").asBoolean && get("code").asInt == 0

    @Test fun passwordLoginGivesTokenForAuthorisedCalls() {
        assertFalse(login(password = "wrong").ok())
        val token = login().getAsJsonObject("data")["accessToken"].asString
        val anonymous = call(8004)
        assertFalse(anonymous.ok())
        assertFalse(anonymous["success"].asBoolean)
        assertEquals("u1", call(8004, token = token).getAsJsonObject("data")["id"].asString)
    }

    @Test fun smsLoginAcceptsOnlyTheIssuedCodeOnce() {
        assertTrue(call(8003, """{"mobile":"13912345678"}""").ok())
        val code = server.issuedCode("13912345678")
        val wrong = if (code == "000000") "111111" else "000000"
        fun sms(c: String) = call(8002, """{"username":"13912345678","checkCode":"$c","authMethod":"UsernameSM"}""")
        assertFalse(sms(wrong).ok())
        assertTrue(sms(code).ok())
        assertFalse(sms(code).ok())
    }

    @Test fun uploadedMediaPostThenCommentIsListed() {
        val token = login().getAsJsonObject("data")["accessToken"].asString
        val bytes = byteArrayOf(1, 2, 3, 4)
        val sign = call(7001, """{"fileName":"a.jpg","resourceType":"image","contentLength":"4"}""", token).getAsJsonObject("data")
        client.newCall(Request.Builder().url(sign["signUrl"].asString).put(bytes.toRequestBody("image/*".toMediaType())).build()).execute().close()
        val post = call(7004, """{"content":"hello","mediaParamList":{"mediaList":[{"fileId":"${sign["fileId"].asString}"}]}}""", token)
        val id = post.getAsJsonObject("data")["trendsId"].asString
        val detail = call(7005, """{"trendsId":"$id"}""", token).getAsJsonObject("data")
        val url = detail.getAsJsonObject("media")["url"].asString
        client.newCall(Request.Builder().url(url).build()).execute().use { assertArrayEquals(bytes, it.body!!.bytes()) }
        assertTrue(call(7014, """{"trendsId":"$id","content":"nice"}""", token).ok())
        val list = call(7015, """{"trendsId":"$id","pageNum":1}""", token).getAsJsonObject("data").getAsJsonArray("list")
        assertEquals("nice", list[0].asJsonObject["content"].asString)
    }

    @Test fun checkInOncePerDay() {
        val token = login().getAsJsonObject("data")["accessToken"].asString
        assertTrue(call(8010, """{"emotionType":"1"}""", token).ok())
        assertFalse(call(8010, """{"emotionType":"1"}""", token).ok())
    }

    @Test fun malformedBodyAndUnknownOperationGetTheErrorEnvelope() {
        assertFalse(call(0, raw = "not json").ok())
        assertFalse(call(9999).ok())
    }
}
