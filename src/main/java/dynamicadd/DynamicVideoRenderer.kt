/*
 * Binds a video cell of the dynamic-add list: convert sets the picture's aspect ratio from the
 * video's width and height, then picks a thumbnail source and whether the progress bar or the play
 * icon shows. Remote items use a local file at url or else the stored cover; local items try url
 * first, then the media path. Taps on the picture, the edit-cover text and the delete icon pass a
 * throttle check and then go to the shared listener with the cell's adapter position.
 */
package dynamicadd

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.norvozo.module_community.R
import com.norvozo.module_community.adpter.DynamicAddAdapter
import com.norvozo.ui_base_module.render.ItemRenderer
import com.tool.common.fresco.util.FrescoUtils
import com.tool.common.util.FileUtils2
import com.tool.common.util.ThrottleUtils
import app.util.setGone
import app.util.setVisible
import entity.DynamicAddItemBean
import model.DynamicAddListItem

// -----------------------社区动态 添加 视频文件------------------into
class DynamicVideoRenderer(
    context: Context,
    private val eventListener: DynamicAddAdapter.DynamicAddListener
) : ItemRenderer<DynamicAddListItem<*>>(context) {

    private fun DynamicVideoRenderer.onPicClick(holder: BaseViewHolder, view: View) {
        if (ThrottleUtils.isThrottledDefault(view)) return
        // The position is read at tap time, so it follows moves made after binding.
        eventListener.onVideoClick(holder.bindingAdapterPosition)
    }

    private fun DynamicVideoRenderer.onEditCoverClick(holder: BaseViewHolder, view: View) {
        if (ThrottleUtils.isThrottledDefault(view)) return
        eventListener.onCoverClick(holder.bindingAdapterPosition)
    }

    private fun DynamicVideoRenderer.onDeleteClick(holder: BaseViewHolder, view: View) {
        if (ThrottleUtils.isThrottledDefault(view)) return
        // 2 is the value getViewType returns: the add cell comes back when the list is left empty.
        eventListener.onDeleteClick(holder.bindingAdapterPosition, 2)
    }

    override fun getViewType(): Int = 2

    override fun getLayoutRes(): Int = R.layout.dynamic_add_item_layout_video

    override fun convert(holder: BaseViewHolder, item: DynamicAddListItem<*>?) {
        if (item == null) return
        val data = item.data
        if (data !is DynamicAddItemBean) return
        val media = data.media
        val url = data.url
        val videoInfo= data.mediaInfo
        val coverInfo= data.coverInfo
        val sdvPic: SimpleDraweeView = holder.getView(R.id.sdv_pic)
        val tvEdit = holder.getView<TextView>(R.id.tv_edit_cover)
        val ivDelete = holder.getView<ImageView>(R.id.iv_delete)
        val progressBar = holder.getView<ProgressBar>(R.id.progress_bar_video)
        val ivVideoIcon = holder.getView<ImageView>(R.id.iv_video_icon)
        val mediaUrl = media?.availablePath
        val layoutParams = sdvPic.layoutParams
        // The ratio is set only when the picture sits in a ConstraintLayout. With no size data, it
        // keeps the value the view had before.
        if (layoutParams is ConstraintLayout.LayoutParams) {
            if (data.isRemote) {
                if (videoInfo != null) {
                    val width = videoInfo.width
                    val height = videoInfo.height
                    // A missing width or height is handled like a taller-than-wide video. For
                    // example, 720 by 1280 gives H,146:110 and 1920 by 1080 gives H,110:146.
                    layoutParams.dimensionRatio = if (width == null || height == null || width < height) {
                        "H,146:110"
                    } else {
                        "H,110:146"
                    }
                }
            } else {
                if (media != null) {
                    // Local media sizes are compared the same way, but without null checks.
                    layoutParams.dimensionRatio = if (media.width < media.height) {
                        "H,146:110"
                    } else {
                        "H,110:146"
                    }
                }
            }
        }

        // Remote videos always show the play icon and never the progress bar.
        if (data.isRemote) {
            progressBar.setGone()
            ivVideoIcon.setVisible()
            // An existing local file at url gives a frame thumbnail; otherwise the remote cover
            // URL is shown.
            if (url.isNullOrEmpty() || !FileUtils2.isFileExists(url)) {
                sdvPic.setImageURI(coverInfo?.url)
            } else {
                FrescoUtils.loadVideoThumbnail(sdvPic, url)
            }
        } else {
            // The local fallback order is the file at url, then the media's available path.
            if (url.isNullOrEmpty() || !FileUtils2.isFileExists(url)){
                // When neither file is on disk, the cell shows the progress bar instead of the
                // play icon.
                if (mediaUrl.isNullOrEmpty()||!FileUtils2.isFileExists(mediaUrl)) {
                    // 默认图
                    sdvPic.setImageURI("")
                    progressBar.setVisible()
                    ivVideoIcon.setGone()
                } else {
                    FrescoUtils.loadVideoThumbnail(sdvPic, mediaUrl)
                    progressBar.setGone()
                    ivVideoIcon.setVisible()
                }

            } else {
                FrescoUtils.loadVideoThumbnail(sdvPic, url)
                progressBar.setGone()
                ivVideoIcon.setVisible()
            }

        }


        // Listeners are reset on each bind, so a recycled view calls back with this item's holder.
        sdvPic.setOnClickListener {
            onPicClick(holder, it)
        }
        tvEdit.setOnClickListener {
            onEditCoverClick(holder, it)
        }
        ivDelete.setOnClickListener {
            onDeleteClick(holder, it)
        }
    }
}
// -----------------------社区动态 添加 视频文件------------------into
