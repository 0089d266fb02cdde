/*
 * Builds one FollowListPage per tab and loads it either at creation or when it first becomes the
 * primary page. Each page picks its operation from userId and its tab type. Results are not shown
 * straight away: they go out as FollowData through onDataReceived. A page's setData takes back
 * only data of its own type, so the listener can route results to pages, for example through
 * pageViews.
 */
package cn.com.peldaro.home.android.mine.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import app.util.setGone
import app.util.setVisible
import cn.com.peldaro.home.android.mine.view.FollowClassifyTabView.ClassifyTab
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_community.databinding.LayoutItemDynamicSearchUserBinding
import com.tool.common.entity.param.FollowListParam
import com.tool.common.net.applySchedulers
import com.tool.common.net.handleResponse
import com.tool.common.net.toErrorResponse
import community.api.CommunityApi
import entity.UserItem
import model.FollowData

/**
 * One page per tab, each a list of users loaded from the follow-list operations (7049-7053).
 * With userId set the pages show that user's follows and fans, else the current user's lists.
 */
class FollowTabPagerAdapter : PagerAdapter() {

    /** Load a page when it is first shown instead of when it is created. */
    var isLazyLoad = false
    /**
     * Read when each page loads, not when it is created, so it has to be set before the first
     * refresh.
     */
    var userId: String? = null
    /**
     * Keyed by pager position. Entries are added when a page is built and removed when it is
     * destroyed, so only live pages are held.
     */
    val pageViews = SparseArray<FollowListPage>()
    private val tabs = ArrayList<ClassifyTab>()
    /**
     * Every page's result goes through this single listener; with none set, results are dropped.
     */
    private var onDataReceived: ((FollowData) -> Unit)? = null

    fun setOnDataReceived(listener: (FollowData) -> Unit) {
        onDataReceived = listener
    }

    /**
     * Replaces the whole tab list and tells the pager to rebuild its count and titles.
     */
    fun setTabs(list: List<ClassifyTab>) {
        tabs.clear()
        tabs.addAll(list)
        notifyDataSetChanged()
    }

    override fun getCount() = tabs.size

    /**
     * Each page object is its own view.
     */
    override fun isViewFromObject(view: View, obj: Any) = view === obj

    override fun getPageTitle(position: Int) = tabs[position].title

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = FollowListPage(container.context, tabs[position].type)
        pageViews.put(position, page)
        container.addView(page)
        // Eager mode loads every page the pager builds, including neighbours that are not yet
        // shown.
        if (!isLazyLoad) page.refresh()
        return page
    }

    /**
     * Loads only a page that has never loaded. In eager mode loaded is already true here, so there
     * is no second request.
     */
    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        super.setPrimaryItem(container, position, obj)
        (obj as? FollowListPage)?.takeIf { !it.loaded }?.refresh()
    }

    /**
     * A page built again later for this position is a new instance with loaded false, so it loads
     * again.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        pageViews.remove(position)
        container.removeView(obj as View)
    }

    @SuppressLint("ViewConstructor")
    inner class FollowListPage(context: Context, val type: Int) : FrameLayout(context) {
        /**
         * Set when a request starts, not when it succeeds, so a failed load is not retried on the
         * next setPrimaryItem.
         */
        var loaded = false
            private set
        private val userAdapter = UserAdapter()
        private val emptyText = TextView(context).apply { text = "暂无数据" }

        init {
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = userAdapter
            })
            // Centred over the list. Whether it shows is decided only in setData, so it is visible
            // until the first successful result.
            addView(emptyText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
            // A tap opens the tapped user's home page.
            userAdapter.setOnItemClickListener { _, _, position ->
                ARouter.getInstance().build("/HomePageActivity/service")
                    .withString("user_id", userAdapter.getItem(position).userId).navigation(context)
            }
        }

        fun refresh() {
            loaded = true
            val uid = userId
            // Example: userId 42 with type 2 gives user_fans, and 42 with type 3 gives
            // user_follow. With no userId, type 3 gives my_friend and type 2 gives my_fans. An
            // empty string still counts as a userId.
            val op = when {
                uid != null && type == 2 -> "user_fans"
                uid != null -> "user_follow"
                type == 3 -> "my_friend"
                type == 2 -> "my_fans"
                else -> "my_follow"
            }
            // For the current user's lists uid is null, so the parameter carries no userId.
            CommunityApi.getFollowList(FollowListParam().apply { userId = uid }, op)
                .applySchedulers()
                .onErrorReturn { it.toErrorResponse() }
                .doOnNext {
                    // A refused or failed response still produces FollowData, with a null list.
                    val list = if (it.handleResponse()) it.body()?.data else null
                    onDataReceived?.invoke(FollowData(type, list))
                }
                .subscribe()
        }

        /** Takes the list of its own tab; a failed load (null list) keeps what is shown. */
        fun setData(data: FollowData) {
            // Data for another tab type, or a failed load, leaves this page untouched.
            if (data.type != type || data.list == null) return
            userAdapter.setList(data.list)
            // A successful empty list shows the empty text; any users hide it.
            if (data.list.isEmpty()) emptyText.setVisible() else emptyText.setGone()
        }
    }

    /**
     * The layout id -1 is not used; rows come from the binding, which is kept in the tag.
     */
    private class UserAdapter : BaseQuickAdapter<UserItem, BaseViewHolder>(-1) {
        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val binding = LayoutItemDynamicSearchUserBinding.inflate(LayoutInflater.from(context), parent, false)
            return BaseViewHolder(binding.root).apply { itemView.tag = binding }
        }

        override fun convert(holder: BaseViewHolder, item: UserItem) {
            val binding = holder.itemView.tag as LayoutItemDynamicSearchUserBinding
            // Falls back to the account name when the user has no nickname.
            binding.nameText.text = item.nickname ?: item.name
            binding.headImage.setImageURI(item.avatar)
        }
    }
}
