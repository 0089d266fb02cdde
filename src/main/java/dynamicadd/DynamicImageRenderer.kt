/*
 * Binds an image cell of the dynamic-add list from a remote URL or a local path, and sends
 * throttled picture and delete taps to the listener with the cell's adapter position.
 */
package dynamicadd

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.norvozo.module_community.R
import com.norvozo.module_community.adpter.DynamicAddAdapter
import com.norvozo.ui_base_module.render.ItemRenderer
import com.norvozo.util_base_module.utils.StringUtils
import com.tool.common.util.ThrottleUtils
import entity.DynamicAddItemBean
import model.DynamicAddListItem

class DynamicImageRenderer(
    context: Context,
    private val eventListener: DynamicAddAdapter.DynamicAddListener
) : ItemRenderer<DynamicAddListItem<*>>(context) {

    private fun DynamicImageRenderer.onPicClick(holder: BaseViewHolder, view: View) {
        if (ThrottleUtils.isThrottledDefault(view)) return
        // The position is read at tap time, not at bind time, so it follows moves made after
        // binding.
        eventListener.onImageClick(holder.bindingAdapterPosition)
    }

    private fun DynamicImageRenderer.onDeleteClick(holder: BaseViewHolder, view: View) {
        if (ThrottleUtils.isThrottledDefault(view)) return
        // The 1 is the same value getViewType returns.
        eventListener.onDeleteClick(holder.bindingAdapterPosition, 1)
    }

    override fun getViewType(): Int = 1

    override fun getLayoutRes(): Int = R.layout.dynamic_add_item_layout_image

    override fun convert(holder: BaseViewHolder, item: DynamicAddListItem<*>?) {
        // Null items or data of another type leave the views untouched.
        if (item == null) return
        val data = item.data
        if (data !is DynamicAddItemBean) return
        val media = data.media
        val urlInfo= data.mediaInfo

        val sdvPic: SimpleDraweeView = holder.getView(R.id.sdv_pic)
        val ivDelete = holder.getView<ImageView>(R.id.iv_delete)
        // Remote items show the mediaInfo URL; local ones turn the media's available path into a
        // URI.
        if (data.isRemote) {
            sdvPic.setImageURI(urlInfo?.url)
        } else {
            sdvPic.setImageURI(StringUtils.pathToUri(media?.availablePath))
        }
        // Listeners are set on each bind, replacing those of the item the view held before.
        sdvPic.setOnClickListener {
            onPicClick(holder, it)
        }
        ivDelete.setOnClickListener {
            onDeleteClick(holder,it)
        }
    }
}
