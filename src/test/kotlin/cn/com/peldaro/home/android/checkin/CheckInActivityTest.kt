/*
 * Tests the check-in screen end to end. Each test signs in with the home ads cleared, opens the
 * hall tab, taps its float entry and waits until the check-in list holds four rows. Rows are found
 * by their type, then scrolled to and laid out by hand with laidOut so their view holders exist,
 * and dialogs are found through dialogWith by a view id they contain. The tests cover the weekly
 * count, the emotion picker and points dialog, step conversion on today's row and in the records
 * screen, refusal of repeats, answers that arrive after a screen has closed, and the rules web
 * page. laidOut and dialogWith are internal top-level functions, so other tests in the module can
 * share them.
 */
package cn.com.peldaro.home.android.checkin

import org.junit.Rule
import cn.com.peldaro.home.android.signIn
import cn.com.peldaro.home.android.FreshServer
import cn.com.peldaro.home.android.latestToastText
import cn.com.peldaro.home.android.waitFor
import android.app.Dialog
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.peldaro.home.android.R
import cn.com.peldaro.home.android.base.HostedApp
import cn.com.peldaro.home.android.nextScreen
import cn.com.peldaro.home.android.nextScreenController
import android.os.Looper
import org.robolectric.android.controller.ActivityController
import cn.com.peldaro.home.android.openTab
import cn.com.peldaro.home.android.checkin.adapter.CheckInAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The check-in page and its step records from the app's start (the hall's float entry) against a fresh stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class CheckInActivityTest {
    /**
     * The rule supplies the server that setUp edits and the tests read through fresh.server;
     * according to the class comment it is fresh for each test.
     */
    @get:Rule val fresh = FreshServer()

    @Before
    fun setUp() {
        fresh.server.state.ads.clear() // no home popups over the page
        signIn()
    }

    private fun openPage(): CheckInActivity = openPageController().get()

    private fun openPageController(): ActivityController<CheckInActivity> {
        // The entry sits on the hall tab and only shows after the hall's data has loaded, hence
        // the wait before the click.
        val entry = openTab(R.id.item_hall).findViewById<View>(R.id.hall_float)
        waitFor { entry.isShown }
        entry.performClick()
        // The controller is returned so a test can drive the screen's lifecycle itself.
        val page = nextScreenController<CheckInActivity>()
        // Four rows is the full list (types 1, 4, 2 and 3, in that order), so every row is bound
        // once this holds.
        waitFor { adapter(page.get()).data.size == 4 }
        return page
    }

    /** Closes the screen before its request's answer is handled, then lets the answer come. */
    private fun closeBeforeTheAnswer(screen: ActivityController<*>) {
        // The screen is destroyed before the main looper has run the response, so the answer lands
        // on a finished screen.
        screen.pause().stop().destroy()
        // Gives the request's background thread time to finish and post its result; idling the
        // looper then runs what it posted.
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun adapter(activity: CheckInActivity) =
        activity.findViewById<RecyclerView>(R.id.rv_check_in).adapter as CheckInAdapter

    /** The row of the given type, scrolled to and laid out, so its views carry what was bound. */
    private fun row(activity: CheckInActivity, type: Int): View {
        val rv = activity.findViewById<RecyclerView>(R.id.rv_check_in)
        // An absent type gives -1, which makes the holder lookup below null and the !! throw.
        val position = adapter(activity).data.indexOfFirst { it.type == type }
        rv.scrollToPosition(position) // each row fills the list's height
        return rv.laidOut().findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Type 2 is the week row, which holds the check-in button and the weekly count.
     */
    private fun checkInButton(activity: CheckInActivity) = row(activity, 2).findViewById<TextView>(R.id.tvCheckIn)

    private fun pickFirstEmotion() {
        // Expects the emotion picker to be showing; without it the !! throws.
        val list = dialogWith(R.id.rv_list)!!.findViewById<RecyclerView>(R.id.rv_list).laidOut()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    }

    @Test
    fun pageShowsTodaysStepsAndTheWeek() {
        val activity = openPage()
        // Adapter order differs from the type numbers: 1, then 4 (steps), 2 (week) and 3
        // (calendar).
        assertEquals(listOf(1, 4, 2, 3), adapter(activity).data.map { it.type })
        // 3000 is today's step count in the server's data.
        assertEquals("3000", row(activity, 4).findViewById<TextView>(R.id.tv_step_count).text.toString())
        // Yesterday's check-in (seed) counts in the week unless today is Monday.
        val week = adapter(activity).data.first { it.type == 2 }.checkIn!!
        // The count text is built from the days whose isCheckIn is 1, so the check holds on
        // whatever weekday the test runs.
        assertEquals(7, week.size)
        assertEquals("本周已签到${week.count { it.isCheckIn == 1 }}天", row(activity, 2).findViewById<TextView>(R.id.tvCheckInNum).text.toString())
        assertEquals("立即签到", checkInButton(activity).text.toString())
    }

    @Test
    fun checkInWithAnEmotionShowsThePointsAndMarksToday() {
        val activity = openPage()
        checkInButton(activity).performClick()
        waitFor { dialogWith(R.id.rv_list) != null }
        val picker = dialogWith(R.id.rv_list)!!
        pickFirstEmotion()
        waitFor { dialogWith(R.id.iv_close) != null }

        // Picking an emotion closes the picker before the points dialog appears.
        assertFalse(picker.isShowing)
        val points = dialogWith(R.id.iv_close)!!.findViewById<TextView>(R.id.tv_title).text.toString()
        assertEquals("签到成功 +6积分", points) // yesterday's seed check-in makes a two-day run: 5 + 1
        // The button only changes after the list reloads, so the test polls for the new text.
        waitFor { checkInButton(activity).text.toString() == "今日已签到" }
        assertFalse(checkInButton(activity).isEnabled)
        // Today is found in the calendar row by its isToday flag.
        val today = adapter(activity).data.first { it.type == 3 }.calendar!!.first { it.isToday == 1 }
        assertEquals(1, today.isCheckIn)
        assertEquals("开心", today.emotionTypeName)
    }

    @Test
    fun secondCheckInTheSameDayIsRefused() {
        // Two instances of the screen on the same day: the stale one keeps the list it loaded
        // before the fresh one checks in.
        val stale = openPage()
        val fresh = openPage()
        checkInButton(fresh).performClick()
        waitFor { dialogWith(R.id.rv_list) != null }
        pickFirstEmotion()
        waitFor { dialogWith(R.id.iv_close) != null }
        dialogWith(R.id.iv_close)!!.dismiss()
        // Dismissed if still showing, so that the next dialogWith finds the stale screen's picker
        // and not this one.
        dialogWith(R.id.rv_list)?.dismiss()

        checkInButton(stale).performClick() // still offers the check-in
        waitFor { dialogWith(R.id.rv_list) != null }
        pickFirstEmotion()
        // The refusal comes back from the server as a toast, so the test polls for it.
        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals("今日已签到", latestToastText())
        assertEquals(null, dialogWith(R.id.iv_close)) // no points dialog
    }

    @Test
    fun convertingTodaysStepsShowsThemOnce() {
        val activity = openPage()
        val convert = row(activity, 4).findViewById<TextView>(R.id.tvExchangeIntegral)
        convert.performClick()
        waitFor { dialogWith(R.id.tv_sure) != null }
        val dialog: Dialog = dialogWith(R.id.tv_sure)!!
        assertEquals("3000", dialog.findViewById<TextView>(R.id.tv_step).text.toString())
        // The dialog shows today's 3000 steps together with +3 points for them.
        assertEquals("+3", dialog.findViewById<TextView>(R.id.tv_integral).text.toString())
        dialog.findViewById<View>(R.id.tv_sure).performClick()
        // Confirming closes the dialog right away, without waiting on the server.
        assertFalse(dialog.isShowing)

        // A second tap on the same row must not convert again.
        convert.performClick()
        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals("该日步数已兑换", latestToastText())
        // getShownDialogs keeps dismissed dialogs too, so this counts every confirm dialog ever
        // shown; only the first one may exist.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.findViewById<View>(R.id.tv_sure) != null })
    }

    @Test
    fun aConversionAnsweredAfterThePageClosedShowsNoDialog() {
        val page = openPageController()
        // The conversion request starts, and then the screen is closed before its answer runs.
        row(page.get(), 4).findViewById<TextView>(R.id.tvExchangeIntegral).performClick()
        closeBeforeTheAnswer(page)
        assertEquals(null, dialogWith(R.id.tv_sure))

        // The second half repeats the case for the records screen, which is opened from the steps
        // row.
        row(openPage(), 4).findViewById<View>(R.id.tvContent1).performClick()
        val records = nextScreenController<StepConvertIntegralActivity>()
        val list = records.get().findViewById<RecyclerView>(R.id.recycler)
        // Seven records are expected, with yesterday's at position 0.
        waitFor { (list.adapter?.itemCount ?: 0) == 7 }
        list.laidOut().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_convert).performClick()
        closeBeforeTheAnswer(records)
        assertEquals(null, dialogWith(R.id.tv_sure))
    }

    @Test
    fun exchangingYesterdaysStepsInTheRecordsShowsThemAndMarksTheDay() {
        row(openPage(), 4).findViewById<View>(R.id.tvContent1).performClick()
        val list = nextScreen<StepConvertIntegralActivity>().findViewById<RecyclerView>(R.id.recycler)
        waitFor { (list.adapter?.itemCount ?: 0) == 7 }
        val yesterday = list.laidOut().findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("昨日", yesterday.findViewById<TextView>(R.id.tv_date).text.toString())
        val button = yesterday.findViewById<TextView>(R.id.tv_convert)
        assertEquals("补充兑换", button.text.toString())

        button.performClick()
        waitFor { dialogWith(R.id.tv_sure) != null }
        val dialog = dialogWith(R.id.tv_sure)!!
        // 4500 is yesterday's step count in the server's data.
        assertEquals("4500", dialog.findViewById<TextView>(R.id.tv_step).text.toString())
        assertEquals("昨日步数", dialog.findViewById<TextView>(R.id.tv_day_step).text.toString())
        // The row turns to converted without the dialog's confirm button being pressed, so the
        // dialog shows an exchange that has already been made.
        waitFor { list.laidOut().findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_convert)?.text.toString() == "已兑换" }
    }

    @Test
    fun rulesOpenTheRulePageInTheEditorWebView() {
        val activity = openPage()
        activity.findViewById<View>(R.id.tv_rule).performClick()
        // Finds the WebView inside the rules dialog; it must have JavaScript on and its own client
        // set, and load the checkin-rule page under the URL from the wh.server.url system
        // property.
        val web = dialogWith(R.id.web_view)!!.findViewById<WebView>(R.id.web_view)
        assertTrue(web.settings.javaScriptEnabled)
        assertNotNull(shadowOf(web).webViewClient)
        assertEquals(System.getProperty("wh.server.url") + "h5/checkin-rule", shadowOf(web).lastLoadedUrl)
    }
}

/**
 * Measures and lays out the list at a fixed 1080 by 4000 pixels without a drawn frame, so
 * RecyclerView creates and binds the view holders a test then reads. It returns the same list for
 * chaining.
 */
internal fun RecyclerView.laidOut(): RecyclerView = apply {
    // EXACTLY forces the given size, whatever the layout params say.
    val spec = { px: Int -> View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY) }
    measure(spec(1080), spec(4000))
    layout(0, 0, 1080, 4000)
}

/** The showing dialog that holds the view [id]. */
internal fun dialogWith(id: Int): Dialog? =
    ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }
