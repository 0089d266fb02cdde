/*
 * Shows community statistic cells as rows with a name and a formatted count. It uses the same
 * pattern as HAdapter: the layout comes from view binding in onCreateDefViewHolder, and convert
 * casts the holder and calls bind.
 */
package cn.com.peldaro.home.android.hall.weiget

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.peldaro.home.android.databinding.HomepageCommunityDataItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_community.utils.DateUtils
import com.tool.common.entity.response.CommunityDataCell

/**
 * The -1 layout id is not used; the rows are inflated from HomepageCommunityDataItemBinding.
 */
class HDataAdapter(data: MutableList<CommunityDataCell>?) :
    BaseQuickAdapter<CommunityDataCell, BaseViewHolder>(-1, data) {

    override fun convert(holder: BaseViewHolder, item: CommunityDataCell) {
        (holder as BaseItemHolder).bind(item)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        return BaseItemHolder(HomepageCommunityDataItemBinding.inflate(layoutInflater, parent, false))
    }


    inner class BaseItemHolder(private val _binding: HomepageCommunityDataItemBinding) :
        BaseViewHolder(_binding.root) {

        fun bind(item: CommunityDataCell) = _binding.run {
            nameText.text = item.name
            // The raw count goes through DateUtils.formatCount, so the text shown may be an
            // abbreviated form of the number.
            countText.text = DateUtils.formatCount(item.count)

        }
    }
}
