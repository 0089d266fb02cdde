/*
 * Shows one cell per CheckInWeekItem in a week check-in row, built with view binding instead of a
 * layout id. The adapter passes -1 as the layout id and overrides onCreateDefViewHolder to inflate
 * WeekCheckInItemBinding itself. It wraps the binding in BaseItemHolder. convert casts each holder
 * back to that type and calls bind, which styles the cell from the item's flags and fills in the
 * point text, icon and date.
 */
package cn.com.peldaro.home.android.checkin.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.peldaro.home.android.R
import cn.com.peldaro.home.android.databinding.WeekCheckInItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tool.common.checkin.entity.CheckInWeekItem
import com.tool.common.fresco.util.FrescoUtils

class WeekCheckInAdapter(list: MutableList<CheckInWeekItem>?) :
    BaseQuickAdapter<CheckInWeekItem, BaseViewHolder>(-1, list) {
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding: WeekCheckInItemBinding =
            WeekCheckInItemBinding.inflate(LayoutInflater.from(this.context), parent, false)
        // convert's cast to BaseItemHolder depends on every holder being created here.
        return BaseItemHolder(binding)
    }

    override fun convert(holder: BaseViewHolder, item: CheckInWeekItem) {
        (holder as BaseItemHolder).bind(item)
    }

    inner class BaseItemHolder(_binding: WeekCheckInItemBinding) :
        BaseViewHolder(_binding.root) {
        private val binding: WeekCheckInItemBinding = _binding

        // Checked-in days take precedence over past days, which take precedence over today.
        fun bind(item: CheckInWeekItem) {
            // A flag counts only when it equals exactly 1, so 0, 2 or any other value falls
            // through to the next branch. Every branch sets all three styles, so a recycled cell
            // never keeps the previous item's look.
            if (item.isCheckIn == 1) {
                binding.tvPoint.setTextColor(Color.parseColor("#F24646"))
                binding.llCheckInItem.setBackgroundResource(R.drawable.bg_round_fceaf3_45radius)
                binding.tvDay.setTextColor(Color.parseColor("#B0B0B0"))
            } else if (item.isPast == 1) {
                binding.tvPoint.setTextColor(Color.parseColor("#B0B0B0"))
                binding.llCheckInItem.setBackgroundResource(R.drawable.bg_round_f0f0f0_45radius)
                binding.tvDay.setTextColor(Color.parseColor("#B0B0B0"))
            } else if (item.isToday == 1) {
                binding.tvPoint.setTextColor(Color.parseColor("#FFFFFF"))
                binding.llCheckInItem.setBackgroundResource(R.drawable.bg_round_f24646_45radius)
                binding.tvDay.setTextColor(Color.parseColor("#060606"))
            } else {
                binding.tvPoint.setTextColor(Color.parseColor("#B0B0B0"))
                binding.llCheckInItem.setBackgroundResource(R.drawable.bg_round_fafafa_45radius)
                binding.tvDay.setTextColor(Color.parseColor("#060606"))
            }

            // A null point shows as "+0", and a point of 5 shows as "+5".
            binding.tvPoint.text = "+" + (item.point ?: 0)
            FrescoUtils.loadImage(binding.ivPointIcon, item.pointIconUrl, 12f, 12f)
            binding.tvDay.text = item.showCheckInDate
        }
    }
}
