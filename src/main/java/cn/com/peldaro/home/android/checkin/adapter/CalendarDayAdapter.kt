package cn.com.peldaro.home.android.checkin.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.setGone
import app.util.setVisible
import cn.com.peldaro.home.android.R
import cn.com.peldaro.home.android.databinding.CalendarDayItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tool.common.checkin.entity.DayInfo
import com.tool.common.fresco.util.FrescoUtils

/**
 * Layout id -1 is passed because every holder is built from view binding in onCreateDefViewHolder.
 */
class CalendarDayAdapter(
    data: MutableList<DayInfo>?,
    val dayCheckInClick: DayCheckInListener
) :
    BaseQuickAdapter<DayInfo, BaseViewHolder>(-1, data) {
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = CalendarDayItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return BaseItemHolder(binding)
    }

    /**
     * The cast holds only because onCreateDefViewHolder always returns a BaseItemHolder.
     */
    override fun convert(holder: BaseViewHolder, item: DayInfo) {
        (holder as BaseItemHolder).bind(item)
    }

    inner class BaseItemHolder(private val binding: CalendarDayItemBinding) :
        BaseViewHolder(binding.root) {

        private fun onItemClick(adapter: CalendarDayAdapter, view: View) {
            adapter.dayCheckInClick.onCheckIn()
        }

        fun bind(item: DayInfo) {
            // An emotion name replaces the date and is never greyed; isAsh == 1 greys only the
            // plain date.
            if (item.emotionTypeName.isNullOrEmpty()) {
                binding.tvName.text = item.showDate

                if (item.isAsh != 1) {
                    binding.tvName.setTextColor(Color.parseColor("#333333"))
                } else {
                    binding.tvName.setTextColor(Color.parseColor("#cccccc"))
                }
            } else {
                binding.tvName.text = item.emotionTypeName
                binding.tvName.setTextColor(Color.parseColor("#333333"))
            }
            // Runs after the colour choice above so that today's cell ends up with white text on
            // the green background.
            if (item.isToday != 1) {
                binding.tvName.setBackgroundResource(0)
            } else {
                binding.tvName.setBackgroundResource(R.drawable.round_green)
                binding.tvName.setTextColor(Color.parseColor("#FFFFFF"))
                // Today can only be tapped while not yet checked in
                if (item.isCheckIn != 1) {
                    itemView.setOnClickListener {
                        onItemClick(this@CalendarDayAdapter, it)
                    }
                }
            }
            // With an icon URL, the 30 by 30 icon replaces the text entirely.
            if (item.emotionIconUrl.isNullOrEmpty()) {
                binding.ivIcon.visibility = View.GONE
                binding.tvName.setVisible()
            } else {
                binding.ivIcon.visibility = View.VISIBLE
                binding.tvName.setGone()
                FrescoUtils.loadImage(
                    binding.ivIcon,
                    item.emotionIconUrl,
                    30.0f,
                    30.0f
                )
            }
        }
    }
}
