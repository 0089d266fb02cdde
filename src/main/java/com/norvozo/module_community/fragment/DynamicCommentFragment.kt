/*
 * Lists the comments of the dynamic shown on the page, page by page, with load more and no
 * pull-to-refresh. It takes its view model and trends id from a parent DynamicDetailBaseFragment
 * when there is one, otherwise from the activity. Requests go through the view model, and the
 * results arrive on its LiveData: comment pages, a submitted comment, or a comment action. This
 * fragment turns them into list updates and a total count. Taps open the reply dialog, the like
 * control toggles the like through the API, and a long press offers actions chosen by who is
 * looking.
 */
package com.norvozo.module_community.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvozo.module_community.R
import com.norvozo.module_community.activity.DynamicDetailActivity
import com.norvozo.module_community.adpter.DynamicCommentAdapter
import com.norvozo.module_community.databinding.FragmentDynamicCommentBinding
import com.norvozo.module_community.dialog.DynamicCommentDetailDialog
import com.norvozo.module_community.dialog.DynamicCommentEditDialog
import com.norvozo.module_community.dialog.DynamicMoreActionDialog
import com.norvozo.module_community.entity.param.ReqCommentListParam
import com.norvozo.module_community.entity.result.Comment
import com.norvozo.module_community.viewmodel.DynamicDetailViewModel
import com.tool.common.net.applySchedulers
import com.tool.common.net.handleResponse
import com.tool.common.net.toErrorResponse
import com.tool.common.user.UserManager
import community.api.CommunityApi

/**
 * The comments of the dynamic on the page (op 7015), pinned first. A tap opens a comment with its replies, the like
 * button likes it, a long press offers reply, pin (the dynamic's author), delete (the comment's or the dynamic's
 * author) and report (others' comments).
 */
class DynamicCommentFragment : Fragment() {

    private var binding: FragmentDynamicCommentBinding? = null
    /**
     * Non-null only when this fragment sits inside a DynamicDetailBaseFragment.
     */
    private val page get() = parentFragment as? DynamicDetailBaseFragment
    /**
     * Resolved once, on first use: the parent page's view model when available, otherwise the
     * activity-scoped one.
     */
    private val viewModel by lazy { page?.viewModel ?: ViewModelProvider(requireActivity())[DynamicDetailViewModel::class.java] }
    /**
     * Read afresh on every access, from the parent page or else from a DynamicDetailActivity; it
     * is null when neither is present.
     */
    private val trendsId get() = page?.trendsId() ?: (activity as? DynamicDetailActivity)?.trendsId
    val adapter = DynamicCommentAdapter(mutableListOf())
    /**
     * The last page delivered, so load more asks for pageNum + 1.
     */
    private var pageNum = 1
    /**
     * The server's comment total, used both for the count label and to decide whether more pages
     * remain.
     */
    private var total = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentDynamicCommentBinding.inflate(inflater, container, false)
        binding = b
        b.rvList.layoutManager = LinearLayoutManager(requireContext())
        b.rvList.adapter = adapter
        b.refreshLayout.setEnableRefresh(false)
        b.refreshLayout.setOnLoadMoreListener { load(pageNum + 1) }
        // Only the like container counts as a child click, so it is the only control that reaches
        // like().
        adapter.addChildClickViewIds(R.id.like_container)
        adapter.setOnItemChildClickListener { _, _, position -> like(position) }
        adapter.setOnItemClickListener { _, _, position -> adapter.getItemOrNull(position)?.let { openReplies(it) } }
        // Returning true consumes the long press.
        adapter.setOnItemLongClickListener { _, _, position -> adapter.getItemOrNull(position)?.let { showActions(it) }; true }
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.dynamicCommentLiveData.observe(viewLifecycleOwner) { (page, list) ->
            binding?.refreshLayout?.finishLoadMore()
            list ?: return@observe
            pageNum = page
            total = list.total ?: 0
            // Page 1 replaces the whole list; any later page is appended.
            if (page == 1) adapter.setList(list.list.orEmpty()) else adapter.addData(list.list.orEmpty())
            // Load more stays on while fewer comments are shown than the total. For example, 20 of
            // 35 keeps it on, and 35 of 35 turns it off.
            binding?.refreshLayout?.setEnableLoadMore(adapter.data.size < total)
            showCount()
        }
        // A newly sent comment reloads from page 1.
        viewModel.commentSubmitLiveData.observe(viewLifecycleOwner) { load(1) }
        viewModel.commentActionLiveData.observe(viewLifecycleOwner) { action ->
            if (action.code == 3) {
                adapter.remove(action.comment)
                total = (total - 1).coerceAtLeast(0)
                showCount()
            } else {
                load(1)
            }
        }
        load(1)
    }

    fun load(page: Int) {
        viewModel.requestCommentList(ReqCommentListParam().apply {
            trendsId = this@DynamicCommentFragment.trendsId
            pageNum = page
        })
    }

    private fun showCount() {
        binding?.tvCommentCount?.text = if (total > 0) "共${total}条评论" else "暂无评论"
    }

    /** The comment box; a reply when replyTo is given, else a comment on the dynamic. */
    fun showEditDialog(replyTo: Comment?) {
        // A reply goes through the comment's reply dialog instead of the plain comment box.
        if (replyTo != null) {
            openReplies(replyTo, true)
            return
        }
        DynamicCommentEditDialog(requireContext()).apply {
            setDialogCancelable(true)
            // Nothing is sent while trendsId is unknown.
            sendAction = { content -> trendsId?.let { viewModel.sendComment(it, content) } }
        }.show()
    }

    private fun openReplies(comment: Comment, reply: Boolean = false) {
        DynamicCommentDetailDialog(requireContext(), comment).apply {
            // Keeps the row's reply count in step with the dialog and redraws the row if the
            // comment is still in the list.
            replyNumChanged = { num ->
                comment.replyNum = num
                adapter.getItemPosition(comment).takeIf { it >= 0 }?.let { adapter.notifyItemChanged(it) }
            }
            show()
            // The edit control is clicked after show(), once the dialog's views exist, which opens
            // the reply box straight away.
            if (reply) findViewById<View>(R.id.tv_edit)?.performClick()
        }
    }

    private fun like(position: Int) {
        val comment = adapter.getItemOrNull(position) ?: return
        // Without a commentsId no request is made.
        CommunityApi.likeComment(comment.commentsId ?: return).applySchedulers()
            .onErrorReturn { it.toErrorResponse() }
            .doOnNext {
                if (it.handleResponse(true)) {
                    // On success the like flips: a meLike of 1 becomes unliked, anything else
                    // becomes liked. Only the like part of the row is rebound.
                    comment.like(comment.meLike != 1)
                    adapter.notifyItemChanged(position, DynamicCommentAdapter.PAYLOAD_LIKE)
                }
            }
            .subscribe()
    }

    private fun showActions(comment: Comment) {
        val me = UserManager.getInstance().userId
        // Compares the dynamic's author with the current user to decide whether pin is offered.
        val postAuthor = viewModel.getDynamicDetail()?.userId == me
        // Each action is paired with the code handled below. For example, the dynamic's author on
        // their own comment sees reply, pin and delete, but no report.
        val actions = mutableListOf("回复" to 0)
        if (postAuthor) actions.add((if (comment.isTop) "取消置顶" else "置顶") to 1)
        if (postAuthor || comment.userId == me) actions.add("删除" to 2)
        if (comment.userId != me) actions.add("举报" to 3)
        DynamicMoreActionDialog(requireContext()).apply {
            setActions(comment.content, actions)
            setOnItemSelectedListener {
                when (it) {
                    0 -> showEditDialog(comment)
                    1 -> viewModel.topComment(comment)
                    2 -> viewModel.deleteComment(comment)
                    3 -> viewModel.reportComment(comment)
                }
            }
        }.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is created in onCreateView, so it is cleared with the view; the observers
        // are already tied to viewLifecycleOwner.
        binding = null
    }
}
