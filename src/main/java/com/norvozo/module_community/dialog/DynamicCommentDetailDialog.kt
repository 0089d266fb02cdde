/*
 * A full-screen dialog that shows one comment as a header above its replies, which are loaded page
 * by page. onCreate wires the views and loads page 1. loadReplies then replaces or appends rows,
 * turns load-more on or off, and pushes the reply count to the header and to replyNumChanged. A
 * successful reply or delete reloads from page 1, while a like toggles its reply in place. Every
 * request turns errors into an error response, so each result passes through handleResponse.
 */
package com.norvozo.module_community.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvozo.module_community.adpter.DynamicCommentReplyAdapter
import com.norvozo.module_community.entity.param.ReplyCommentParam
import com.norvozo.module_community.entity.param.ReqCommentReplyListParam
import com.norvozo.module_community.entity.result.Comment
import com.tool.common.net.applySchedulers
import com.tool.common.net.handleResponse
import com.tool.common.net.toErrorResponse
import community.api.CommunityApi

/** A comment with its replies (op 7022): reply to it (7020), like a reply (7009), delete one of mine (7021). */
class DynamicCommentDetailDialog(context: Context, val entity: Comment) : Dialog(context) {

    private val binding by lazy(DetailBindingInflater(this))
    private val headerView by lazy(HeaderViewInitializer(context))
    private val editDialog by lazy(EditDialogInitializer(context, this))
    private val adapter = DynamicCommentReplyAdapter(mutableListOf())
    /**
     * Holds the last page that loaded successfully. Load-more asks for the page after it.
     */
    private var pageNum = 1

    /** Runs when the reply count changed, with the new count. */
    var replyNumChanged: ((Long) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvTitle.text = "评论详情"
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.ivBack.setOnClickListener { dismiss() }
        headerView.setData(entity)
        adapter.addHeaderView(headerView)
        adapter.addChildClickViewIds(com.norvozo.module_community.R.id.like_container)
        adapter.setOnItemChildClickListener { _, _, position -> likeReply(position) }
        adapter.setOnItemLongClickListener { _, _, position -> deleteReply(position); true }
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener { loadReplies(pageNum + 1) }
        binding.tvEdit.setOnClickListener {
            // The send action is set again on every tap, so sent text always becomes a reply to
            // this dialog's comment.
            editDialog.sendAction = { reply(it) }
            editDialog.show()
        }
        loadReplies(1)
    }

    fun loadReplies(page: Int) {
        CommunityApi.getReplyList(ReqCommentReplyListParam().apply {
            commentsId = entity.commentsId
            pageNum = page
        }).applySchedulers()
            .onErrorReturn { it.toErrorResponse() }
            .doOnNext {
                // The load-more spinner is stopped before the response is checked, so it also
                // stops on a failed load.
                binding.refreshLayout.finishLoadMore()
                if (!it.handleResponse(false)) return@doOnNext
                val data = it.body()?.data
                // The page number advances only after a successful response, so a failed load-more
                // asks for the same page again next time.
                pageNum = page
                val list = data?.list ?: mutableListOf()
                if (page == 1) adapter.setList(list) else adapter.addData(list)
                // Load-more stays on while fewer rows are shown than the total. For example, 20 of
                // 25 keeps it on; a missing total counts as 0 and turns it off.
                binding.refreshLayout.setEnableLoadMore(adapter.data.size < (data?.total ?: 0))
                // When the server gives no total, the count falls back to the number of rows now
                // shown.
                val total = (data?.total ?: adapter.data.size).toLong()
                headerView.setReplyNum(total)
                replyNumChanged?.invoke(total)
            }
            .subscribe()
    }

    private fun reply(content: DynamicCommentEditDialog.SendContent) {
        CommunityApi.publishReply(ReplyCommentParam().apply {
            trendsId = entity.trendsId
            commentsId = entity.commentsId
            this.content = content.content
        }).applySchedulers()
            .onErrorReturn { it.toErrorResponse() }
            .doOnNext { if (it.handleResponse(failHintStr = "回复失败")) loadReplies(1) }
            .subscribe()
    }

    private fun likeReply(position: Int) {
        val reply = adapter.getItemOrNull(position) ?: return
        // A reply without a commentsId is skipped without a request.
        CommunityApi.likeReply(reply.commentsId ?: return).applySchedulers()
            .onErrorReturn { it.toErrorResponse() }
            .doOnNext {
                if (it.handleResponse(true)) {
                    // The local state is flipped: the reply becomes liked unless meLike was 1.
                    reply.like(reply.meLike != 1)
                    // The position is used as an index into the data, so the header count is added
                    // to reach the adapter row. For example, with one header, reply 0 is row 1.
                    // The payload asks for a partial rebind.
                    adapter.notifyItemChanged(position + adapter.headerLayoutCount, DynamicCommentReplyAdapter.PAYLOAD_LIKE)
                }
            }
            .subscribe()
    }

    private fun deleteReply(position: Int) {
        val reply = adapter.getItemOrNull(position) ?: return
        // A successful delete reloads page 1, which also refreshes the reply count.
        CommunityApi.deleteReply(reply.commentsId ?: return).applySchedulers()
            .onErrorReturn { it.toErrorResponse() }
            .doOnNext { if (it.handleResponse(failHintStr = "删除失败")) loadReplies(1) }
            .subscribe()
    }
}
