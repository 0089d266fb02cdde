/*
 * Lists dynamic articles, binding each DraftItem to a row built from a view binding rather than a
 * layout id. onCreateDefViewHolder creates every holder as an ArticleHolder, and convert passes
 * the item to that holder's bind. bind fills in the title, time, counts, author, badge, play icon
 * and cover. Every bind reads the shared hideViewAndComment pair, so set it before rows are bound.
 * Tapping a row opens the dynamic detail route.
 */
package com.norvozo.module_community.adpter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_community.R
import com.norvozo.module_community.databinding.CommunityLayoutItemDynamicArticleBinding
import com.norvozo.module_community.utils.DateUtils
import com.tool.common.fresco.util.FrescoUtils
import com.tool.common.util.TextJoinUtils
import model.DraftItem
import app.util.setGone
import app.util.setVisible

class DynamicArticleAdapter(list: MutableList<DraftItem>?) :
    BaseQuickAdapter<DraftItem, BaseViewHolder>(-1, list) {

    /**
     * The first flag hides the read count and the second hides the comment count. Rows already on
     * screen keep their old text until they are bound again.
     */
    var hideViewAndComment = false to false

    init {
        // A row opens its dynamic's detail page, by type (3 the video feed, 4 the article page).
        setOnItemClickListener { _, _, position ->
            val item = getItem(position)
            // A null type is sent as 2.
            ARouter.getInstance().build("/DynamicDetailActivity/service")
                .withString("trendsId", item.trendsId).withInt("type", item.type ?: 2).navigation(context)
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The -1 layout id is never inflated, because this override builds every row from the
        // binding.
        val binding = CommunityLayoutItemDynamicArticleBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return ArticleHolder(binding)
    }

    /**
     * The cast holds because onCreateDefViewHolder only ever returns an ArticleHolder.
     */
    override fun convert(holder: BaseViewHolder, item: DraftItem) {
        (holder as BaseItemHolder).bind(item)
    }

    open class BaseItemHolder(binding: ViewBinding) : BaseViewHolder(binding.root) {
        open fun bind(item: DraftItem) {}
    }

    inner class ArticleHolder(private val binding: CommunityLayoutItemDynamicArticleBinding) :
        BaseItemHolder(binding) {
        override fun bind(item: DraftItem) {
            // Fall back to the content when the title is empty
            val title: CharSequence = item.title ?: ""
            binding.tvTitle.text = if (title.isEmpty()) item.content else title
            binding.tvTime.text = DateUtils.formatRelativeTime(item.publishTime)

            val temp = mutableListOf<String>()
            // A null count still adds the label with no number, for example "阅读".
            if (!hideViewAndComment.first) temp.add("${item.readCount ?: ""}阅读")
            if (!hideViewAndComment.second) temp.add("${item.commentCount ?: ""}评论")
            val desc = TextJoinUtils.join(temp, "·")
            // When both flags are set, nothing is joined and the whole info line is hidden.
            if (desc.isEmpty()) {
                binding.tvReadInfo.setGone()
            } else {
                binding.tvReadInfo.text = desc
                binding.tvReadInfo.setVisible()
            }

            FrescoUtils.loadImage(binding.ivHeader, item.avatar, 24f, 24f)
            // Blue V wins over VIP, so an item that has both shows the blue badge and the
            // certified name.
            when {
                item.isBlueV -> {
                    binding.ivBadge.setImageResource(R.drawable.icon_blue_v_biaoshi)
                    binding.ivBadge.setVisible()
                    binding.tvName.text = item.certifiedName
                }
                item.isVip -> {
                    binding.ivBadge.setImageResource(R.mipmap.icon_vip)
                    binding.ivBadge.setVisible()
                    binding.tvName.text = item.nickname
                }
                else -> {
                    binding.ivBadge.setGone()
                    binding.tvName.text = item.nickname
                }
            }
            // A null videoCount counts as 0, which hides the play icon.
            binding.ivPlay.visibility = (item.videoCount ?: 0).let {
                if (it > 0) View.VISIBLE else View.GONE
            }

            val url = item.cover?.url
            FrescoUtils.loadImage(binding.ivCover, url, 107f, 80f)
        }
    }
}
