package com.norvozo.module_community.adpter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.norvozo.module_community.R
import entity.UserItem

/** The found users' strip of the comprehensive search page: avatar and name (the "更多" row has only its name). */
class DynamicSearchUserAdapter(context: Context) :
    BaseQuickAdapter<UserItem, BaseViewHolder>(R.layout.layout_item_dynamic_search_user, null) {

    override fun convert(holder: BaseViewHolder, item: UserItem) {
        holder.getView<SimpleDraweeView>(R.id.sdv_head).setImageURI(item.avatar)
        holder.setText(R.id.tv_name, item.showName ?: item.name)
    }
}
