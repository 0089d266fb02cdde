/*
 * Shows a list of first-level comments, and each row is a FirstLevelHolder built from a view
 * binding. A full bind goes through convert to bind, which fills the portrait, badges, text,
 * picture, time, city and reply count. A payload bind goes through bindPayloads and refreshes only
 * the like count and like state when the first payload is PAYLOAD_LIKE. Comments whose isTop is
 * true get a label image placed in front of their text by bindContent.
 */
package com.norvozo.module_community.adpter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_community.R
import com.norvozo.module_community.databinding.DialogDynamicCommentListItemFirstBinding
import com.norvozo.module_community.entity.result.Comment
import com.norvozo.module_community.utils.DateUtils
import com.norvozo.util_base_module.utils.AppContext
import com.tool.common.fresco.util.FrescoUtils
import com.tool.common.manager.TextClickManager
import com.tool.common.util.CenterImageSpan
import com.tool.common.util.OnTextClickListener
import com.tool.common.util.ResultHandler
import com.tool.common.util.ViewAnimator

import app.util.setGone
import app.util.setVisible

class DynamicCommentAdapter(list: MutableList<Comment>?) :
    BaseQuickAdapter<Comment, BaseViewHolder>(-1, list) {
    /**
     * Every holder this adapter creates is a FirstLevelHolder, so the layout id -1 given to the
     * base class is not used to inflate rows here.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return FirstLevelHolder(
            DialogDynamicCommentListItemFirstBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun convert(holder: BaseViewHolder, item: Comment) {
        // The cast holds because onCreateDefViewHolder only returns FirstLevelHolder instances.
        holder as FirstLevelHolder
        holder.bind(item)
    }

    override fun convert(holder: BaseViewHolder, item: Comment, payloads: List<Any>) {
        holder as FirstLevelHolder
        holder.bindPayloads(item, payloads)
    }

    /**
     * Only the first two positions are checked, so a flagged item further down is not seen. An
     * empty list gives false, because getItemOrNull returns null and null == true is false.
     */
    fun hasTopComment(): Boolean {
        return getItemOrNull(0)?.isTop == true || getItemOrNull(1)?.isTop == true
    }

    open class FirstLevelHolder(private val binding: DialogDynamicCommentListItemFirstBinding) :
        BaseViewHolder(binding.root) {

        /** Renders the label text view into a bitmap and wraps it in an image span. */
        @SuppressLint("InflateParams")
        private fun createTopLabelDrawable(context: Context, text: String): CenterImageSpan {
            val textView = LayoutInflater.from(context)
                .inflate(R.layout.dynamic_comment_top_label_text, null) as TextView
            textView.text = text
            // UNSPECIFIED lets the view take its natural size. Until layout runs, width and height
            // are 0, and the bitmap needs a size that is not 0.
            val measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            textView.measure(measureSpec, measureSpec)
            textView.layout(0, 0, textView.measuredWidth, textView.measuredHeight)
            val bmp: Bitmap = Bitmap.createBitmap(
                textView.width,
                textView.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bmp)
            canvas.translate(-textView.scrollX.toFloat(), -textView.scrollY.toFloat())
            textView.draw(canvas)
            textView.isDrawingCacheEnabled = true
            val bitmap = textView.drawingCache
                .copy(Bitmap.Config.ARGB_8888, true)
            textView.destroyDrawingCache()
            val drawable = BitmapDrawable(AppContext.getResources2(), bitmap)
            // The span needs bounds to know how much room to take. Setting them to the intrinsic
            // size keeps the bitmap at its rendered pixel size.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            return CenterImageSpan(drawable)
        }

        private fun bindContent(comment: Comment) {
            // Two spaces go in front of the text and the span covers index 0 to 1, so the image
            // replaces the first space and the second space separates it from the text. A pinned
            // comment with null content becomes "  " and so stays visible.
            val content = if (comment.isTop == true) {
                SpannableString("  " + (comment.content ?: ""))
                    .apply {
                        setSpan(createTopLabelDrawable(itemView.context, "置顶"), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
            } else comment.content
            ResultHandler.handleResult(
                binding.tvContent, content, object : OnTextClickListener {
                    override fun onTextClick(text: String?) {
                        TextClickManager.Holder.instance.handle(text)
                    }
                }
            )
            // For a comment that is not pinned, null or "" content hides the view.
            if (content.isNullOrEmpty()) {
                binding.tvContent.setGone()
            } else {
                binding.tvContent.setVisible()
            }
        }

        @SuppressLint("SetTextI18n")
        open fun bind(comment: Comment) {
            FrescoUtils.loadImage(binding.ivPortrait, comment.imFaceUrl, 35F, 35F)
            binding.tvAuthor.visibility = if (comment.isAuthor == true) View.VISIBLE else View.GONE
            // Holders are recycled, so the badge is hidden first. Only the first matching flag is
            // shown: organ, then BoZhu, then vip.
            binding.vIcon.setGone()
            if (comment.isOrgan) {
                binding.vIcon.setVisible()
                binding.vIcon.setImageResource(R.drawable.icon_blue_v_biaoshi)
            } else if (comment.isBoZhu) {
                binding.vIcon.setVisible()
                binding.vIcon.setImageResource(R.drawable.icon_bozhu_biaoshi_small_1)
            } else if (comment.isVip) {
                binding.vIcon.setVisible()
                binding.vIcon.setImageResource(R.mipmap.icon_vip)
            }
            binding.tvNick.text = comment.nickname
            binding.tvMajor.text = ""
            binding.tvMajor.visibility = View.GONE
            // A null or non-positive likeNum clears the text. For example, null becomes 0L, which
            // is <= 0, so the text is "".
            if ((comment.likeNum?.toLong() ?: 0L) <= 0L) {
                binding.tvLikeNum.text = ""
            } else {
                binding.tvLikeNum.text = DateUtils.formatCount(comment.likeNum?.toLong())
            }
            binding.ivLike.isSelected = comment.meLike == 1
            bindContent(comment)
            if (comment.files.isNullOrEmpty()) {
                binding.commentPic.setGone()
            } else {
                binding.commentPic.setVisible()
                FrescoUtils.loadImage(
                    binding.commentPic,
                    comment.files!!.getOrNull(0)?.url,
                    116F,
                    154F
                )
            }
            binding.tvTime.text = DateUtils.formatRelativeTime(comment.createTime)
            binding.tvPos.text = comment.city
            // A null replyNum counts as 0 and hides the tip. A value of 3 makes the tip visible
            // with 3 between the two text fragments.
            if ((comment.replyNum ?: 0L) > 0L) {
                binding.tvReplyTip.visibility = View.VISIBLE
                binding.tvReplyTip.text = "共" + comment.replyNum + "条回复"
            } else {
                binding.tvReplyTip.visibility = View.GONE
            }
        }

        open fun bindPayloads(comment: Comment, payloads: List<Any>) {
            // Only the first payload is compared. Any other payload leaves the row unchanged,
            // because nothing else is bound here.
            if (payloads[0] == PAYLOAD_LIKE) {
                if ((comment.likeNum?.toLong() ?: 0L) <= 0L) {
                    binding.tvLikeNum.text = ""
                } else {
                    binding.tvLikeNum.text = DateUtils.formatCount(comment.likeNum?.toLong())
                }
                binding.ivLike.isSelected = comment.meLike == 1
                // The pulse runs on every like payload, whether the state became liked or unliked.
                ViewAnimator.pulse(binding.ivLike)
            }
        }
    }

    companion object {
        /**
         * bindPayloads compares the first payload with this value.
         */
        const val PAYLOAD_LIKE = 100
    }
}
