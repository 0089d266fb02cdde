/*
 * Shows the hall list by turning each HallItem's type into a view type and inflating the matching
 * binding, wrapped in one generic BindingHolder. convert makes the whole row open the item's
 * content click target through RouterManager, then fills the views according to the binding's
 * class. Banner rows hand their content list to the banner view. Title rows show a text, an icon
 * and an optional "more" link, and their row-wide click is cleared so only "more" navigates.
 */
package cn.com.peldaro.home.android.hall.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.util.setGone
import app.util.setVisible
import cn.com.peldaro.home.android.R
import cn.com.peldaro.home.android.databinding.HallHomeItemAssistanceBinding
import cn.com.peldaro.home.android.databinding.HallHomeItemFavoriteBinding
import cn.com.peldaro.home.android.databinding.HallHomeItemFeatureCenterBinding
import cn.com.peldaro.home.android.databinding.HallHomeItemMiddleBannerBinding
import cn.com.peldaro.home.android.databinding.HallHomeItemTitleBinding
import cn.com.peldaro.home.android.databinding.HallHomeItemTopBannerBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tool.common.fresco.util.FrescoUtils
import com.tool.common.manager.RouterManager

/** The hall list: one view type per HallItem.type; cells and "more" open their click targets. */
class HallAdapter : BaseQuickAdapter<HallItem, BaseViewHolder>(-1) {

    /**
     * A null type becomes 0, which onCreateDefViewHolder sends to the assistance layout.
     */
    override fun getDefItemViewType(position: Int): Int = data[position].type ?: 0

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(context)
        // Types 1, 2, 3, 5 and 6 have their own layouts. 4, 7 and any other value get the
        // assistance cell.
        val binding: ViewBinding = when (viewType) {
            1 -> HallHomeItemTopBannerBinding.inflate(inflater, parent, false)
            2 -> HallHomeItemFeatureCenterBinding.inflate(inflater, parent, false)
            3 -> HallHomeItemMiddleBannerBinding.inflate(inflater, parent, false)
            5 -> HallHomeItemTitleBinding.inflate(inflater, parent, false)
            6 -> HallHomeItemFavoriteBinding.inflate(inflater, parent, false)
            else -> HallHomeItemAssistanceBinding.inflate(inflater, parent, false)
        }
        return BindingHolder(binding)
    }

    override fun convert(holder: BaseViewHolder, item: HallItem) {
        val content = item.contentItem
        // The row-wide click is set first for every kind, so a null contentItem still gives a
        // listener, with null click type and url.
        holder.itemView.setOnClickListener {
            RouterManager.Navigator.openClickTarget(content?.clickType, content?.clickUrl, context)
        }
        // The branch follows the binding's class, not item.type, so it always matches the layout
        // that was inflated.
        when (val b = (holder as BindingHolder).binding) {
            is HallHomeItemTopBannerBinding -> b.banner.setContents(item.contents)
            is HallHomeItemMiddleBannerBinding -> b.banner.setContents(item.contents)
            is HallHomeItemFeatureCenterBinding -> {
                // The feature title is also read out by accessibility services, through the root's
                // content description.
                b.root.contentDescription = content?.title
                b.root.findViewById<TextView>(R.id.tv_feature_title).text = content?.title
                FrescoUtils.loadImage(b.ivIcon, content?.icon, 40f, 40f)
            }
            is HallHomeItemTitleBinding -> {
                b.tvTitle.text = item.title
                FrescoUtils.loadImage(b.ivIcon, item.title_icon, 20f, 20f)
                // The "more" label comes from a string resource.
                b.tvMore.setText(R.string.hall_more)
                // A null hasMore hides the link, the same as false.
                if (item.hasMore == true) b.tvMore.setVisible() else b.tvMore.setGone()
                // "More" uses the item's own click type and url, not those of contentItem.
                b.tvMore.setOnClickListener { RouterManager.Navigator.openClickTarget(item.clickType, item.clickUrl, context) }
                // Clears the row-wide click set above, so on a title row only the "more" text
                // navigates.
                holder.itemView.setOnClickListener(null)
            }
            is HallHomeItemFavoriteBinding -> {
                b.tvContent.text = content?.title
                FrescoUtils.loadImage(b.ivIcon, content?.icon, 28f, 28f)
            }
            is HallHomeItemAssistanceBinding -> {
                b.tvDes.text = content?.title
                FrescoUtils.loadImage(b.ivGood, content?.icon, 80f, 80f)
            }
        }
    }

    /**
     * A single holder type carries any binding, and convert recovers the concrete class with
     * is-checks.
     */
    class BindingHolder(val binding: ViewBinding) : BaseViewHolder(binding.root)
}
