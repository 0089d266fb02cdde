package cn.com.peldaro.home.android.hall.weiget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import cn.com.peldaro.home.android.databinding.HomeDynamicViewBinding

/**
 * The hall row that holds a horizontal list of posts (layout home_dynamic_view).
 */
class DynamicView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val binding = HomeDynamicViewBinding.inflate(LayoutInflater.from(context), this)
}
