package cn.com.peldaro.home.android.hall.weiget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import cn.com.peldaro.home.android.databinding.UnionItemViewBinding

/**
 * The union card of another user's home page (layout union_item_view).
 */
class UnionItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val binding = UnionItemViewBinding.inflate(LayoutInflater.from(context), this, true)
}
