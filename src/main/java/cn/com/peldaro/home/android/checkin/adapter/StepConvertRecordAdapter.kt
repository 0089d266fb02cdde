/*
 * Draws a vertical timeline of step-exchange records. Each row's dot and connecting lines depend
 * on its position. The row shows the walking date, the step count, a multi-colored description and
 * an exchange button whose look follows canExchange. The description is built from the record's
 * message cells through SpannableUtils.
 */
package cn.com.peldaro.home.android.checkin.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import app.util.setGone
import app.util.setVisible
import cn.com.peldaro.home.android.R
import cn.com.peldaro.home.android.databinding.StepConvertRecordCellBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tool.common.checkin.entity.StepConvertRecordCell
import com.tool.common.checkin.entity.TextCell
import com.tool.common.util.DateUtils
import com.tool.common.util.SpannableUtils

/**
 * The -1 layout id is unused since onCreateDefViewHolder inflates the binding itself.
 */
class StepConvertRecordAdapter(data: MutableList<StepConvertRecordCell>?) :
    BaseQuickAdapter<StepConvertRecordCell, BaseViewHolder>(-1, data) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding =
            StepConvertRecordCellBinding.inflate(LayoutInflater.from(context), parent, false)
        return BaseItemHolder(binding)
    }

    override fun convert(holder: BaseViewHolder, item: StepConvertRecordCell) {
        (holder as BaseItemHolder).bind(item)
    }

    inner class BaseItemHolder(private val binding: StepConvertRecordCellBinding) :
        BaseViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(item: StepConvertRecordCell) {
            // Timeline: the first row is highlighted, the connecting lines end at the first and last rows
            if (bindingAdapterPosition == 0) {
                binding.ivDotBig.setVisible()
                binding.ivDotSmall.alpha = 1.0F
                binding.lineTop.setGone()
                binding.lineBottom.setVisible()
            } else if (bindingAdapterPosition == data.lastIndex) {
                binding.ivDotBig.setGone()
                binding.ivDotSmall.alpha = 0.4F
                binding.lineTop.setVisible()
                binding.lineBottom.setGone()
            } else {
                binding.ivDotBig.setGone()
                binding.ivDotSmall.alpha = 0.4F
                binding.lineTop.setVisible()
                binding.lineBottom.setVisible()
            }
            // This is the date 24 hours before now, formatted as yyyy-MM-dd. A walkingDate equal
            // to it as a string is labeled 昨日, and any other date is shown unchanged.
            val currentDate = DateUtils.format(System.currentTimeMillis() -24*60*60*1000, "yyyy-MM-dd")
            binding.tvDate.text =
                if (currentDate == item.walkingDate) "昨日" else item.walkingDate
            // A null step count shows as 0 followed by the 步 suffix.
            binding.tvStep.text = "${item.walkingSteps ?: 0}步"
            // Each message cell becomes one colored span, and a null text becomes an empty span. A
            // null message list gives null, which is handled below.
            val desList = item.message?.map {
                val str = it.text ?: ""
                SpannableUtils.text(str).color(getColor(it)).build()
            }
            if (desList.isNullOrEmpty()) {
                binding.tvDes.text = ""
            } else {
                binding.tvDes.text = SpannableUtils.join(desList)
            }

            // 0 shows the button labeled 补充兑换 with white text, 1 shows 已兑换 with the other
            // background, and any other value hides the button.
            when (item.canExchange) {
                0 -> {
                    binding.tvConvert.setVisible()
                    binding.tvConvert.text = "补充兑换"
                    binding.tvConvert.setTextColor(Color.parseColor("#FFFFFF"))
                    binding.tvConvert.setBackgroundResource(R.drawable.bg_round_rect_0bc893_15radius)
                }
                1 -> {
                    binding.tvConvert.setVisible()
                    binding.tvConvert.text = "已兑换"
                    binding.tvConvert.setTextColor(Color.parseColor("#333333"))
                    binding.tvConvert.setBackgroundResource(R.drawable.bg_round_rect_ededed_15radius)
                }
                else -> {
                    binding.tvConvert.setGone()
                }
            }
        }

        /**
         * Only type "special" gets its own color; a null cell, a null type or any other type gets
         * the default color.
         */
        private fun getColor(cell: TextCell?): Int = when (cell?.type) {
            "special" -> Color.parseColor("#FF0000")
            else -> Color.parseColor("#666666")
        }
    }
}
