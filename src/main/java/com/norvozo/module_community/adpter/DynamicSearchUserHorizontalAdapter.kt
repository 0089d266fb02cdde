/*
 * Fills horizontal user rows from a fixed layout with avatar, name, identity badge, author info
 * and a follow button, and forwards button clicks to an external callback. convert picks the name
 * and badge by checking isOfficial, then isVip, then isBlogger, and chooses the button state from
 * isFollowed for official accounts or from followType for everyone else. styleButton is the one
 * place that sets the button's text, border and colour, and updateFollowButton maps followType
 * values onto it.
 */
package com.norvozo.module_community.adpter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.setGone
import app.util.setTextOrHide
import app.util.setVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.norvozo.module_community.R
import com.norvozo.util_base_module.utils.StringUtils
import com.tool.common.util.optional.ValueConsumer
import entity.UserItem

class DynamicSearchUserHorizontalAdapter(context: Context) :
    BaseQuickAdapter<UserItem, BaseViewHolder>(
        R.layout.layout_item_dynamic_search_user_horizontal,
        null
    ) {

    /**
     * 设置关注按钮的文字和样式，needAttention 为 true 时显示红色边框
     */
    private fun styleButton(tv_attention: TextView, desc: String, needAttention: Boolean) {
        tv_attention.text = desc
        if (needAttention) {
            tv_attention.setBackgroundResource(R.drawable.bg_border_color_e01616_corner_100)
            tv_attention.setTextColor(ContextCompat.getColor(context, R.color.color_FFE01616))
        } else {
            tv_attention.setBackgroundResource(R.drawable.bg_border_color_cccccc_corner_100)
            tv_attention.setTextColor(ContextCompat.getColor(context, R.color.color_FF999999))
        }
    }


    /**
     * When left null, taps on the follow button do nothing.
     */
    var attentionClickAction: ValueConsumer<UserItem>? = null
    override fun convert(holder: BaseViewHolder, item: UserItem) {
        val sdv_head: SimpleDraweeView = holder.getView(R.id.sdv_head)
        val tv_nickname: TextView = holder.getView(R.id.tv_nickname)
        val iv_identify: ImageView = holder.getView(R.id.iv_identify_biaoshi)
        val tv_author_info: TextView = holder.getView(R.id.tv_author_info)
        val tv_attention: TextView = holder.getView(R.id.tv_attention)

        sdv_head.setImageURI(item.avatar)

        tv_nickname.text = StringUtils.ellipsize(item.nickname, 8)
        // Branch order sets precedence: an official account shows officialName even if it is also
        // VIP, and the blogger badge is only considered for users who are neither.
        if (item.isOfficial) {
            //蓝V认证
            tv_nickname.text = item.officialName
            iv_identify.setImageResource(R.drawable.icon_blue_v_biaoshi)
            iv_identify.setVisible()
            tv_author_info.setTextOrHide(item.authorInfo)
        } else if (item.isVip) {
            //vip用户
            tv_nickname.text = item.showName
            iv_identify.setImageResource(R.mipmap.icon_vip)
            iv_identify.setVisible()
            tv_author_info.setTextOrHide(item.authorInfo)
        } else {
            //普通用户
            tv_nickname.text = item.showName
            iv_identify.setImageResource(R.drawable.icon_bozhu_biaoshi_small_1)
            if (item.isBlogger) {
                iv_identify.setVisible()
            } else {
                iv_identify.setGone()
            }
            tv_author_info.setTextOrHide(item.authorInfo)
        }

        // Official accounts use the isFollowed flag and ignore followType; every other user is
        // styled through updateFollowButton.
        if (item.isOfficial) {
            //认证账号按是否已关注显示按钮
            if (item.isFollowed) {
                styleButton(tv_attention, "已关注", false)
            } else {
                styleButton(tv_attention, "关注", true)
            }
        } else {
            updateFollowButton(tv_attention, item.followType)
        }

        // The listener is set again on every bind so a recycled row reports its current item, not
        // the one it showed before.
        tv_attention.setOnClickListener {
            attentionClickAction?.accept(item)
        }
    }
    /**
     * Public so a caller can restyle a single button after a follow state changes without
     * rebinding the row; null or any value other than 1, 2 or 3 falls back to the red "关注" state.
     */
    fun updateFollowButton(tv_attention: TextView, follow_type: Int?) {
        when (follow_type) {
            1 -> {
                styleButton(tv_attention, "已关注", false)
            }
            2 -> {
                styleButton(tv_attention, "互关", false)
            }
            3 -> {
                styleButton(tv_attention, "回关", true)
            }
            else -> {
                styleButton(tv_attention, "关注", true)
            }
        }
    }

}
