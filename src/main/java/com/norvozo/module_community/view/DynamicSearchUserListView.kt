/*
 * A ConstraintLayout that inflates a user list, fills it from a user search result capped at five
 * rows, and hides itself when there is nothing to show. Construction runs init, which inflates the
 * layout and creates the adapter before attaching the row click listener, because that listener
 * reads the lateinit adapter. Tapping the "more" row runs the caller's clickMoreAction; tapping
 * any other row opens that user's detail page through RouterManager.
 */
package com.norvozo.module_community.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.norvozo.module_community.R
import com.norvozo.module_community.adpter.DynamicSearchUserAdapter
import com.tool.common.manager.RouterManager
import com.norvozo.module_community.entity.result.SearchUserResult
import entity.UserItem
import callback.Action
import app.util.setGone
import app.util.setVisible

/**
 * 联想词--用户列表
 */
class DynamicSearchUserListView : ConstraintLayout {
    private lateinit var rv_user_list: RecyclerView
    private lateinit var searchUserAdapter: DynamicSearchUserAdapter
    var clickMoreAction: Action? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init()
    }

    /**
     * The order is required: setItemClickListener touches searchUserAdapter, which only
     * initRecyclerView assigns, so swapping the calls would throw on the uninitialized lateinit.
     */
    private fun init() {
        initRecyclerView()
        setItemClickListener()
    }

    //点击监听
    private fun setItemClickListener() {
        searchUserAdapter.setOnItemClickListener { _, _, position ->
            val item = searchUserAdapter.data.getOrNull(position)
            if (item != null) {
                if (item.isMore == true) {
                    //“更多”项交给外部处理
                    clickMoreAction?.call()
                } else {
                    // Rows that are not flagged as navigable ignore taps.
                    if (item.isNavigable) {
                        RouterManager.Holder.instance.openUserDetail(item.userId)
                    }
                }
            }
        }
    }

    /**
     * A single lazily built row flagged isMore, reused as the last row whenever the result is
     * truncated.
     */
    private val MORE by lazy {
        UserItem().apply {
            isMore = true
            name = "更多"
        }
    }

    //初始化RecyclerView相关
    private fun initRecyclerView() {
        LayoutInflater.from(context)
            .inflate(R.layout.dynamic_layout_search_user_list_view, this, true)
        rv_user_list = findViewById(R.id.rv_user_list)
        searchUserAdapter = DynamicSearchUserAdapter(context)
        rv_user_list.setAdapter(searchUserAdapter)
    }

    fun setUserData(data: SearchUserResult.SearchUserList?) {
        // Null data empties the adapter and hides the view.
        if (data == null) {
            searchUserAdapter.setNewInstance(null)
            setGone()
            return
        }
        val userList = mutableListOf<UserItem>()
        val users = data.list.orEmpty()
        // With 7 users the list becomes the first 4 plus MORE, which is 5 rows. With exactly 5
        // users all 5 are shown. With fewer, all of them are shown.
        if(users.size>5){
            userList.addAll(users.subList(0,4))
            userList.add(MORE)
        } else if (users.size==5)
            userList.addAll(users.subList(0,5))
        else
            userList.addAll(users)

        searchUserAdapter.setNewInstance(userList)
        // A result whose list is null or empty leaves zero rows, so the view is hidden.
        if (userList?.size?:0 > 0)
            setVisible()
        else
            setGone()
    }
}
