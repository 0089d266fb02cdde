package cn.com.peldaro.home.android

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test
    fun appName() {
        val ctx = RuntimeEnvironment.getApplication()
        assertEquals("WH", ctx.getString(R.string.app_name))
    }
}
