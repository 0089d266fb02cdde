package cn.com.peldaro.home.android.checkin

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.user.UserApi
import cn.com.peldaro.home.android.R
import com.tool.common.login.manager.LoginManager
import com.tool.common.net.handleResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInServer

/** The step-exchange page against the stand-in server, hosted directly. */
@RunWith(RobolectricTestRunner::class)
class StepConvertIntegralActivityTest {
    private val server = StandInServer()

    @After
    fun tearDown() {
        LoginManager.getInstance().clearLogin()
        System.clearProperty("wh.server.url")
        server.stop()
    }

    @Test
    fun exchangingYesterdaysStepsShowsThemAndMarksTheDay() {
        System.setProperty("wh.server.url", server.start(0))
        val login = UserApi.loginWithPassword("13800000001", "123456").blockingFirst()
        assertTrue(login.handleResponse())
        LoginManager.getInstance().saveLoginInfo(login.body()!!.data)

        val activity = Robolectric.buildActivity(StepConvertIntegralActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler)
        idleUntil { (list.adapter?.itemCount ?: 0) == 7 }
        val yesterday = list.laidOut().findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("昨日", yesterday.findViewById<TextView>(R.id.tv_date).text.toString())
        val button = yesterday.findViewById<TextView>(R.id.tv_convert)
        assertEquals("补充兑换", button.text.toString())

        button.performClick()
        idleUntil { dialogWith(R.id.tv_sure) != null }
        val dialog = dialogWith(R.id.tv_sure)!!
        assertEquals("4500", dialog.findViewById<TextView>(R.id.tv_step).text.toString())
        assertEquals("昨日步数", dialog.findViewById<TextView>(R.id.tv_day_step).text.toString())
        idleUntil { list.laidOut().findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_convert)?.text.toString() == "已兑换" }
    }
}
