/*
 * Shows the hall tab: a RecyclerView of HallItem rows laid out on a 60-span grid, plus a floating
 * entry driven by the view model. The list is filled from listItemsLiveData, and the float entry
 * shows, labels and routes from the float module or hides when it is null. The observers are
 * registered before loadHallData starts the load, and onTabReselected scrolls the list back to the
 * top.
 */
package cn.com.peldaro.home.android.hall.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.setGone
import app.util.setVisible
import cn.com.peldaro.home.android.R
import cn.com.peldaro.home.android.databinding.HallFloatViewBinding
import cn.com.peldaro.home.android.hall.adapter.HallAdapter
import cn.com.peldaro.home.android.hall.viewmodel.MainViewModel
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.manager.RouterManager

/** The hall tab: the modules of op 8005 in a 60-span grid, and the float check-in entry. */
class HallFragment : BaseMVVMFragment<MainViewModel>(R.layout.fragment_hall) {

    /**
     * A single adapter for the fragment's lifetime, shared by the span lookup, the list and the
     * item decoration.
     */
    private val adapter = HallAdapter()
    private var list: RecyclerView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With 60 spans, type 2 takes 20 for three cells per row, type 6 takes 15 for four, type 7
        // takes 30 for two, and every other row takes the full width.
        val grid = GridLayoutManager(requireContext(), 60)
        grid.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // A position with no item, or with a null type, takes the full 60.
            override fun getSpanSize(position: Int): Int = when (adapter.getItemOrNull(position)?.type) {
                2 -> 20
                6 -> 15
                7 -> 30
                else -> 60
            }
        }
        list = view.findViewById<RecyclerView>(R.id.hall_list).apply {
            layoutManager = grid
            adapter = this@HallFragment.adapter
            // The view model builds the decoration from the adapter and this list.
            addItemDecoration(mViewModel!!.createDecoration(this@HallFragment.adapter, this))
        }
        val float = HallFloatViewBinding.bind(view.findViewById(R.id.hall_float))
        // Each emission replaces the whole list.
        mViewModel?.listItemsLiveData?.observe(viewLifecycleOwner) { adapter.setList(it) }
        // A null module hides the float entry. Otherwise it gets the module's name and click
        // target and is shown again.
        mViewModel?.getFloatDataLiveData()?.observe(viewLifecycleOwner) { module ->
            if (module == null) return@observe float.root.setGone()
            float.tvStepNum.text = module.moduleName
            float.root.setOnClickListener {
                RouterManager.Navigator.openClickTarget(module.clickType, module.clickUrl, requireContext())
            }
            float.root.setVisible()
        }
        // Called after both observers are attached, so their LiveData carry whatever it loads into
        // the list and the float entry.
        mViewModel?.loadHallData()
    }

    /** A tap on the selected hall tab scrolls the list back to the top. */
    fun onTabReselected() {
        // The list is null until onViewCreated has run, so a reselect before that does nothing.
        list?.scrollToPosition(0)
    }
}
