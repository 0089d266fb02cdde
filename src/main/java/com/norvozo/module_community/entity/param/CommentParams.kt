package com.norvozo.module_community.entity.param

import com.norvozo.module_community.entity.result.Comment

/** Body of op 7014: a comment on the dynamic trendsId, with where it was written and its picture. */
class CommentParam {
    var trendsId: String? = null
    var content: String? = null
    var province: String? = null
    var city: String? = null
    var district: String? = null
    var __ossFiles__: List<Comment.FileInfo>? = null

    fun convert(file: Comment.FileInfo?): List<Comment.FileInfo>? = file?.let { listOf(it) }
}

/** Body of op 7020: a reply to the comment commentsId. */
class ReplyCommentParam {
    var trendsId: String? = null
    var commentsId: String? = null
    var content: String? = null
}

/** Body of op 7015. */
class ReqCommentListParam {
    var trendsId: String? = null
    var pageNum: Int = 1
    var pageSize: Int = 10
}

/** Body of op 7022. */
class ReqCommentReplyListParam {
    var commentsId: String? = null
    var pageNum: Int = 1
    var pageSize: Int = 10
}

/** Body of op 7017: pins commentsId, or unpins when it is left out. */
class ReqTopCommentParam {
    var commentsId: String? = null
    var trendsId: String? = null
}

/** Body of op 7016. */
class ReqDelCommentParam {
    var commentsId: String? = null
    var trendsId: String? = null
}

/** Body of op 7010. */
class ReqDynamicReportParam {
    var dynamic_id: String? = null
    var classify: String? = null
    var description: String? = null
    var pictures: List<String>? = null
    var email: String? = null
    var phone: String? = null
}

/** Body of ops 7044 / 7045. */
class DraftListParam {
    var pageNum: Int = 1
    var pageSize: Int = 10
}
