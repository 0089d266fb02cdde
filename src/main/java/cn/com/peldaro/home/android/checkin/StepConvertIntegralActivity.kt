/*
 * Lists step conversion records from NetApi.getStepConvertRecord and lets the user exchange one
 * day's steps. Tapping a row's convert button calls exchange. It checks the row, sends the date
 * with exchangeSteps, shows the result in a StepConvertDialog and reloads the list. Both requests
 * turn errors into error responses with onErrorReturn. Every outcome therefore reaches doOnNext,
 * where handleResponse decides whether the data is used.
 */
package cn.com.peldaro.home.android.checkin

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.peldaro.home.android.R
import cn.com.peldaro.home.android.checkin.adapter.StepConvertRecordAdapter
import cn.com.peldaro.home.android.databinding.ActivityStepConvertBinding
import cn.com.peldaro.home.android.hall.dialog.StepConvertDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.tool.common.base.BaseActivity
import com.tool.common.checkin.entity.StepConvertRecordCell
import com.tool.common.checkin.entity.StepConvertRecordRes
import com.tool.common.checkin.entity.StepConvertRes
import com.tool.common.net.NetApi
import com.tool.common.net.applySchedulers
import com.tool.common.net.handleResponse
import com.tool.common.net.toErrorResponse
import io.reactivex.disposables.CompositeDisposable

/** The last days' steps and their exchange; a day not exchanged yet can be exchanged here. */
@Route(path = "/StepConvertIntegralActivity/service")
class StepConvertIntegralActivity : BaseActivity() {

    /**
     * Inflated and set as the content view on first use, which is the first line of onCreate after
     * super.
     */
    private val binding by lazy {
        ActivityStepConvertBinding.inflate(layoutInflater).apply { setContentView(root) }
    }
    private val adapter = StepConvertRecordAdapter(null)
    /**
     * Holds the exchange requests so onDestroy can cancel them.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvTitle.text = "步数兑换记录"
        binding.tvTip.text = "最近7天未兑换的步数可补充兑换"
        binding.tvRefresh.text = "刷新"
        binding.ivBack.setOnClickListener { finish() }
        binding.tvRefresh.setOnClickListener { loadRecords() }
        // Pull-to-refresh is kept, and paging is turned off.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { loadRecords() }
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter
        // Only taps on tv_convert reach the child click listener.
        adapter.addChildClickViewIds(R.id.tv_convert)
        adapter.setOnItemChildClickListener { _, _, position -> exchange(adapter.getItem(position)) }
        loadRecords()
    }

    private fun loadRecords() {
        NetApi.getStepConvertRecord().applySchedulers()
            .onErrorReturn { it.toErrorResponse<StepConvertRecordRes>() }
            .doOnNext {
                // The refresh spinner stops on every response, errors included.
                binding.refreshLayout.finishRefresh()
                // The list is replaced only when handleResponse accepts the response.
                if (it.handleResponse()) adapter.setList(it.body()?.data)
            }
            .subscribe()
    }

    /** Only a day shown as "补充兑换" (canExchange 0) is sent to the server. */
    private fun exchange(cell: StepConvertRecordCell) {
        val date = cell.walkingDate
        // Rejected rows return before the loading indicator appears, so it never stays up.
        if (cell.canExchange != 0 || date == null) return
        showLoading()
        disposables.add(NetApi.exchangeSteps(date).applySchedulers()
            .onErrorReturn { it.toErrorResponse<StepConvertRes>() }
            .doOnNext {
                // Runs for errors too, because they arrive as error responses.
                hideLoading()
                if (it.handleResponse()) {
                    // A row with no step count is shown as 0.
                    StepConvertDialog(this).apply { showStepData(it.body()?.data, cell.walkingSteps ?: 0, date) }.show()
                    // Reloads so the exchanged day shows its new state.
                    loadRecords()
                }
            }
            .subscribe())
    }

    override fun onDestroy() {
        // Cancels exchange requests still in flight, so their callbacks do not touch a finished
        // activity.
        disposables.clear()
        super.onDestroy()
    }
}
