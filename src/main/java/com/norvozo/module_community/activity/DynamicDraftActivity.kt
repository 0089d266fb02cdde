/*
 * Lists the user's drafts in one non-paging list that reloads on every resume. loadDrafts merges
 * two draft requests into one list and hands it to RefreshListHelper as page 1. Tapping a row
 * passes the draft to the editor through TransientStore and an ARouter route. The delete icon
 * sends operateDynamic with the draft's id and reloads the list on success. Because onResume
 * reloads, coming back from the editor shows the list fresh.
 */
package com.norvozo.module_community.activity

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norvozo.module_community.R
import com.norvozo.module_community.adpter.DynamicDraftAdapter
import com.norvozo.module_community.databinding.FragmentDraftListBinding
import com.tool.common.base.BaseActivity
import com.tool.common.entity.response.DynamicRecommendListResult
import com.tool.common.manager.RefreshListHelper
import com.tool.common.net.applySchedulers
import com.tool.common.net.handleResponse
import com.tool.common.net.toErrorResponse
import com.tool.common.ui.widget.CommonTitleView
import com.tool.common.util.TransientStore
import com.tool.common.util.optional.ValueConsumer
import com.norvozo.module_community.entity.param.DraftListParam
import community.api.CommunityApi
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import model.DraftItem
import model.UserInfo
import param.DynamicOperateParam
import retrofit2.Response

/** My drafts: post drafts (op 7044) then article drafts (op 7045); a tap reopens one in the editor, the icon deletes it. */
@Route(path = "/DynamicDraftActivity/service")
class DynamicDraftActivity : BaseActivity() {
    private lateinit var binding: FragmentDraftListBinding
    /**
     * Starts empty; RefreshListHelper fills it from the loaded drafts.
     */
    private val adapter = DynamicDraftAdapter(mutableListOf())
    private lateinit var listHelper: RefreshListHelper<DraftItem>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reuses the shared list layout, whose title view and fl_container frame the draft list
        // binding inflated below.
        setContentView(R.layout.community_activity_dynamic_list)
        findViewById<CommonTitleView>(R.id.commonTitleView).apply {
            setTitleText("草稿箱")
            leftIconClickAction = ValueConsumer { finish() }
        }
        // attachToParent true adds the binding's root to fl_container, so no further addView is
        // needed.
        binding = FragmentDraftListBinding.inflate(layoutInflater, findViewById(R.id.fl_container), true)
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter
        // Load-more is off because all drafts arrive in one request of up to 100 per call.
        listHelper = RefreshListHelper(this, binding.refreshLayout, binding.rvList, adapter, isEnableLoadMore = false)
        binding.refreshLayout.setOnRefreshListener { loadDrafts() }
        // Registers iv_delete so taps on it go to the child-click listener instead of the row
        // click.
        adapter.addChildClickViewIds(R.id.iv_delete)
        // getOrNull makes a tap at a position outside the current data do nothing, for example
        // while a reload has just shrunk the list.
        adapter.setOnItemClickListener { _, _, position -> adapter.data.getOrNull(position)?.let { openDraft(it) } }
        adapter.setOnItemChildClickListener { _, _, position -> adapter.data.getOrNull(position)?.let { deleteDraft(it) } }
    }

    override fun onResume() {
        super.onResume()
        // Loading here rather than in onCreate covers both the first open and every return from
        // the editor.
        loadDrafts()
    }

    @SuppressLint("CheckResult")
    private fun loadDrafts() {
        val param = DraftListParam().apply { pageSize = 100 }
        // zip waits for both calls. onErrorReturn turns a thrown error into an error Response, so
        // one failed call still lets the other's drafts show. For example, if posts fails and
        // articles returns 3 drafts, the list holds those 3.
        Observable.zip(
            CommunityApi.getDraftList(param).onErrorReturn { it.toErrorResponse() },
            CommunityApi.getDraftRecommendList(param).onErrorReturn { it.toErrorResponse() },
            BiFunction<Response<DynamicRecommendListResult>, Response<DynamicRecommendListResult>, List<DraftItem>> { posts, articles ->
                val list = mutableListOf<DraftItem>()
                // Post drafts come first, then article drafts. A failed response or a null body
                // adds nothing, so two failures give an empty list, and onDataLoaded shows that as
                // page 1.
                if (posts.handleResponse()) list.addAll(posts.body()?.data.orEmpty())
                if (articles.handleResponse()) list.addAll(articles.body()?.data.orEmpty())
                list
            }).applySchedulers()
            .subscribe { listHelper.onDataLoaded(1, it) }
    }

    /** The editor reads the draft under "DYNAMIC_DETAIL_DATA"; publishing there turns it into a post. */
    private fun openDraft(item: DraftItem) {
        // Wraps the draft as UserInfo.data under the editor's key before navigating, so the editor
        // can find it when it opens.
        TransientStore.put(DynamicAddActivity.KEY_DETAIL, UserInfo().apply { data = item })
        // The type falls back to dynamicType when type is null. Type 4 maps to editor type 2;
        // anything else, null included, maps to 1. For example, type null with dynamicType 4 gives
        // 2.
        ARouter.getInstance().build("/DynamicAddActivity/service")
            .withBoolean("isDraft", true)
            .withInt("type", if ((item.type ?: item.dynamicType) == 4) 2 else 1)
            .navigation(this)
    }

    @SuppressLint("CheckResult")
    private fun deleteDraft(item: DraftItem) {
        // Uses trendsId, or dynamicId if that is null. Success reloads the whole list instead of
        // removing the row; a failure leaves the list as it was.
        CommunityApi.operateDynamic(DynamicOperateParam().apply { dynamicId = item.trendsId ?: item.dynamicId })
            .applySchedulers()
            .onErrorReturn { it.toErrorResponse() }
            .subscribe { if (it.handleResponse()) loadDrafts() }
    }
}
