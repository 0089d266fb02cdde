package cn.com.peldaro.home.android.mine.adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.norvozo.module_community.adpter.DynamicArticleAdapter
import com.norvozo.module_community.fragment.CommunityChildFragment
import model.DraftItem
import net.lucode.hackware.magicindicator.MagicIndicator

/** The pager of a user's home page: one page, "动态", listing the user's dynamics (op 7047). */
class HomePagePostsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val titles = listOf("动态")
    val posts = DynamicArticleAdapter(null)

    /** Sets itself on [pager] and the page titles on [indicator]. */
    fun bind(pager: ViewPager2, indicator: MagicIndicator) {
        pager.adapter = this
        CommunityChildFragment.bindTitles(indicator, pager) { titles }
    }

    /** Shows a loaded list; a failed load (null) keeps what is shown. */
    fun setPosts(pager: ViewPager2, list: MutableList<DraftItem>?) {
        list ?: return
        if (!posts.hasEmptyView()) {
            posts.setEmptyView(TextView(pager.context).apply { text = "暂无动态"; gravity = Gravity.CENTER })
        }
        posts.setList(list)
    }

    override fun getItemCount() = titles.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val list = RecyclerView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            layoutManager = LinearLayoutManager(parent.context)
        }
        return object : RecyclerView.ViewHolder(list) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as RecyclerView).adapter = posts
    }
}
