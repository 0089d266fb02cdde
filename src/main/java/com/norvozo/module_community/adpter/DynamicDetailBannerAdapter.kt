/*
 * Shows a detail page's MediaInfo images as banner pages in a fixed frame whose shape comes from
 * finalRatio, given as width then height. onCreateHolder applies that ratio to each page's
 * container. onBindView compares each image's own ratio with the frame's and passes Fresco a size
 * and a flag based on that comparison. Images that lack a positive width or height are loaded by
 * URL with no ratio handling.
 */
package com.norvozo.module_community.adpter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.norvozo.module_community.R
import com.norvozo.util_base_module.utils.BigDecimalUtils
import com.norvozo.util_base_module.utils.ScreenUtils
import com.tool.common.fresco.util.FrescoUtils
import com.youth.banner.adapter.BannerAdapter
import media.MediaInfo

class DynamicDetailBannerAdapter(
    val context: Context,
    bannerDataList: MutableList<MediaInfo>,
    private val finalRatio: IntArray,
) : BannerAdapter<MediaInfo, DynamicDetailBannerAdapter.BannerHolder>(bannerDataList) {

    /**
     * Returns the adapter's own backing list, mDatas, rather than a copy.
     */
    fun getDatas(): MutableList<MediaInfo> {
        return mDatas
    }

    /**
     * 判断图片宽高比是否超过最终宽高比
     * 
     * @param picWidth 图片的宽度
     * @param picHeight 图片的高度
     * @return 如果图片宽高比大于最终宽高比，返回true；否则返回false
     */
    private fun isRatioExceeded(picWidth: Int, picHeight: Int): Boolean {
        val picWidthDecimal = BigDecimalUtils.intToBigDecimal(picWidth)
        val picHeightDecimal = BigDecimalUtils.intToBigDecimal(picHeight)
        val finalWidthDecimal = BigDecimalUtils.intToBigDecimal(finalRatio[0])
        val finalHeightDecimal = BigDecimalUtils.intToBigDecimal(finalRatio[1])
        // Both ratios are rounded to two decimals before the comparison. For example, 1080x720
        // gives 1.50 against 3:4, which gives 0.75, so the image counts as exceeded.
        val picRatioValue = BigDecimalUtils.divideWithScale(picWidthDecimal, picHeightDecimal, 2)
        val finalRatioValue = BigDecimalUtils.divideWithScale(finalWidthDecimal, finalHeightDecimal, 2)
        return picRatioValue.toFloat() > finalRatioValue.toFloat()
    }

    override fun onBindView(holder: BannerHolder?, data: MediaInfo?, position: Int, size: Int) {
        holder?.sdv_cover?.apply {
            val picWidth = data?.width ?: 0
            val picHeight = data?.height ?: 0
            val screenWidth = ScreenUtils.screenWidth()
            if (picWidth > 0 && picHeight > 0) {
                val exceeded = isRatioExceeded(picWidth, picHeight)
                FrescoUtils.loadWithRatio(
                    this,
                    data?.url,
                    if (!exceeded) screenWidth * finalRatio[1] / if (finalRatio[0] > 0) finalRatio[0] else 1 else screenWidth,
                    exceeded,
                )
            } else {
                setImageURI(data?.url)
            }
        }
    }

    override fun onCreateHolder(group: ViewGroup?, viewType: Int): BannerHolder {
        val root = LayoutInflater.from(context).inflate(R.layout.dynamic_detail_item_banner, group, false)
        val holder = BannerHolder(root)
        // Each page fills its banner slot, since -1 is MATCH_PARENT for both dimensions.
        holder.itemView.layoutParams = ViewGroup.LayoutParams(-1, -1)
        val cl = holder.itemView.findViewById<ConstraintLayout>(R.id.cl_container)
        if (cl.layoutParams is ConstraintLayout.LayoutParams) {
            val params = cl.layoutParams as ConstraintLayout.LayoutParams
            // In a ConstraintLayout ratio string, the "H," prefix makes the height the side
            // derived from the other dimension, using the given width:height pair.
            params.dimensionRatio = "H," +
                "${finalRatio[0]}:${finalRatio[1]}"
        }


        return holder
    }


    class BannerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var sdv_cover: SimpleDraweeView

        init {
            sdv_cover = itemView.findViewById(R.id.sdv_cover)
        }

    }
}
