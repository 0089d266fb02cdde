/*
 * Shows a list of HonorItem entries as rows with a name and an icon, and paints each name with a
 * two-color gradient. BaseQuickAdapter asks onCreateDefViewHolder for a BaseItemHolder built from
 * view binding, and convert then hands each item to that holder's bind. bind sets the font, text
 * and image first and applies the gradient last.
 */
package cn.com.peldaro.home.android.hall.weiget

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import cn.com.peldaro.home.android.databinding.HonorViewForHomepageItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tool.common.entity.response.HonorItem
import com.tool.common.ui.FontHelper
import com.tool.common.fresco.util.FrescoUtils

/**
 * The layout id -1 is never inflated, because onCreateDefViewHolder below builds every row from
 * view binding instead.
 */
class HAdapter(data: MutableList<HonorItem>?) : BaseQuickAdapter<HonorItem, BaseViewHolder>(-1, data) {

    /**
     * The cast holds because item rows come from onCreateDefViewHolder, which only returns
     * BaseItemHolder.
     */
    override fun convert(holder: BaseViewHolder, item: HonorItem) {
        (holder as BaseItemHolder).bind(item)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        return BaseItemHolder(HonorViewForHomepageItemBinding.inflate(layoutInflater, parent, false))
    }


    inner class BaseItemHolder(private val _binding: HonorViewForHomepageItemBinding) :
        BaseViewHolder(_binding.root) {

        /**
         * Spreads the item's first color into its second color from left to right across the
         * estimated text width, and holds the end colors past the edges (CLAMP).
         */
        private fun TextView.applyGradient(item: HonorItem?) {
            // The width is estimated, not measured: a 40px text size with 5 characters gives a
            // 200px gradient, so text in wider glyphs gets the second color beyond that point.
            try {
                //获取textview宽度
                val width = paint.textSize * (text?.length ?: 0) //也可以使用自己设置的宽度
                //线性渐变
                val mLinearGradient = LinearGradient(
                    0f,
                    0f,
                    width,
                    0f,
                    Color.parseColor(item?.textColorList?.getOrNull(0)),
                    Color.parseColor(
                        item?.textColorList?.getOrNull(1)
                    ),
                    Shader.TileMode.CLAMP
                )
                // If the item lacks two colors or one fails to parse, parseColor throws before
                // this line and the catch below clears any previous shader.
                paint.shader = mLinearGradient
                invalidate()
            } catch (e: Exception) {
                // Holders are recycled, so without this reset a row could keep the previous item's
                // gradient.
                paint.shader = null
                invalidate()
            }

        }

        fun bind(item: HonorItem) = _binding.run {
            //设置字体
            FontHelper.ins.setFont("FZZDHJW", nameText)

            //设置数据
            nameText.text = item.name
            FrescoUtils.loadImage(icon, item.icon, 30f, 30f)

            // This runs after the name is set, since the gradient width comes from the current
            // text length.
            nameText.applyGradient(item)
        }
    }
}
