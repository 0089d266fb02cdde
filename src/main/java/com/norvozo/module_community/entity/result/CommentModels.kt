package com.norvozo.module_community.entity.result

/** What happened to a comment: 1 pinned, 2 unpinned, 3 deleted. */
class CommentActionModel(val code: Int, val comment: Comment)

/** A request to show the comment list of the detail page. */
class DynamicShowCommentModel
