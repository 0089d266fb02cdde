/*
 * Builds the detail page's top bar in code and forwards each click to an action property that does
 * nothing while null. setData fills in the author and decides whether the follow button shows. The
 * follow state is kept apart: setFollowed sets the label and the value that the next tap inverts.
 */
package com.norvozo.module_community.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.tool.common.fresco.util.FrescoUtils
import com.tool.common.user.UserManager
import model.DraftItem

/** The detail page's top bar: back, the author (avatar, name), follow for someone else's dynamic, and more. */
class DynamicDetailTopView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val ivBack = TextView(context).apply { text = "‹"; textSize = 24f; setPadding(24, 0, 24, 0) }
    val ivAvatar = SimpleDraweeView(context)
    val tvName = TextView(context).apply { setPadding(16, 0, 16, 0) }
    /**
     * Has no text until setFollowed is first called.
     */
    val tvFollow = TextView(context).apply { setPadding(24, 8, 24, 8) }
    val ivMore = TextView(context).apply { text = "···"; setPadding(24, 0, 24, 0) }

    var backAction: (() -> Unit)? = null
    var moreAction: (() -> Unit)? = null
    var avatarAction: (() -> Unit)? = null
    /** Called with true to follow the author, false to unfollow. */
    var followAction: ((Boolean) -> Unit)? = null

    private var followed = false

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(ivBack)
        // 80x80 raw pixels, not dp.
        addView(ivAvatar, LayoutParams(80, 80))
        addView(tvName, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(tvFollow)
        addView(ivMore)
        ivBack.setOnClickListener { backAction?.invoke() }
        ivMore.setOnClickListener { moreAction?.invoke() }
        ivAvatar.setOnClickListener { avatarAction?.invoke() }
        // The name and the avatar both trigger avatarAction.
        tvName.setOnClickListener { avatarAction?.invoke() }
        // Sends the wanted state, the opposite of the current one, without changing it; the label
        // flips only when the caller then calls setFollowed.
        tvFollow.setOnClickListener { followAction?.invoke(!followed) }
    }

    fun setData(item: DraftItem) {
        FrescoUtils.loadAvatar(ivAvatar, item.avatar, 30f, 30f)
        tvName.text = item.nickname ?: item.author
        // Hidden when the author's userId is null or equals the signed-in user's id.
        tvFollow.visibility = if (item.userId == null || item.userId == UserManager.getInstance().userId) View.GONE else View.VISIBLE
    }

    fun setFollowed(isFollowed: Boolean) {
        followed = isFollowed
        tvFollow.text = if (isFollowed) "已关注" else "关注"
        tvFollow.isSelected = isFollowed
    }
}
