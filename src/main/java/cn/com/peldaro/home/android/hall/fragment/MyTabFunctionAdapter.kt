/*
 * Shows LongItem entries as rows with a name and an icon, using view binding:
 * onCreateDefViewHolder creates a BaseItemHolder for every row, and convert hands that holder the
 * item to bind.
 */
package cn.com.peldaro.home.android.hall.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.peldaro.home.android.databinding.MyTabFunctionItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tool.common.entity.response.LongItem
import com.tool.common.fresco.util.FrescoUtils

class MyTabFunctionAdapter(data: MutableList<LongItem>?)
    : BaseQuickAdapter<LongItem, BaseViewHolder>(-1, data) {


    inner class BaseItemHolder(private val binding: MyTabFunctionItemBinding)
        : BaseViewHolder(binding.root) {

        fun bind(item: LongItem) {
            binding.tvContent.text = item.name
            FrescoUtils.loadImage(binding.ivIcon, item.icon, 24F, 24F)
        }

    }


    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = MyTabFunctionItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return BaseItemHolder(binding)
    }

    override fun convert(holder: BaseViewHolder, item: LongItem) {
        // The cast relies on onCreateDefViewHolder returning only BaseItemHolder, so any other
        // holder type reaching here would throw ClassCastException.
        holder as BaseItemHolder
        holder.bind(item)
    }
}
