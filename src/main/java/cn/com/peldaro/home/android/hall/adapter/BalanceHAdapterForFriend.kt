/*
 * Lists BalanceItem entries with the friend variant of the row layout, showing balance rather than
 * integral plus the name. Rows are inflated through view binding in onCreateDefViewHolder, with -1
 * as the base layout id. convert casts each holder to BaseItemHolder and binds the item.
 */
package cn.com.peldaro.home.android.hall.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import cn.com.peldaro.home.android.databinding.BalanceViewItemForFriendBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tool.common.entity.response.BalanceItem
import com.tool.common.ui.FontHelper

class BalanceHAdapterForFriend(data:MutableList<BalanceItem>?) : BaseQuickAdapter<BalanceItem, BaseViewHolder>(-1,data) {


    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = BalanceViewItemForFriendBinding.inflate(LayoutInflater.from(context), parent, false)
        return BaseItemHolder(binding)
    }

    override fun convert(holder: BaseViewHolder, item: BalanceItem) {
        (holder as BaseItemHolder).bind(item)
    }

    inner class BaseItemHolder(private val _binding: BalanceViewItemForFriendBinding) :
        BaseViewHolder(_binding.root) {

        fun bind(vm: BalanceItem) {
            FontHelper.ins.setFont("DIN_Alternate_Bold", _binding.tvCount)
            // A null balance is shown as "0", where BalanceHAdapter shows integral as it comes.
            _binding.tvCount.text= vm.balance?:"0"
            _binding.tvContent.text= vm.name


        }


    }
}
