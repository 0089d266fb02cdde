/*
 * Media grid in which each view type's layout and binding come from one of three renderers. init
 * registers each renderer's view type with its layout, and convert sends each holder to the
 * renderer whose type matches. One listener is shared by all renderers and carries add, delete,
 * cover, image and video taps back to the owner.
 */
package com.norvozo.module_community.adpter

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_community.R
import com.norvozo.ui_base_module.render.ItemRenderer
import dynamicadd.DynamicImageRenderer
import dynamicadd.DynamicVideoRenderer
import model.DynamicAddListItem

/** The post editor's media grid: the add cell (type 0), images (1) and a video (2), each bound by its renderer. */
class DynamicAddAdapter(activity: FragmentActivity, listener: DynamicAddListener) :
    BaseMultiItemQuickAdapter<DynamicAddListItem<*>, BaseViewHolder>() {

    interface DynamicAddListener {
        fun onDeleteClick(position: Int, option: Int)
        fun onAddClick()
        fun onCoverClick(position: Int)
        fun onImageClick(position: Int)
        fun onVideoClick(position: Int)
    }

    /**
     * Order matters only for convert's firstOrNull; each renderer should report its own view type.
     */
    private val renderers: List<ItemRenderer<DynamicAddListItem<*>>> = listOf(
        AddRenderer(activity, listener),
        DynamicImageRenderer(activity, listener),
        DynamicVideoRenderer(activity, listener),
    )

    init {
        // Registration lets the multi-item adapter inflate the right layout for each item type; an
        // item type with no renderer has no layout.
        renderers.forEach { addItemType(it.getViewType(), it.getLayoutRes()) }
    }

    override fun convert(holder: BaseViewHolder, item: DynamicAddListItem<*>) {
        // The first renderer with the holder's view type binds it; a type that no renderer matches
        // is left unbound.
        renderers.firstOrNull { it.getViewType() == holder.itemViewType }?.convert(holder, item)
    }

    private class AddRenderer(context: Context, private val listener: DynamicAddListener) :
        ItemRenderer<DynamicAddListItem<*>>(context) {
        override fun getViewType(): Int = 0

        override fun getLayoutRes(): Int = R.layout.dynamic_add_item_layout_add

        override fun convert(holder: BaseViewHolder, data: DynamicAddListItem<*>?) {
            // The whole cell is the add button and the data is ignored, so every type-0 item acts
            // the same.
            holder.itemView.setOnClickListener { listener.onAddClick() }
        }
    }
}
