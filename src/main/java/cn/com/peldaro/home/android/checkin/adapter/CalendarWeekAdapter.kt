/*
 * Binds each weekday name to its own view-binding cell. The base adapter gets -1 instead of a
 * layout id, and onCreateDefViewHolder inflates CalendarWeekItemBinding itself. convert casts the
 * holder back to ItemHolder to reach the binding.
 */
package cn.com.peldaro.home.android.checkin.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.peldaro.home.android.databinding.CalendarWeekItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The weekday names above the calendar, one cell each. */
class CalendarWeekAdapter(weeks: MutableList<String>?) : BaseQuickAdapter<String, BaseViewHolder>(-1, weeks) {
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        ItemHolder(CalendarWeekItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun convert(holder: BaseViewHolder, item: String) {
        (holder as ItemHolder).binding.tvName.text = item
    }

    /**
     * Keeps the binding so convert sets the text without a view lookup.
     */
    class ItemHolder(val binding: CalendarWeekItemBinding) : BaseViewHolder(binding.root)
}
