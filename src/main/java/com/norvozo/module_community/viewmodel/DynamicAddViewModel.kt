package com.norvozo.module_community.viewmodel

import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.amap.api.services.core.PoiItem
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.tool.common.base.BaseViewModel
import com.tool.common.entity.param.DynamicPublishParam
import com.tool.common.entity.response.BaseModel
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.net.applySchedulers
import com.tool.common.net.handleResponse
import com.tool.common.net.toErrorResponse
import com.tool.common.pictureselect.AppSandboxFileEngine
import com.tool.common.pictureselect.ImageCompressEngine
import com.tool.common.pictureselect.ImageCropEngine
import com.tool.common.pictureselect.ImageLoaderEngine
import com.tool.common.ui.imagepreview.PreviewImage
import com.tool.common.ui.imagepreview.PreviewImageActivity
import com.tool.common.ui.imagepreview.PreviewImageBuilder
import com.tool.common.ui.imagepreview.PreviewParams
import com.tool.common.user.UserManager
import community.api.CommunityApi
import community.entity.ChannelItem
import entity.DynamicAddItemBean
import io.reactivex.Observable
import model.DraftItem
import model.DynamicAddListItem
import param.TopicListParam
import param.TopicSearchParam
import retrofit2.Response

/**
 * State and server calls of the post and article editors: the add type (2 image, 3 video, 4 article), the post or
 * draft being edited, the picked media and channel; publish 7004 / 7069, drafts 7033 / 7037, updates by trendsId.
 */
class DynamicAddViewModel(application: Application) : BaseViewModel(application) {
    var addType = 2
    /** The post being edited (publishing updates it) and the draft reopened (publishing turns it into a post). */
    var editTrendsId: String? = null
    var draftId: String? = null
    /** The post or draft the editor opened on, and the topics it starts with. */
    var editingItem: DraftItem? = null
    var topicNames: List<String> = emptyList()

    val selectedChannelLiveData = MutableLiveData<ChannelItem?>()
    /** The place the post goes out with (none: no place). */
    val selectedLocationLiveData = MutableLiveData<PoiItem?>()
    val selectedMediaLiveData = SingleLiveEvent<List<LocalMedia>>()
    val coverMediaLiveData = SingleLiveEvent<LocalMedia>()
    /** (published, the post) after a publish or an update; (false, draft) after a draft is saved. */
    val publishResultLiveData = SingleLiveEvent<Pair<Boolean, DraftItem?>>()
    val headModelLiveData = MutableLiveData<BaseModel>()

    fun getUserInfo(): UserManager = UserManager.getInstance()

    fun getMediaType(): Int = addType

    fun isEditMode(): Boolean = !editTrendsId.isNullOrEmpty()

    fun isChannelAvailable(channel: ChannelItem?): Boolean = channel != null && !channel.id.isNullOrEmpty()

    /** The cells that hold a picture or a video (the add cell left out). */
    fun filterItems(list: List<DynamicAddListItem<*>>): MutableList<DynamicAddListItem<*>> =
        list.filter { it.itemType != 0 && it.data is DynamicAddItemBean }.toMutableList()

    fun hasAddItem(list: List<DynamicAddListItem<*>>): Boolean = list.any { it.itemType == 0 }

    fun getSelectedMedia(list: List<DynamicAddListItem<*>>): List<DynamicAddItemBean> =
        filterItems(list).map { it.data as DynamicAddItemBean }

    /** Only media cells move; the add cell stays last. */
    fun canDrag(list: List<DynamicAddListItem<*>>, position: Int): Boolean =
        list.getOrNull(position)?.let { it.itemType != 0 } == true

    /** Opens the picker for more pictures (up to [MAX_IMAGES] in all) or one video; the choice lands in selectedMediaLiveData. */
    fun selectMedia(activity: FragmentActivity, mimeType: Int, selectedCount: Int) {
        val max = if (mimeType == SelectMimeType.ofVideo()) 1 else MAX_IMAGES - selectedCount
        if (max <= 0) return
        PictureSelector.create(activity)
            .openGallery(mimeType)
            .setImageEngine(ImageLoaderEngine.create())
            .setCompressEngine(ImageCompressEngine())
            .setSandboxFileEngine(AppSandboxFileEngine())
            .setMaxSelectNum(max)
            .setMaxVideoSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (!result.isNullOrEmpty()) selectedMediaLiveData.postValue(result)
                }

                override fun onCancel() {}
            })
    }

    /** Takes a video's cover with the camera, cropped to width:height; it lands in coverMediaLiveData. */
    fun openCamera(activity: FragmentActivity, width: Float, height: Float) {
        PictureSelector.create(activity)
            .openCamera(SelectMimeType.ofImage())
            .setCropEngine(ImageCropEngine(width, height, true))
            .setCompressEngine(ImageCompressEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    result?.firstOrNull()?.let { coverMediaLiveData.postValue(it) }
                }

                override fun onCancel() {}
            })
    }

    fun previewImages(context: Context, images: List<PreviewImage>, position: Int) {
        PreviewImageActivity.start(
            context,
            PreviewImageBuilder.with(context).addImages(images).setExtraParams(PreviewParams(position)).build()
        )
    }

    /** The topics the post goes out with: those picked or preset, and those of the post or draft being edited. */
    fun chosenTopics(): List<String> = (topicNames + editingItem?.topics.orEmpty().mapNotNull { it.name }).distinct()

    /** A list of the topics (7003), or of those whose names hold the typed words (7042); a tapped one joins topicNames. */
    fun pickTopic(activity: FragmentActivity, picked: () -> Unit) {
        val topics = ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1)
        val keyword = EditText(activity).apply { hint = "搜索话题" }
        val load = { words: String ->
            val request = if (words.isBlank()) CommunityApi.getTopicList(TopicListParam()).map { it.body()?.data }
            else CommunityApi.searchTopic(TopicSearchParam().apply { this.keyword = words }).map { it.body()?.data }
            request.applySchedulers().subscribe({ list ->
                if (keyword.text.toString() != words) return@subscribe
                topics.clear()
                topics.addAll(list.orEmpty().mapNotNull { it.topicName })
            }, {})
        }
        keyword.doAfterTextChanged { load(it.toString()) }
        load("")
        AlertDialog.Builder(activity).setTitle("添加话题").setView(keyword).setAdapter(topics) { _, which ->
            topics.getItem(which)?.let { topicNames = (topicNames + it).distinct() }
            picked()
        }.show()
    }

    fun publishDynamic(param: DynamicPublishParam) {
        param.setTrendsId(draftId)
        send(CommunityApi.publishDynamic(param), true)
    }

    /** An edited post or article is sent again under its id: articles by 7069, posts by 7004. */
    fun updateTrends(param: DynamicPublishParam) {
        send(if (param.publishType == 4) CommunityApi.publishDynamicArticle(param) else CommunityApi.publishDynamic(param), true)
    }

    fun saveDraftDynamic(param: DynamicPublishParam) = send(CommunityApi.publishDynamicDraft(param), false)

    fun releaseDynamic(param: DynamicPublishParam) {
        if (param.trendsId.isNullOrEmpty()) param.setId(draftId)
        send(CommunityApi.publishDynamicArticle(param), true)
    }

    fun saveDraft(param: DynamicPublishParam) = send(CommunityApi.saveArticleDraft(param), false)

    fun refreshHeadModel(model: BaseModel) = headModelLiveData.postValue(model)

    private fun send(request: Observable<out Response<out BaseModel>>, publish: Boolean) {
        showLoading()
        @Suppress("UNCHECKED_CAST")
        (request as Observable<Response<BaseModel>>).applySchedulers()
            .onErrorReturn { it.toErrorResponse() }
            .doOnNext {
                hideLoading()
                val success = it.handleResponse(failHintStr = if (publish) "发布失败" else "保存失败")
                val post = (it.body() as? com.norvozo.module_community.entity.result.PublishDynamicResult)?.data
                    ?: (it.body() as? com.norvozo.module_community.entity.result.SaveArticleDraftResult)?.data
                if (success) {
                    if (!publish) draftId = post?.trendsId ?: draftId
                    publishResultLiveData.postValue(Pair(publish, post))
                }
            }.subscribe()
    }

    companion object {
        const val MAX_IMAGES = 18
    }
}
