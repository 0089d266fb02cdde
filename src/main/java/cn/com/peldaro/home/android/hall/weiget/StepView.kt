package cn.com.peldaro.home.android.hall.weiget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import cn.com.peldaro.home.android.databinding.StepViewBinding

/**
 * Today's steps on the mine tab: the count and a ring towards the daily target.
 */
class StepView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding = StepViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(step: Int?) {
        val count = step ?: 0
        binding.tvStepCount.text = count.toString()
        binding.progressView.setProgress(count, TARGET_STEPS)
    }

    companion object {
        const val TARGET_STEPS = 10000
    }
}
