/*
 * Shows a dynamic's pictures in a non-looping banner. All pages share one aspect ratio derived
 * from the first picture, and an "n/total" label follows the selected page.
 */
package com.norvozo.module_community.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.norvozo.module_community.adpter.DynamicDetailBannerAdapter
import com.norvozo.module_community.databinding.DynamicViewLayoutDynamicDetailBannerBinding
import com.youth.banner.listener.OnPageChangeListener
import media.MediaInfo

/** The pictures of an image dynamic, one page each, with an "n/total" indicator. */
class DynamicDetailBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val binding = DynamicViewLayoutDynamicDetailBannerBinding.inflate(LayoutInflater.from(context), this, true)
    var adapter: DynamicDetailBannerAdapter? = null
        private set

    /** Pages take the first picture's ratio, kept between 3:4 (tall) and 4:3 (wide). */
    fun setData(list: List<MediaInfo>) {
        val first = list.firstOrNull()
        val w = first?.width ?: 0
        val h = first?.height ?: 0
        val ratio = when {
            // Missing or non-positive sizes, including those of an empty list, fall back to 1:1.
            w <= 0 || h <= 0 -> intArrayOf(1, 1)
            // Taller than 3:4 clamps to 3:4 (1080x1920: 4320 < 5760), and wider than 4:3 clamps to
            // 4:3 (1920x1080: 5760 > 4320); anything between keeps its own w:h.
            w * 4 < h * 3 -> intArrayOf(3, 4)
            w * 3 > h * 4 -> intArrayOf(4, 3)
            else -> intArrayOf(w, h)
        }
        val bannerAdapter = DynamicDetailBannerAdapter(context, list.toMutableList(), ratio)
        // Kept so callers can reach the adapter built by the latest setData.
        adapter = bannerAdapter
        binding.bannerView.isAutoLoop(false)
        binding.bannerView.setAdapter(bannerAdapter, false)
        // A single picture shows no label.
        binding.tvIndicator.text = if (list.size > 1) "1/${list.size}" else ""
        binding.bannerView.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {
                binding.tvIndicator.text = "${position + 1}/${list.size}"
            }
        })
    }
}
