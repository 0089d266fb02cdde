/*
 * Shows the honour badges in a horizontal list. Each setData call first swaps between the empty
 * image and the list, then hands the data to the adapter.
 */
package cn.com.peldaro.home.android.hall.weiget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.setGone
import app.util.setVisible
import cn.com.peldaro.home.android.databinding.HomePageHonorViewBinding
import com.tool.common.entity.response.HonorItem

/**
 * The honour badges of a home page; the empty image stands in when there is none.
 */
class HomePageHonorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * The badge cells are drawn by HAdapter; this class only switches visibility and passes the
     * list on.
     */
    private val binding = HomePageHonorViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val hAdapter = HAdapter(null)

    init {
        binding.honorRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.honorRecycler.adapter = hAdapter
    }

    fun setData(data: List<HonorItem>?) {
        // Null and an empty list are treated alike: the empty image shows and the list is hidden.
        if (data.isNullOrEmpty()) {
            binding.emptyImage.setVisible()
            binding.honorRecycler.setGone()
        } else {
            binding.emptyImage.setGone()
            binding.honorRecycler.setVisible()
        }
        // Called in both branches, so a null or empty list also replaces the badges the adapter
        // held before.
        hAdapter.setList(data)
    }
}
