/*
 * Shows a calendar as a list of rows, each row being a weekday header, a divider or a row of days,
 * with each kind drawn by its own holder. getDefItemViewType reads the item's type,
 * onCreateDefViewHolder inflates the matching binding, and convert hands the item to that holder's
 * bind. The week and day holders each fill a nested seven-column grid with a child adapter. The
 * day listener given to the constructor is passed on to every day row.
 */
package cn.com.peldaro.home.android.checkin.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import cn.com.peldaro.home.android.databinding.CalendarDayBinding
import cn.com.peldaro.home.android.databinding.CalendarLineBinding
import cn.com.peldaro.home.android.databinding.CalendarWeekBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Layout id -1 is not used for inflation here, since onCreateDefViewHolder builds each holder from
 * a view binding itself.
 */
class CalendarAdapter(list: MutableList<CalendarItem>?, val dayCheckInClick: DayCheckInListener) : BaseQuickAdapter<CalendarItem, BaseViewHolder>(-1, list) {
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // 1：星期行，2：分隔行，其余：日期
        return when (viewType) {
            1 -> {
                val binding =
                    CalendarWeekBinding.inflate(LayoutInflater.from(context), parent, false)
                WeekItemHolder(binding)
            }
            2 -> {
                val binding =
                        CalendarLineBinding.inflate(LayoutInflater.from(context), parent, false)
                LineItemHolder(binding)
            }
            else -> {
                val binding =
                        CalendarDayBinding.inflate(LayoutInflater.from(context), parent, false)
                DayItemHolder(binding, dayCheckInClick)
            }
        }
    }

    /**
     * The unchecked cast holds for holders made by onCreateDefViewHolder, because all three of
     * them extend BaseItemHolder.
     */
    override fun convert(holder: BaseViewHolder, item: CalendarItem) {
        (holder as BaseItemHolder).bind(item)
    }

    /**
     * The safe cast skips holders of other classes instead of throwing.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as? BaseItemHolder)?.onAttached()
    }

    override fun getDefItemViewType(position: Int): Int {
        // A null type becomes 0, so it, like any value other than 1 or 2, renders as a day row;
        // for example, type 1 gives the weekday header and type 2 the divider.
        return getItem(position).type ?: 0
    }

    /**
     * Base for the three holders; bind and onAttached do nothing unless a subclass overrides them.
     */
    open class BaseItemHolder(binding: ViewBinding) : BaseViewHolder(binding.root) {
        open fun bind(item: CalendarItem) {}
        open fun onAttached() {}
    }

    class WeekItemHolder(private val binding: CalendarWeekBinding) : BaseItemHolder(binding) {
        override fun bind(item: CalendarItem) {
            val adapter = CalendarWeekAdapter(item.weeks)
            binding.recyclerView.apply {
                // Seven columns give one per weekday; each bind sets a new adapter and layout
                // manager, replacing the previous ones.
                layoutManager = GridLayoutManager(itemView.context, 7)
                setHasFixedSize(true)
                // With the animator cleared, the grid shows no change animations when the row is
                // rebound.
                itemAnimator = null
                this.adapter = adapter
            }
        }
    }

    class LineItemHolder(private val binding: CalendarLineBinding) : BaseItemHolder(binding) {
        /**
         * The divider shows only its static layout, so there is nothing to bind.
         */
        override fun bind(item: CalendarItem) {
        }
    }

    class DayItemHolder(private val binding: CalendarDayBinding, val dayCheckInClick: DayCheckInListener) : BaseItemHolder(binding) {
        override fun bind(item: CalendarItem) {
            // The listener is passed down so that clicks in the nested day grid reach whoever
            // created this adapter.
            val adapter = CalendarDayAdapter(item.days,dayCheckInClick)
            binding.recyclerView.apply {
                layoutManager = GridLayoutManager(itemView.context, 7)
                setHasFixedSize(true)
                itemAnimator = null
                this.adapter = adapter
            }

        }
    }
}
