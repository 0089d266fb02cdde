/*
 * Binds each reply Comment into a view-binding-backed row for a BaseQuickAdapter list. The adapter
 * passes -1 as its layout id and builds every row itself as a FirstLevelHolder, so both convert
 * overloads cast the holder to that type and hand off to it. A full bind fills the avatar, reply
 * target, badge, like count, text, first image, time and city. A payload bind carries PAYLOAD_LIKE
 * and only refreshes the like count and like state, then pulses the like icon.
 */
package com.norvozo.module_community.adpter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.setGone
import app.util.setVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_community.R
import com.norvozo.module_community.databinding.DialogDynamicCommentReplyListItemFirstBinding
import com.norvozo.module_community.entity.result.Comment
import com.norvozo.module_community.utils.DateUtils
import com.tool.common.fresco.util.FrescoUtils
import com.tool.common.manager.TextClickManager
import com.tool.common.util.ResultHandler
import com.tool.common.util.TextClickListener
import com.tool.common.util.ViewAnimator

class DynamicCommentReplyAdapter(list: MutableList<Comment>?) :
    BaseQuickAdapter<Comment, BaseViewHolder>(-1, list) {

    companion object {
        /**
         * Payload value for a partial rebind that touches only the like views. Callers notify the
         * item with this value so that bindPayloads runs instead of a full bind.
         */
        const val PAYLOAD_LIKE = 100
    }

    /**
     * Inflates the binding without attaching it to the parent. Wrapping it in FirstLevelHolder is
     * what allows the casts in both convert overloads to succeed.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = DialogDynamicCommentReplyListItemFirstBinding.inflate(
            LayoutInflater.from(
                context
            ), parent, false
        )
        return FirstLevelHolder(binding)
    }

    override fun convert(holder: BaseViewHolder, item: Comment) {
        val firstHolder = holder as FirstLevelHolder


        firstHolder.bind(item)
    }


    /**
     * Payload path: the row keeps its current views and only the parts named by the payload are
     * redrawn.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: Comment,
        payloads: List<Any>
    ) {
        val firstHolder = holder as FirstLevelHolder
        firstHolder.bindPayloads(item, payloads)

    }

    open class FirstLevelHolder(private val _binding: DialogDynamicCommentReplyListItemFirstBinding) :
        BaseViewHolder(_binding.root) {

        /**
         * Binds the text through ResultHandler so that tapped spans go to TextClickManager. The
         * view is then hidden when the content is null or empty, because isEmpty() != false is
         * true in both cases.
         */
        private fun bindContent(comment: Comment) {
            ResultHandler.bindText(
                _binding.tvContent,
                comment.content,
                object : TextClickListener {
                    override fun onTextClick(text: String?) {
                        TextClickManager.Holder.instance.handle(text)
                    }
                })
            if (comment.content?.isEmpty() != false) {
                _binding.tvContent.setGone()
            } else {
                _binding.tvContent.setVisible()
            }
        }

        @SuppressLint("SetTextI18n")
        open fun bind(item: Comment) {
            FrescoUtils.loadImage(_binding.ivPortrait, item.imFaceUrl, 25f, 25f)
            if (item.parentCommentNickname.isNullOrEmpty()) {
                _binding.tvReplyNick.setGone()
                _binding.ivArrow.setGone()
            } else {
                _binding.tvReplyNick.text = item.parentCommentNickname
                _binding.tvReplyNick.setVisible()
                _binding.ivArrow.setVisible()
            }
            // isAuthor() is nullable here, so comparing with true treats null as not the author.
            _binding.tvAuthor.visibility = if (item.isAuthor() == true) View.VISIBLE else View.GONE
            // The badge is hidden first so that a recycled row does not keep an earlier badge. The
            // when block then shows at most one badge, in priority order: organ, then bozhu, then
            // vip.
            _binding.vIcon.setGone()
            when {
                item.isOrgan() -> {
                    _binding.vIcon.setVisible()
                    _binding.vIcon.setImageResource(R.drawable.icon_blue_v_biaoshi)
                }

                item.isBoZhu() -> {
                    _binding.vIcon.setVisible()
                    _binding.vIcon.setImageResource(R.drawable.icon_bozhu_biaoshi_small_1)
                }

                item.isVip() -> {
                    _binding.vIcon.setVisible()
                    _binding.vIcon.setImageResource(R.mipmap.icon_vip)
                }


            }
            _binding.tvNick.text = item.nickname
            _binding.tvMajor.text = ""
            _binding.tvMajor.visibility = View.GONE
            // A null or non-positive count shows blank text rather than "0". For example, likeNum
            // null becomes 0, which gives "".
            if ((item.likeNum ?: 0) <= 0)
                _binding.tvLikeNum.text = ""
            else
                _binding.tvLikeNum.text =
                    DateUtils.formatCount(item.likeNum?.toLong())


            // The like icon is selected only when meLike equals 1; any other value, including
            // null, leaves it unselected.
            _binding.ivLike.isSelected = (item.meLike == 1)
            bindContent(item)


            val files = item.files
            if (files.isNullOrEmpty()) {
                _binding.commentPic.setGone()
            } else {
                _binding.commentPic.setVisible()
                // Only the first attached file is shown, and its url may be null.
                val firstFile = files.getOrNull(0)
                FrescoUtils.loadImage(_binding.commentPic, firstFile?.url, 116f, 154f)
            }

            _binding.tvTime.text = DateUtils.formatRelativeTime(item.createTime)
            _binding.tvPos.text = item.city

        }

        /**
         * Only the first payload is checked. A PAYLOAD_LIKE update repeats the like logic of bind
         * and then animates the icon; any other payload leaves the row unchanged.
         */
        open fun bindPayloads(item: Comment, payloads: List<Any>) {
            if (payloads[0] == PAYLOAD_LIKE) {
                if ((item.likeNum ?: 0) <= 0)
                    _binding.tvLikeNum.text = ""
                else
                    _binding.tvLikeNum.text =
                        DateUtils.formatCount(item.likeNum?.toLong())
                _binding.ivLike.isSelected = (item.meLike == 1)
                ViewAnimator.pulse(_binding.ivLike)
            }
        }

    }
}
