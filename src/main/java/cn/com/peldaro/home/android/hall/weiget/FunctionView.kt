/*
 * Hosts a horizontal list of LongItem shortcuts. Both constructors inflate the layout into this
 * FrameLayout and attach FunctionHAdapter to the recycler. setData shows or hides the view and
 * fills the adapter, and tapping a cell routes by that item's click type and URL.
 */
package cn.com.peldaro.home.android.hall.weiget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.peldaro.home.android.databinding.FunctionViewBinding
import app.util.setGone
import app.util.setVisible
import com.tool.common.entity.response.LongItem
import com.tool.common.manager.RouterManager

class FunctionView : FrameLayout {

    private val binding: FunctionViewBinding

    private val hAdapter = FunctionHAdapter(null)

    constructor(context: Context) : super(context) {
        binding = FunctionViewBinding.inflate(LayoutInflater.from(context), this, true)
        // hAdapter is initialized before either constructor body runs, so setupRecyclerView can
        // already use it.
        setupRecyclerView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = FunctionViewBinding.inflate(LayoutInflater.from(context), this, true)
        setupRecyclerView()

    }

    private fun setupRecyclerView() {
        with(binding.balanceRecycler) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = hAdapter

            hAdapter.setOnItemClickListener { _, _, pos ->
                val item = hAdapter.getItem(pos)
                RouterManager.Navigator.openClickTarget(item.clickType, item.clickUrl, context)
            }
        }
    }

    fun setData(data: List<LongItem>?) {
        if (data == null || data.isEmpty()) {
            setGone()
            return
        }
        setVisible()
        // The null or empty check runs before filtering, so input holding only my_dynamic items
        // leaves the view shown with an empty list.
        hAdapter.setList(data.filter { it.clickUrl != "my_dynamic" })
    }
}
