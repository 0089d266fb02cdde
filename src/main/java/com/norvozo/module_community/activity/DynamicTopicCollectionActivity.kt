/*
 * Pages through topic dynamics. load(n) records n in page and asks the view model, and the single
 * LiveData observer hands each answer to RefreshListHelper together with that page. Refresh loads
 * page 1, load-more loads page + 1, and page 1 is loaded once the views are set up. The topic
 * filter and sort come from the intent on every request.
 */
package com.norvozo.module_community.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.norvozo.module_community.R
import com.norvozo.module_community.adpter.DynamicArticleAdapter
import com.norvozo.module_community.databinding.FragmentDynamicTopicCollectionBinding
import com.norvozo.module_community.viewmodel.DynamicTopicCollectionViewModel
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.manager.RefreshListHelper
import com.tool.common.ui.widget.CommonTitleView
import com.tool.common.util.optional.ValueConsumer
import model.DraftItem
import param.DynamicListParam

/**
 * The dynamics gathered under topics (route /DynamicTopicCollectionActivity/service, op 7025): those of
 * "dynamic_topic_id", or of every topic without one; "position" 1 lists the hottest first.
 */
@Route(path = "/DynamicTopicCollectionActivity/service")
class DynamicTopicCollectionActivity : BaseMVVMActivity<DynamicTopicCollectionViewModel>() {

    private lateinit var binding: FragmentDynamicTopicCollectionBinding
    private val adapter = DynamicArticleAdapter(null)
    /**
     * Nullable because it is built in initViews; the observer and load-more reach it only after
     * that.
     */
    private var listHelper: RefreshListHelper<DraftItem>? = null
    /**
     * Page of the latest request; the observer pairs each answer with this value.
     */
    private var page = 1

    override fun initViews() {
        setContentView(R.layout.community_activity_dynamic_list)
        findViewById<CommonTitleView>(R.id.commonTitleView).apply {
            setTitleText("话题合集")
            leftIconClickAction = ValueConsumer { finish() }
        }
        binding = FragmentDynamicTopicCollectionBinding.inflate(layoutInflater, findViewById(R.id.fl_container), true)
        binding.rvList.adapter = adapter
        listHelper = RefreshListHelper(this, binding.refreshLayout, binding.rvList, adapter)
        binding.refreshLayout.setOnRefreshListener { load(1) }
        // For example, after page 2 has loaded, load-more asks for 3, and page is already 3 before
        // the answer comes.
        binding.refreshLayout.setOnLoadMoreListener { load(page + 1) }
        mViewModel?.topicCollectionListLiveData?.observe(this) {
            val data = it.data
            // Null data only ends the refresh or load spinner and leaves the list unchanged;
            // otherwise data.list is passed as the current page.
            if (data == null) listHelper?.finishRefreshLoad(page) else listHelper?.onDataLoaded(page, data.list)
        }
        load(1)
    }

    private fun load(pageNo: Int) {
        page = pageNo
        mViewModel?.requestTopicCollectionList(DynamicListParam().apply {
            // Defaults to 0 when the extra is absent; a missing topic id is sent as null.
            position = intent.getIntExtra("position", 0)
            pageNum = pageNo
            topicId = intent.getStringExtra("dynamic_topic_id")
        })
    }
}
