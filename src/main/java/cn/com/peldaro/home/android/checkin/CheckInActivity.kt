/*
 * Builds the check-in page from one list adapter fed by the view model's checkInData, and loads
 * that data again after each change. Checking in is a chain through LiveData: onCheckIn loads the
 * emotion list, and its observer shows the emotion dialog. The chosen emotion goes to checkIn, and
 * the success observer closes that dialog, shows the earned points and reloads. The adapter
 * reports its button clicks through the Listener methods here.
 */
package cn.com.peldaro.home.android.checkin

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.peldaro.home.android.R
import cn.com.peldaro.home.android.checkin.adapter.CheckInAdapter
import cn.com.peldaro.home.android.checkin.viewmodel.CheckInViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.checkin.param.CheckInIndexInfoParam

/**
 * Daily check-in: weather, today's steps (convert them to points), this week's check-ins and the month
 * calendar; checking in asks for the day's emotion, then shows the points it earned.
 */
@Route(path = "/CheckInActivity/service")
class CheckInActivity : BaseMVVMActivity<CheckInViewModel>(), CheckInAdapter.Listener {

    private val adapter = CheckInAdapter(this)
    private var ruleUrl: String? = null

    override fun initViews() {
        setContentView(R.layout.checkin_activity_check_in)
        // Without a view model, only the layout is set and nothing is wired or loaded.
        val viewModel = mViewModel ?: return
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        // ruleUrl is read at click time, so it comes from the last loaded page and is null before
        // the first load.
        findViewById<View>(R.id.tv_rule).setOnClickListener { viewModel.showRoleWebDialog(this, ruleUrl) }
        findViewById<RecyclerView>(R.id.rv_check_in).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
            // The decoration is built by the view model from this adapter and list.
            it.addItemDecoration(viewModel.createHallDecoration(adapter, it))
        }
        viewModel.checkInData.observe(this) {
            ruleUrl = it?.checkInRuleUrl
            // A null page gives the adapter a null list.
            adapter.setList(it?.items)
        }
        // A null emotion from the dialog sends no check-in.
        viewModel.checkInEmotionListDataLiveData.observe(this) { list ->
            viewModel.showSignInEmotionListDialog(this, list) { emotion -> emotion?.let { viewModel.checkIn(it) } }
        }
        // The success value is unpacked into the emotion and the points earned.
        viewModel.checkInSuccessLiveData.observe(this) { (emotion, point) ->
            viewModel.dismissEmotionListDialog()
            viewModel.showEmotionDetailDialog(this, emotion, point)
            // Reloading shows the new check-in state.
            loadPage()
        }
        // The first load of the page.
        loadPage()
    }

    private fun loadPage() {
        mViewModel?.loadCheckInIndex(CheckInIndexInfoParam())
    }

    /** Today's steps became points: the page is read again. */
    fun onStepConverted() = loadPage()

    /**
     * Checking in starts by fetching the emotions to choose from.
     */
    override fun onCheckIn() {
        mViewModel?.loadEmotionList()
    }

    override fun onConvertSteps() {
        mViewModel?.convertStepToIntegral(this)
    }

    override fun onRefreshSteps() = loadPage()

    override fun onOpenStepRecords() {
        ARouter.getInstance().build("/StepConvertIntegralActivity/service").navigation(this)
    }
}
