/*
 * Shows the balances in a horizontal RecyclerView; setData hands each new list straight to
 * BalanceHAdapter, which draws the cells.
 */
package cn.com.peldaro.home.android.hall.weiget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.peldaro.home.android.databinding.BalanceViewBinding
import cn.com.peldaro.home.android.hall.adapter.BalanceHAdapter
import com.tool.common.entity.response.BalanceItem

/**
 * The points balances on the mine tab and on my home page, one cell per balance.
 */
class BalanceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Inflates the layout directly into this FrameLayout.
     */
    private val binding = BalanceViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val hAdapter = BalanceHAdapter(null)

    init {
        // The list scrolls sideways, left to right.
        binding.balanceRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.balanceRecycler.adapter = hAdapter
    }

    /**
     * The list goes to the adapter as given, null included.
     */
    fun setData(data: List<BalanceItem>?) {
        hAdapter.setList(data)
    }
}
