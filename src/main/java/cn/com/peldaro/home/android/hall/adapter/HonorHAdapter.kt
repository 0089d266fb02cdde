/*
 * Shows HonorItem entries, each with a name in a set font, a level text and an icon loaded through
 * FrescoUtils. Rows are inflated via view binding in onCreateDefViewHolder, and convert casts the
 * holder to BaseItemHolder for bind. After the name text is set, bind paints it with a horizontal
 * gradient built from the item's first two colors. Without two parsable colors, the gradient is
 * removed.
 */
package cn.com.peldaro.home.android.hall.adapter

import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import cn.com.peldaro.home.android.databinding.HonorViewItemBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tool.common.entity.response.HonorItem
import com.tool.common.fresco.util.FrescoUtils
import com.tool.common.ui.FontHelper

class HonorHAdapter(data:MutableList<HonorItem>?):
    BaseQuickAdapter<HonorItem, BaseViewHolder>(-1,data) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = HonorViewItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return BaseItemHolder(binding)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: HonorItem) {
        (holder as BaseItemHolder).bind(item)
    }

    inner class BaseItemHolder(private val _binding: HonorViewItemBinding) :
        BaseViewHolder(_binding.root) {

        fun bind(vm: HonorItem) {
            FontHelper.ins.setFont("FZZDHJW", _binding.nameText)
            _binding.nameText.text= vm.name

            _binding.contentText.text= vm.level
            FrescoUtils.loadImage(_binding.icon, vm.icon, 38f, 38f)
            // This runs after nameText gets its text, because the gradient width is taken from the
            // text length.
            applyTextGradient(_binding.nameText, vm)

        }

        private fun applyTextGradient(textView: TextView, vm: HonorItem?) {
            try {
                // 按字号估算文本宽度
                val textSize = textView.paint.textSize
                // This is an estimate, not a measurement: with textSize 40 px and a 5-character
                // name, the gradient spans 0 to 200 px. CLAMP keeps the end color past that point.
                val textWidth = textSize * (textView.text?.length ?: 0)

                // At least two colors are needed. A missing color or an unparsable color string
                // throws, and the catch clears the paint's shader.
                val startColor =
                    android.graphics.Color.parseColor(vm?.textColorList?.getOrNull(0)!!)
                val endColor = android.graphics.Color.parseColor(vm?.textColorList?.getOrNull(1)!!)

                val mShader =
                    LinearGradient(0f, 0f, textWidth, 0f, startColor, endColor,  Shader.TileMode.CLAMP)
                // The shader is set on the TextView's own paint, so it stays on that view until
                // replaced or cleared.
                textView.paint.shader = mShader

                // 使TextView布局无效，触发重绘，这样渐变才会出现
                textView.invalidate()

            } catch (e: Exception) {
                // Holders are recycled. Clearing the shader here keeps a previous row's gradient
                // from showing on an item without valid colors.
                textView.paint.shader = null
                textView.invalidate()
            }
        }
    }
}
