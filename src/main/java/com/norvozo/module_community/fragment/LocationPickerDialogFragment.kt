/*
 * One dialog class has two modes, chosen by the "search" argument. Each mode picks its layout,
 * binds its own views in initData and fills the shared places adapter. Both modes build entries
 * with nearby(), which returns at most one place built from the device's last fix. Every choice
 * goes through pick(), which writes the activity-scoped DynamicAddViewModel and closes the dialog.
 * The nearby list adds two header rows: one swaps this dialog for a new one in search mode, the
 * other picks no place.
 */
package com.norvozo.module_community.fragment

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_community.R
import com.norvozo.module_community.databinding.FragmentLocationListBinding
import com.norvozo.module_community.databinding.FragmentLocationSearchListBinding
import com.norvozo.module_community.viewmodel.DynamicAddViewModel
import com.tool.common.base.BaseBottomDialogFragment
import com.tool.common.map.LocationManager
import com.tool.common.map.MapLocationHelper
import com.tool.common.util.optional.ValueConsumer

/**
 * The post editor's place picker: the nearby list (with "search" and "no place") or, with "search", the search screen.
 * The map service's place search can't be had here: its stand-in is the device's last fix, named after the region
 * nearby and after the typed words on the search screen; no fix, no places. The pick lands in selectedLocationLiveData.
 */
class LocationPickerDialogFragment : BaseBottomDialogFragment() {
    /**
     * False when there are no arguments or no "search" key, so a plain instance shows the nearby
     * list.
     */
    private val search get() = arguments?.getBoolean("search") == true

    private val places = object : BaseQuickAdapter<PoiItem, BaseViewHolder>(android.R.layout.simple_list_item_2) {
        override fun convert(holder: BaseViewHolder, item: PoiItem) {
            // The second line is the snippet, which nearby() fills with the coordinates.
            holder.setText(android.R.id.text1, item.title).setText(android.R.id.text2, item.snippet)
        }
    }

    override fun getLayoutId() = if (search) R.layout.fragment_location_search_list else R.layout.fragment_location_list

    override fun initData() {
        places.setOnItemClickListener { _, _, position -> pick(places.getItem(position)) }
        if (search) {
            // The binding class must match the layout getLayoutId chose for the same flag.
            val binding = FragmentLocationSearchListBinding.bind(requireView())
            show(binding.rvList)
            binding.commonEdit.searchAction = ValueConsumer { words ->
                places.setList(if (words.isNullOrBlank()) emptyList() else nearby(words.trim()))
            }
            binding.tvCancel.setOnClickListener { dismiss() }
        } else {
            val list = FragmentLocationListBinding.bind(requireView()).rvList
            show(list)
            places.addHeaderView(row(list, "搜索地点") {
                dismiss()
                // Opens a new instance in search mode on the activity's fragment manager, under
                // the same tag.
                newInstance(true).show(mContext.supportFragmentManager, TAG)
            })
            // Null clears the selected place.
            places.addHeaderView(row(list, "不显示位置") { pick(null) })
            places.setList(nearby(null))
        }
    }

    private fun show(list: RecyclerView) {
        list.layoutManager = LinearLayoutManager(mContext)
        list.adapter = places
    }

    private fun row(list: RecyclerView, text: String, click: () -> Unit) =
        (layoutInflater.inflate(android.R.layout.simple_list_item_1, list, false) as TextView).apply {
            this.text = text
            setOnClickListener { click() }
        }

    private fun nearby(name: String?): List<PoiItem> {
        val fix = LocationManager.getInstance().location
        val lat = fix.latitude ?: return emptyList()
        val lng = fix.longitude ?: return emptyList()
        val region = MapLocationHelper.getLocationManager().positionData
        // Title fallback runs from the typed words to the district, then the city, then the fixed
        // label; for example, no words and no district but a known city gives the city.
        val title = name ?: region?.district ?: region?.city ?: "当前位置"
        // The snippet has five decimals, e.g. "31.23042, 121.47370"; province and city come from
        // the same region data and stay null without it.
        return listOf(PoiItem("", LatLonPoint(lat, lng), title, "%.5f, %.5f".format(lat, lng)).apply {
            provinceName = region?.province
            cityName = region?.city
        })
    }

    private fun pick(place: PoiItem?) {
        // Scoped to the hosting activity, so anything on that activity observing
        // selectedLocationLiveData sees the pick.
        ViewModelProvider(mContext)[DynamicAddViewModel::class.java].selectedLocationLiveData.value = place
        dismiss()
    }

    companion object {
        const val TAG = "select_location"

        fun newInstance(search: Boolean) = LocationPickerDialogFragment().apply {
            arguments = Bundle().apply { putBoolean("search", search) }
        }
    }
}
