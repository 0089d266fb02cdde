/*
 * Header view for a comment detail dialog: setData stores a Comment and fills the avatar, badge,
 * nickname, like count, content, optional picture, time, city and reply label from it. The stored
 * comment is state shared with the click handlers. Tapping like sends the request, flips the local
 * like state and redraws only the like row through updateLikeView. A pinned comment gets a label
 * rendered to a bitmap and placed as an image span before its text, which ReadMoreHelper lays out
 * with mention clicks sent to UserManager.
 */
package com.norvozo.module_community.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableString
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.norvozo.module_community.R
import com.norvozo.module_community.databinding.DialogDynamicCommentDetailHeaderBinding
import com.norvozo.module_community.entity.result.Comment
import com.norvozo.module_community.utils.DateUtils
import com.norvozo.util_base_module.utils.AppContext
import com.tool.common.fresco.util.FrescoUtils
import com.tool.common.manager.UserManager
import com.tool.common.net.applySchedulers
import com.tool.common.net.handleResponse
import com.tool.common.net.toErrorResponse
import com.tool.common.ui.imagepreview.PreviewImage
import com.tool.common.ui.imagepreview.PreviewImageActivity
import com.tool.common.ui.imagepreview.PreviewImageBuilder
import com.tool.common.ui.imagepreview.PreviewParams
import com.tool.common.util.CenterImageSpan
import com.tool.common.util.ReadMoreCallback
import com.tool.common.util.ReadMoreHelper
import com.tool.common.util.ViewAnimator
import community.api.CommunityApi
import app.util.setGone
import app.util.setVisible

class CommentDetailDialogHeaderView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {

    /**
     * Declared before the init block so the binding already exists when bindClickListeners runs,
     * since Kotlin runs property initializers and init blocks in textual order.
     */
    private val binding =
        DialogDynamicCommentDetailHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        bindClickListeners()
    }

    /**
     * Set only by setData and null until then; the like, portrait and picture handlers all read
     * it, and setReplyNum writes its reply count.
     */
    private var comment: Comment? = null

    // 将置顶标签布局绘制成图片，作为内容开头的 span
    @SuppressLint("InflateParams")
    private fun createTopLabelDrawable(context: Context, text: String): CenterImageSpan {
        // Inflated with a null root because the label is never attached to a window, only measured
        // and drawn to a bitmap.
        val v = LayoutInflater.from(context).inflate(R.layout.dynamic_comment_top_label_text, null)
        val tv = (v as TextView).apply {
            this.text = text
        }
        // UNSPECIFIED lets the label take its natural size, and layout must follow because width
        // and height stay zero until it runs, which createBitmap rejects.
        val spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        tv.measure(spec, spec)
        tv.layout(0, 0, tv.measuredWidth, tv.measuredHeight)
        val bm = Bitmap.createBitmap(tv.width, tv.height, Bitmap.Config.ARGB_8888)
        val c = Canvas(bm)
        c.translate(-tv.scrollX.toFloat(), -tv.scrollY.toFloat())
        tv.draw(c)
        tv.isDrawingCacheEnabled = true
        val cacheBmp = tv.drawingCache
        // The drawing-cache bitmap is copied before destroyDrawingCache releases the cache, so the
        // span keeps its own pixels.
        val viewBmp = cacheBmp.copy(Bitmap.Config.ARGB_8888, true)
        tv.destroyDrawingCache()
        val bitmap = viewBmp
        val bitmapDrawable = BitmapDrawable(AppContext.getResources2(), bitmap)
        // A drawable starts with empty bounds, so they are set to the bitmap's own size before it
        // is handed to the span.
        bitmapDrawable.setBounds(
            0, 0,
            bitmapDrawable.intrinsicWidth, bitmapDrawable.intrinsicHeight
        )
        return CenterImageSpan(bitmapDrawable)
    }

    /**
     * Returns without change if setData has not stored a comment. A like count of null, zero or
     * below shows empty text; for example 12 is passed to formatCount.
     */
    private fun updateLikeView() {
        val c = comment ?: return
        val likeNum = c.likeNum ?: 0
        if (likeNum <= 0L) {
            binding.tvLikeNum.text = ""
        } else {
            binding.tvLikeNum.text =
                DateUtils.formatCount(c.likeNum?.toLong())
        }

        binding.ivLike.isSelected = c.meLike == 1
        ViewAnimator.pulse(binding.ivLike)
    }

    private fun bindClickListeners() {
        binding.likeContainer.setOnClickListener { onLikeClick(it) }
        binding.ivPortrait.setOnClickListener { onPortraitClick(it) }
        binding.commentPic.setOnClickListener { onCommentPicClick(it) }
    }

    /**
     * The request is sent first, then the local state flips: meLike 1 leads to like(false), any
     * other value to like(true). updateLikeView then redraws from that flipped state.
     */
    private fun onLikeClick(view: View) {
        requestLikeState()
        // 本地先切换点赞状态
        val c = comment
        if (c != null) {
            val like = c.meLike == 1
            c.like(!like)
        }
        this.updateLikeView()
    }

    private fun onPortraitClick(view: View) {
        val id = comment?.userId
        UserManager.Navigator.openProfile(id)
    }

    /**
     * The picture view is visible only when files is non-empty, so this previews the first file
     * alone, and PreviewParams(0) starts at that single image.
     */
    private fun onCommentPicClick(view: View) {
        val fileItem = comment?.files?.getOrNull(0)
        val context = this.context
        PreviewImageActivity.start(
            context,
            context?.let {
                PreviewImageBuilder.with(it)
                    .setIndicatorEnabled(false).setSaveImgEnabled(true)
                    .addImages(arrayListOf(PreviewImage(fileItem?.thumbnailUrl, fileItem?.url)))
                    .setExtraParams(PreviewParams(0))
                    .build()
            }
        )
    }

    private class ContentCallback : ReadMoreCallback {
        override fun onMentionClick(mentionId: String?) {
            UserManager.Navigator.openMention(mentionId)
        }
    }

    /**
     * Errors are turned into an error response by onErrorReturn, so the stream ends without an
     * onError. A null commentsId is sent as an empty string.
     */
    private fun requestLikeState() {
        val c = comment ?: return
        CommunityApi.likeComment(c.commentsId ?: "").applySchedulers()
            .onErrorReturn {
                it.toErrorResponse()
            }
            .doOnNext { r ->
                if (r.handleResponse(false)) {
                    if (AppContext.isDebug()) {
                        println(r.body()?.msg)
                    }
                }
            }
            .subscribe()
    }

    private fun setContentText(comment: Comment) {
        // For a pinned comment with text, two spaces are prepended and the span covers only index
        // 0, so the second space separates label and text. For example "hi" becomes "  hi" with
        // the label over the first character.
        val mContentText = if (comment.isTop && !comment.content.isNullOrEmpty()) {
            SpannableString("  ${comment.content}").apply {
                setSpan(createTopLabelDrawable(context, "置顶"), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } else {
            comment.content
        }

        ReadMoreHelper.setup(binding.tvContent, mContentText, ContentCallback())
        // Pinned comments with no text fall through to the plain branch, so null or empty content
        // hides the view.
        if (mContentText == null || mContentText.isEmpty()) {
            binding.tvContent.setGone()
        } else {
            binding.tvContent.setVisible()
        }
    }

    @SuppressLint("SetTextI18n")
    fun setData(comment: Comment?) {
        // A null argument is ignored, leaving the previous comment and views in place.
        comment ?: return
        this.comment = comment

        FrescoUtils.loadImage(
            binding.ivPortrait,
            comment.imFaceUrl,
            35f,
            35f
        )

        run {
            binding.tvAuthor.visibility = if (comment.isAuthor == true) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // Hidden first so a reused view drops an old badge. The checks give organ priority
            // over BoZhu, and BoZhu over Vip.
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

            // Same rule as updateLikeView but without the pulse, so the icon does not animate on
            // first fill.
            val likeNum = comment.likeNum ?: 0
            if (likeNum <= 0L) {
                binding.tvLikeNum.text = ""
            } else {
                binding.tvLikeNum.text =
                    DateUtils.formatCount(comment.likeNum?.toLong())
            }

            binding.ivLike.isSelected = comment.meLike == 1
            setContentText(comment)
            if (comment.files.isNullOrEmpty()) {
                binding.commentPic.setGone()
            } else {
                binding.commentPic.setVisible()

                // files is known non-empty here from the check above.
                val fileItem = comment.files!!.getOrNull(0)
                FrescoUtils.loadImage(binding.commentPic, fileItem?.url, 116f, 154f)
            }
            binding.tvTime.text = DateUtils.formatRelativeTime(comment.createTime)
            binding.tvPos.text = comment.city

            setReplyNum(comment.replyNum)
        }
    }

    /**
     * Null or non-positive counts show the plain label, while 5 shows "全部回复·5". The count is also
     * written back to the stored comment, which has no effect before setData.
     */
    fun setReplyNum(num: Long?) {
        val replyText = if ((num ?: 0L) <= 0L) {
            "全部回复"
        } else {
            "全部回复·$num"
        }

        binding.tvReply.text = replyText
        comment?.replyNum = num
    }
}
