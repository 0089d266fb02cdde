/*
 * The same horizontal list as BalanceView, but built on its own layout binding and drawn by
 * BalanceHAdapterForFriend.
 */
package cn.com.peldaro.home.android.hall.weiget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.peldaro.home.android.databinding.BalanceViewForFriendBinding
import cn.com.peldaro.home.android.hall.adapter.BalanceHAdapterForFriend
import com.tool.common.entity.response.BalanceItem

/**
 * The points balances of a family account, one cell per balance.
 */
class BalanceViewForFriend @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Inflates the family-account layout directly into this FrameLayout.
     */
    private val binding = BalanceViewForFriendBinding.inflate(LayoutInflater.from(context), this, true)
    private val hAdapter = BalanceHAdapterForFriend(null)

    init {
        // Horizontal and not reversed, so cells run left to right.
        binding.balanceRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.balanceRecycler.adapter = hAdapter
    }

    /**
     * Replaces the whole list on each call, passing null through to the adapter unchanged.
     */
    fun setData(data: List<BalanceItem>?) {
        hAdapter.setList(data)
    }
}
