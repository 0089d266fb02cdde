/*
 * Shows a list of HallContent as a picture banner. setContents installs a new ImageAdapter and a
 * listener that opens the tapped item's click target. The adapter asks the banner's overridable
 * createHolder for each page view, which lets HallMiddleBanner swap in its own item layout while
 * reusing the binding and click logic.
 */
package cn.com.peldaro.home.android.hall.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.peldaro.home.android.databinding.HallHomeTopBannerItemBinding
import com.facebook.drawee.view.SimpleDraweeView
import com.tool.common.entity.response.HallContent
import com.tool.common.fresco.util.FrescoUtils
import com.tool.common.manager.RouterManager
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter

/** The looping picture banner at the top of the hall; a tap opens the picture's click target. */
open class HallTopBanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    Banner<HallContent, HallTopBanner.ImageAdapter>(context, attrs) {

    /**
     * Subclasses override this to change the page layout. The holder must still supply a root view
     * and a SimpleDraweeView.
     */
    protected open fun createHolder(parent: ViewGroup): ImageHolder =
        HallHomeTopBannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let { ImageHolder(it.root, it.image) }

    fun setContents(contents: List<HallContent>?) {
        // Each call replaces the adapter. A null list becomes an empty one.
        setAdapter(ImageAdapter(contents.orEmpty()))
        // The listener receives the tapped item; a null item passes null click type and url on.
        setOnBannerListener { data, _ -> RouterManager.Navigator.openClickTarget(data?.clickType, data?.clickUrl, context) }
    }

    inner class ImageAdapter(data: List<HallContent>) : BannerAdapter<HallContent, ImageHolder>(data) {
        /**
         * An inner class, so it can call the outer banner's createHolder and pick up a subclass's
         * override.
         */
        override fun onCreateHolder(parent: ViewGroup, viewType: Int) = createHolder(parent)

        override fun onBindView(holder: ImageHolder, data: HallContent?, position: Int, size: Int) {
            holder.image.contentDescription = data?.title
            // The picture's title is used as its accessibility description, and the sizes passed
            // to the loader are 0 by 0.
            FrescoUtils.loadImage(holder.image, data?.icon, 0, 0)
        }
    }

    class ImageHolder(root: View, val image: SimpleDraweeView) : RecyclerView.ViewHolder(root)
}
