package cn.com.peldaro.home.android.hall.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.peldaro.home.android.databinding.HallHomeMiddleBannerItemBinding

/** The picture banner between the hall's sections: the top banner with the middle item layout. */
class HallMiddleBanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HallTopBanner(context, attrs) {

    override fun createHolder(parent: ViewGroup): ImageHolder =
        HallHomeMiddleBannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let { ImageHolder(it.root, it.image) }
}
