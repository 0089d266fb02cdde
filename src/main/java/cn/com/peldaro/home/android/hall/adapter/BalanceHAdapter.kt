/*
 * Lists BalanceItem entries, each row showing the item's integral value in a set font plus its
 * name. The base adapter gets -1 as its layout id, and rows are inflated through view binding in
 * onCreateDefViewHolder instead. convert casts each holder back to BaseItemHolder and hands the
 * item to bind.
 */
package cn.com.peldaro.home.android.hall.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import cn.com.peldaro.home.android.databinding.BalanceViewItemBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tool.common.entity.response.BalanceItem
import com.tool.common.ui.FontHelper

class BalanceHAdapter(data:MutableList<BalanceItem>?) : BaseQuickAdapter<BalanceItem, BaseViewHolder>(-1,data) {


    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = BalanceViewItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return BaseItemHolder(binding)
    }

    /**
     * The cast depends on the holder having been created by onCreateDefViewHolder above.
     */
    override fun convert(holder: BaseViewHolder, item: BalanceItem) {
        (holder as BaseItemHolder).bind(item)
    }

    inner class BaseItemHolder(private val _binding: BalanceViewItemBinding) :
        BaseViewHolder(_binding.root) {

        fun bind(vm: BalanceItem) {
            // The font is reapplied on every bind, so recycled rows get it too.
            FontHelper.ins.setFont("DIN_Alternate_Bold", _binding.tvCount)
            _binding.tvCount.text= vm.integral
            _binding.tvContent.text= vm.name


        }


    }
}
