/*
 * Renders LongItem entries as fixed-width cells with an icon and a name. Each holder computes its
 * width once from the screen size, and bind applies that width to the root view before filling the
 * content.
 */
package cn.com.peldaro.home.android.hall.weiget

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.peldaro.home.android.databinding.FunctionViewItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.util_base_module.utils.ScreenUtils
import com.tool.common.entity.response.LongItem
import com.tool.common.fresco.util.FrescoUtils

class FunctionHAdapter(data: MutableList<LongItem>?) : BaseQuickAdapter<LongItem, BaseViewHolder>(-1, data) {
    inner class BaseItemHolder(private val binding: FunctionViewItemBinding) : BaseViewHolder(binding.root) {

        // five items share the screen width
        private val itemWidth = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(18f)) / 5

        fun bind(item: LongItem) {
            // The width is set on the params the root got from the parent at inflation. For
            // example, a 1080 px screen where 18 dp is 54 px gives (1080 - 54) / 5, which is about
            // 205 px per cell.
            binding.root.layoutParams?.let {
                it.width = itemWidth
                binding.root.layoutParams = it
            }
            FrescoUtils.loadImage(binding.iconImage, item.icon, 28F, 28F)
            binding.contentText.text = item.name

        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = FunctionViewItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return BaseItemHolder(binding)
    }

    override fun convert(holder: BaseViewHolder, item: LongItem) {
        holder as BaseItemHolder
        holder.bind(item)
    }
}
