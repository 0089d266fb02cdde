/*
 * Shows a horizontal strip of community statistics and opens follow or fans lists when one is
 * tapped. setData stores the cells and the user id, fills HDataAdapter, and reads the canShowList
 * flags from the "follow" and "fans" cells. onItemClick later uses those saved values.
 */
package cn.com.peldaro.home.android.hall.weiget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.peldaro.home.android.databinding.HomePageCommunityDataViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tool.common.entity.response.CommunityDataCell
import com.tool.common.manager.NavigationManager

class HomePageCommunityDataView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val _binding: HomePageCommunityDataViewBinding =
        HomePageCommunityDataViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The adapter starts empty and is filled only by setData.
     */
    private val mHAdapter = HDataAdapter(null)

    private var mData: List<CommunityDataCell>? = null
    private var mUserId: String? = null
    private var showFollow: Boolean = false
    private var showFans: Boolean = false


    init {
        initRecyclerView()
    }

    private fun initRecyclerView() = _binding.run {
        honorRecycler.layoutManager = LinearLayoutManager(honorRecycler.context, RecyclerView.HORIZONTAL, false)
        honorRecycler.adapter = mHAdapter
        mHAdapter.setOnItemClickListener(::onItemClick)
    }


    /**
     * The tapped position is looked up in the adapter itself; a list type of 1 opens follows and 2
     * opens fans, and the two visibility flags are passed as 0 or 1. "like" cells and unknown ids
     * do nothing.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val item = mHAdapter.getItem(i)
        val show1 = if (showFollow) 1 else 0
        val show2 = if (showFans) 1 else 0
        when (item.dataId) {
            "follow" -> NavigationManager.Social.openFollowList(mUserId ?: "", 1, show1, show2)
            "fans" -> NavigationManager.Social.openFollowList(mUserId ?: "", 2, show1, show2)
            "like" -> {}
        }
    }


    /**
     * Call this before any taps: until then mUserId is null and the navigation falls back to an
     * empty id.
     */
    fun setData(communityData: List<CommunityDataCell>?, userId: String?) {
        mData = communityData
        mUserId = userId
        mHAdapter.setList(communityData)
        // If no "follow" cell exists, or the list is null, the flag becomes false.
        showFollow = mData?.firstOrNull { it.dataId == "follow" }?.canShowList ?: false
        showFans = mData?.firstOrNull { it.dataId == "fans" }?.canShowList ?: false
    }
}
