/*
 * Works like HomePageHonorView, but draws its badges with HonorHAdapter and toggles a view called
 * emptyView.
 */
package cn.com.peldaro.home.android.hall.weiget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.setGone
import app.util.setVisible
import cn.com.peldaro.home.android.databinding.HonorViewBinding
import cn.com.peldaro.home.android.hall.adapter.HonorHAdapter
import com.tool.common.entity.response.HonorItem

/**
 * The honour wall of the family mine tab; the empty view stands in when there is no honour.
 */
class HonorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Inflates the layout directly into this FrameLayout.
     */
    private val binding = HonorViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val hAdapter = HonorHAdapter(null)

    init {
        binding.honorRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.honorRecycler.adapter = hAdapter
    }

    fun setData(data: List<HonorItem>?) {
        // Null or empty shows the empty view and hides the list; any badge shows the list instead.
        if (data.isNullOrEmpty()) {
            binding.emptyView.setVisible()
            binding.honorRecycler.setGone()
        } else {
            binding.emptyView.setGone()
            binding.honorRecycler.setVisible()
        }
        // Always handed on, so clearing the wall also drops the old badges from the adapter.
        hAdapter.setList(data)
    }
}
