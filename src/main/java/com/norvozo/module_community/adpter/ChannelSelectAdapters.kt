/*
 * Adapters for the two panes of a channel picker: categories are marked by position, channels by
 * id. Neither adapter changes its own selection field. The owner sets mSelectPosition or
 * mSelectChannel and must rebind the rows before the marks change, since convert is the only place
 * they are applied.
 */
package com.norvozo.module_community.adpter

import android.content.Context
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_community.R
import app.util.setInvisible
import app.util.setVisible
import community.entity.ChannelItem

/** The channel picker's categories (left); the one at mSelectPosition is marked. */
class ChannelCategoryAdapter(private val mContext: Context) :
    BaseQuickAdapter<ChannelItem, BaseViewHolder>(R.layout.layout_item_dynamic_channel_category) {
    /**
     * Defaults to 0, so the first category is marked until the owner changes it.
     */
    var mSelectPosition = 0

    override fun convert(holder: BaseViewHolder, item: ChannelItem) {
        // Compares the holder's adapter position, so the mark follows the row's place in the list,
        // not the item.
        val selected = holder.bindingAdapterPosition == mSelectPosition
        holder.setText(R.id.tv_category, item.name)
            .setTextColor(R.id.tv_category, ContextCompat.getColor(mContext, if (selected) R.color.color_FF333333 else R.color.color_FF999999))
        // The indicator shows only on the selected row; every other row hides it, so a reused
        // holder never keeps an old mark.
        if (selected) holder.getView<android.view.View>(R.id.view_indicator).setVisible()
        else holder.getView<android.view.View>(R.id.view_indicator).setInvisible()
    }
}

/** The channel picker's channels of one category (right); mSelectChannel is marked. */
class ChannelSelectAdapter(private val mContext: Context) :
    BaseQuickAdapter<ChannelItem, BaseViewHolder>(R.layout.layout_item_dynamic_channel_select) {
    var mSelectChannel: ChannelItem? = null

    override fun convert(holder: BaseViewHolder, item: ChannelItem) {
        // TextUtils.equals counts two nulls as equal: with no selection, an item whose id is null
        // is marked, while an item with id "x" is not.
        val selected = TextUtils.equals(item.id, mSelectChannel?.id)
        holder.setText(R.id.tv_channel, item.name)
            .setTextColor(R.id.tv_channel, ContextCompat.getColor(mContext, if (selected) R.color.color_FFE01616 else R.color.color_FF333333))
    }
}
