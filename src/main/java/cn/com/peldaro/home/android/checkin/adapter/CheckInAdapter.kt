/*
 * Renders the check-in page as a list of four row kinds, chosen by each CheckInItem's type:
 * weather header, weekly check-in strip, month calendar and step counter. getDefItemViewType
 * passes the item's type to onCreateDefViewHolder, which inflates the matching binding into an
 * ItemHolder subclass, and convert then calls that holder's bind. The inner holders send taps to
 * the Listener given to the constructor, and the calendar row passes the same listener on to
 * CalendarAdapter. Each bind builds new nested layout managers and adapters, so a rebind fully
 * replaces the week strip and the calendar.
 */
package cn.com.peldaro.home.android.checkin.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.util.setGone
import cn.com.peldaro.home.android.databinding.CheckinCalendarItemBinding
import cn.com.peldaro.home.android.databinding.CheckinItemBinding
import cn.com.peldaro.home.android.databinding.CheckinStepItemBinding
import cn.com.peldaro.home.android.databinding.CheckinWeatherItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tool.common.util.DateUtils

/**
 * The check-in page's rows (see CheckInItem.type); each row is inflated from its view binding, so the
 * layout id -1 is never used.
 */
class CheckInAdapter(private val listener: Listener) : BaseQuickAdapter<CheckInItem, BaseViewHolder>(-1) {

    /** What the rows ask of the page. */
    interface Listener : DayCheckInListener {
        /**
         * Only StepHolder.bind calls these three, from the exchange button, the refresh text and
         * the records link. onCheckIn, inherited from DayCheckInListener, is called by the week
         * row's button.
         */
        fun onConvertSteps()
        fun onRefreshSteps()
        fun onOpenStepRecords()
    }

    /**
     * Because the row's own type is the view type, a holder is only recycled for rows of the same
     * kind.
     */
    override fun getDefItemViewType(position: Int): Int = getItem(position).type

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(context)
        // Types 1 to 3 get their own holders. Any other value, including 4 and CheckInItem's
        // default 0, falls through to the step row.
        return when (viewType) {
            1 -> WeatherHolder(CheckinWeatherItemBinding.inflate(inflater, parent, false))
            2 -> CheckInHolder(CheckinItemBinding.inflate(inflater, parent, false))
            3 -> CalendarHolder(CheckinCalendarItemBinding.inflate(inflater, parent, false))
            else -> StepHolder(CheckinStepItemBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * The cast always holds, because onCreateDefViewHolder only returns ItemHolder subclasses.
     * Each holder reads just the fields of its own row type.
     */
    override fun convert(holder: BaseViewHolder, item: CheckInItem) {
        (holder as ItemHolder).bind(item)
    }

    abstract class ItemHolder(binding: ViewBinding) : BaseViewHolder(binding.root) {
        abstract fun bind(item: CheckInItem)
    }

    class WeatherHolder(private val binding: CheckinWeatherItemBinding) : ItemHolder(binding) {
        override fun bind(item: CheckInItem) {
            // The date comes from the clock at bind time, not from the item, so the shown day only
            // changes when the row is rebound.
            val now = System.currentTimeMillis()
            binding.tvTodayDay.text = DateUtils.format(now, "M月d日")
            binding.tvTodayTime.text = DateUtils.format(now, "EEEE")
            binding.tvWeather.text = item.weather
            binding.tvLimitRole.text = item.limit
        }
    }

    inner class CheckInHolder(private val binding: CheckinItemBinding) : ItemHolder(binding) {
        override fun bind(item: CheckInItem) {
            // A null week list is treated as empty: the count shows 0 and the button stays
            // enabled.
            val week = item.checkIn.orEmpty()
            // Today counts as done only when one entry has both flags equal to 1. For example,
            // isCheckIn values 1, 1, 0 with the third entry marked today give a count of 2 and a
            // live "立即签到" button.
            val checkedToday = week.any { it.isToday == 1 && it.isCheckIn == 1 }
            binding.tvCheckInNum.text = "本周已签到${week.count { it.isCheckIn == 1 }}天"
            binding.tvCheckIn.text = if (checkedToday) "今日已签到" else "立即签到"
            // The click listener is still set, but a disabled view does not deliver clicks, so
            // onCheckIn fires only before today is checked in.
            binding.tvCheckIn.isEnabled = !checkedToday
            binding.tvCheckIn.setOnClickListener { listener.onCheckIn() }
            // Seven columns, one per weekday. The raw, possibly null list is handed to
            // WeekCheckInAdapter.
            binding.checkInRecycler.layoutManager = GridLayoutManager(itemView.context, 7)
            binding.checkInRecycler.adapter = WeekCheckInAdapter(item.checkIn)
        }
    }

    inner class CalendarHolder(private val binding: CheckinCalendarItemBinding) : ItemHolder(binding) {
        override fun bind(item: CheckInItem) {
            binding.tvContent.text = DateUtils.format(System.currentTimeMillis(), "yyyy年M月")
            binding.tvSubmit.setGone()
            // The calendar is three nested rows for CalendarAdapter: type 1 holds the weekday
            // labels starting with Sunday, type 2 carries no data, and type 0 carries the day
            // list.
            val rows = mutableListOf(
                CalendarItem(1, mutableListOf("日", "一", "二", "三", "四", "五", "六")),
                CalendarItem(2),
                CalendarItem(0, days = item.calendar)
            )
            binding.calendarRecycler.layoutManager = LinearLayoutManager(itemView.context)
            binding.calendarRecycler.adapter = CalendarAdapter(rows, listener)
        }
    }

    inner class StepHolder(private val binding: CheckinStepItemBinding) : ItemHolder(binding) {
        override fun bind(item: CheckInItem) {
            // With no step info, 0 is shown and passed to the progress view.
            val steps = item.step?.todayCompleteStep ?: 0
            binding.tvTodayStep.text = "今日步数"
            binding.tvStepCount.text = steps.toString()
            // The second argument is the fixed 10000 step goal that the count is measured against.
            binding.pView.setProgress(steps, 10000)
            binding.tvContent.text = "每1000步可兑换1积分，每天最多20积分"
            binding.tvContent1.text = "兑换记录"
            binding.tvRanking.setGone()
            binding.tvExchangeIntegral.text = "兑换积分"
            binding.tvRefresh.text = "刷新"
            // These handlers only report the tap; the page does the conversion, refresh and
            // navigation.
            binding.tvExchangeIntegral.setOnClickListener { listener.onConvertSteps() }
            binding.tvRefresh.setOnClickListener { listener.onRefreshSteps() }
            binding.tvContent1.setOnClickListener { listener.onOpenStepRecords() }
        }
    }
}
