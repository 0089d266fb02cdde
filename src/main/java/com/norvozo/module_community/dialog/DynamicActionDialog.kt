package com.norvozo.module_community.dialog

import android.content.Context
import com.tool.common.user.UserManager
import model.DraftItem

/**
 * The actions on a dynamic: 1 share, 2 report, 3 delete, 4 public/private, 5 edit, 6 pin. The author gets all but
 * report; anyone else gets share and report.
 */
class DynamicActionDialog(context: Context) : DynamicMoreActionDialog(context) {

    fun bindData(item: DraftItem) {
        val mine = item.userId != null && item.userId == UserManager.getInstance().userId
        setActions(null, if (mine) listOf(
            "分享" to 1,
            "编辑" to 5,
            (if (item.status == 2) "设为公开" else "设为私密") to 4,
            (if (item.isTop == true) "取消置顶" else "置顶") to 6,
            "删除" to 3,
        ) else listOf("分享" to 1, "举报" to 2))
    }
}
