/*
 * Backs a post detail screen: it loads the post and its comment pages through CommunityApi and
 * sends comment post, pin, delete and report requests, exposing each result through LiveData
 * fields that the view observes. Every request turns a thrown error into an error response with
 * onErrorReturn, so its doOnNext handler still runs and a failure reaches handleResponse instead
 * of ending the stream. requestDynamicDetail must succeed before postChangeEvents can do anything,
 * because it records the original privacy and collect values that postChangeEvents compares
 * against. The two video helpers choose a display mode by comparing the video's shape with the
 * view's.
 */
package com.norvozo.module_community.viewmodel

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.facebook.drawee.drawable.ScalingUtils
import com.norvozo.module_community.dialog.DynamicCommentEditDialog
import com.norvozo.module_community.entity.param.CommentParam
import com.norvozo.module_community.entity.param.ReqCommentListParam
import com.norvozo.module_community.entity.param.ReqDelCommentParam
import com.norvozo.module_community.entity.param.ReqDynamicReportParam
import com.norvozo.module_community.entity.param.ReqTopCommentParam
import com.norvozo.module_community.entity.result.Comment
import com.norvozo.module_community.entity.result.CommentActionModel
import com.norvozo.module_community.entity.result.CommentList
import com.norvozo.module_community.entity.result.CommentListResult
import com.norvozo.module_community.entity.result.DynamicDetailResult
import com.norvozo.module_community.entity.result.DynamicShowCommentModel
import com.norvozo.module_community.manager.DynamicEvents
import com.norvozo.util_base_module.utils.AppContext
import com.norvozo.util_base_module.utils.BigDecimalUtils
import com.tool.common.base.BaseViewModel
import com.tool.common.entity.response.BaseModel
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.map.MapLocationHelper
import com.tool.common.net.applySchedulers
import com.tool.common.net.handleResponse
import com.tool.common.net.toErrorResponse
import com.tool.common.util.MediaBitmapUtils
import community.api.CommunityApi
import detail.DynamicDetailData
import org.greenrobot.eventbus.EventBus
import param.DynamicDetailParam
import trends.DraftChangeInfo
import model.DraftItem
import trends.DynamicChangeInfo
import media.MediaInfo
import video.PreviewEvent

class DynamicDetailViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Holds the loaded post; getDynamicDetail and postChangeEvents both read its draft, so both
     * see null until a detail request succeeds.
     */
    val dynamicDetailLiveData: MutableLiveData<DynamicDetailData> = MutableLiveData<DynamicDetailData>()
    val fetchVideoWidthAndHeightLiveData: SingleLiveEvent<MediaInfo> = SingleLiveEvent()
    val commentTotalCountLiveData: MutableLiveData<Long> = MutableLiveData<Long>()
    /**
     * The first value of the pair is the requested page number, and the second is null when that
     * page failed.
     */
    val dynamicCommentLiveData: SingleLiveEvent<Pair<Int, CommentList?>> = SingleLiveEvent()
    val commentHasRenderLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val showCommentLiveData: SingleLiveEvent<DynamicShowCommentModel> = SingleLiveEvent()
    val commentSubmitLiveData: SingleLiveEvent<Comment?> = SingleLiveEvent()
    val commentActionLiveData: SingleLiveEvent<CommentActionModel> = SingleLiveEvent()
    val relatedJobsShowLiveData: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * The activity is used as the ViewModelProvider owner, so every fragment of the same activity
     * gets the same shared instance.
     */
    fun getActivityViewModel(activity: FragmentActivity) = ViewModelProvider(activity).get(DynamicDetailActivityViewModel::class.java)

    /**
     * Snapshot taken when the detail loads; postChangeEvents compares it with the current draft to
     * decide whether to post an event.
     */
    var originalPrivacySetting: Int? = null

    var originalMeCollect: Int? = null

    fun getDynamicDetail(): DraftItem? {
        return dynamicDetailLiveData.value?.draft
    }

    /**
     * Returns FIT_CENTER whenever the view or the video has no usable size, and also when either
     * video dimension is 0.
     */
    fun getVideoScaleType(
        viewWidth: Int,
        viewHeight: Int,
        videoFileInfo: MediaInfo
    ): ScalingUtils.ScaleType {
        return if (viewWidth != 0 && viewHeight != 0 &&
            videoFileInfo.width != null && videoFileInfo.height != null) {
            //如果封面的宽或者高有一个0，则使用fit模式

            if(videoFileInfo.width != null && videoFileInfo.width!! == 0){
                return ScalingUtils.ScaleType.FIT_CENTER
            }

            if(videoFileInfo.height != null && videoFileInfo.height!! == 0){
                return ScalingUtils.ScaleType.FIT_CENTER
            }

            val height = videoFileInfo.height!!.toFloat()
            val width = videoFileInfo.width!!.toFloat()
            // Both ratios are computed by divideFloat with height passed before width.
            val videoRatio: Float = BigDecimalUtils.divideFloat(height,width,2)

            val widgetHeight = viewHeight.toFloat()
            val widgetWidth = viewWidth.toFloat()
            val widgetRatio: Float = BigDecimalUtils.divideFloat(widgetHeight,widgetWidth,2)
            // Worked example: a 1000x500 video in a 1000 wide by 2000 high view gives 0.5 against
            // 2.0, so FIT_CENTER. A 500x1000 video in a 1000x1000 view gives 2.0 against 1.0, so
            // CENTER_CROP.
            if (videoRatio < widgetRatio) {
                ScalingUtils.ScaleType.FIT_CENTER
            } else {
                ScalingUtils.ScaleType.CENTER_CROP
            }
        } else {
            ScalingUtils.ScaleType.FIT_CENTER
        }
    }

    /**
     * Applies the same comparison as getVideoScaleType but reads altWidth and altHeight, which
     * playVideo never sets. It returns the integer 0 wherever getVideoScaleType would fit and 5
     * where it would crop.
     */
    fun getVideoLayoutMode(videoViewWidth: Int,
                             videoViewHeight:Int,
                             videoFileInfo: MediaInfo) : Int{
        return if (videoViewWidth != 0 && videoViewHeight != 0 &&
            videoFileInfo.altWidth != null && videoFileInfo.altHeight != null) {
            //如果封面的宽或者高有一个0，则使用fit模式

            if(videoFileInfo.altWidth != null && videoFileInfo.altWidth!! == 0){
                return 0
            }

            if(videoFileInfo.altHeight != null && videoFileInfo.altHeight!! == 0){
                return 0
            }

            val height = videoFileInfo.altHeight!!.toFloat()
            val width = videoFileInfo.altWidth!!.toFloat()
            val videoRatio: Float = BigDecimalUtils.divideFloat(height,width,2)

            val viewHeight = videoViewHeight.toFloat()
            val viewWidth = videoViewWidth.toFloat()
            val widgetRatio: Float = BigDecimalUtils.divideFloat(viewHeight,viewWidth,2)
            if (videoRatio < widgetRatio) {
                0
            } else {
                5
            }
        } else {
            0
        }
    }

    /**
     * Nothing is posted if the detail never loaded or the draft has an empty trendsId. Each of the
     * two checks fires on its own, so one call can post both events.
     */
    fun postChangeEvents() {
        val dynamicDetail = dynamicDetailLiveData.value?.draft
        if (dynamicDetail == null) return
        val trendsId = dynamicDetail.trendsId
        if (TextUtils.isEmpty(trendsId)) return
        // A null snapshot means the original value was unknown, and in that case no event is sent
        // even if the current value differs.
        if (originalPrivacySetting != null && originalPrivacySetting != dynamicDetail.privacySetting) {
            EventBus.getDefault().post(
                DynamicEvents.DynamicIdChanged(
                    DynamicChangeInfo(
                        dynamicDetail.trendsId!!,
                        dynamicDetail.privacySetting
                    )
                )
            )
        }
        if (originalMeCollect != null && originalMeCollect != dynamicDetail.meCollect) {
            EventBus.getDefault().post(
                DynamicEvents.DraftChanged(
                    DraftChangeInfo(
                        dynamicDetail.trendsId!!,
                        dynamicDetail.meCollect
                    )
                )
            )
        }
    }

    fun requestDynamicDetail(reqParam: DynamicDetailParam) {
        showLoading() //显示loading
        CommunityApi.getDynamicDetail(reqParam)
            .applySchedulers()
            .onErrorReturn { throwable -> throwable.toErrorResponse() }
            .doOnNext {
                hideLoading() //隐藏loading
                val success = it.handleResponse(true)
                val detailData = (it.body() as DynamicDetailResult?)?.data
                if (success) {
                    // The snapshots are taken only on success, so a failed reload keeps the
                    // earlier baseline.
                    originalPrivacySetting = detailData?.privacySetting
                    originalMeCollect = detailData?.meCollect
                    dynamicDetailLiveData.postValue(DynamicDetailData(detailData))
                }
            }
            .subscribe()
    }

    fun requestCommentList(reqParam:ReqCommentListParam){
        CommunityApi.getCommentList(reqParam)
            .applySchedulers()
            .onErrorReturn { throwable -> throwable.toErrorResponse() }
            .doOnNext {  response ->
                var commentList:CommentList? = null
                if (response.handleResponse(false)) {
                    commentList =  (response.body()  as CommentListResult?)?.data
                }
                // The pair is posted even on failure, with a null list, so the observer always
                // learns which page finished.
                dynamicCommentLiveData.postValue(Pair(reqParam.pageNum,commentList))
            }
            .subscribe()
    }

    fun sendComment(dynamicId:String,model: DynamicCommentEditDialog.SendContent) {
        //定位信息
        val locationData = MapLocationHelper.getLocationManager().positionData
        // If no position is known, province, city and district stay null, and a null content is
        // sent as an empty string.
        val param = CommentParam()
        param.trendsId = dynamicId
        param.content = model.content ?: ""
        param.province = locationData?.province
        param.city = locationData?.city
        param.district = locationData?.district

        param.__ossFiles__ = param.convert(model.file)

        CommunityApi.publishComment(param)
            .applySchedulers()
            .onErrorReturn { throwable -> throwable.toErrorResponse() }
            .doOnNext {
                if (it.handleResponse(failHintStr = "评论失败")) {
                    // Null carries no data here and only signals that the comment was accepted.
                    commentSubmitLiveData.postValue(null)
                }
            }
            .subscribe()
    }

    fun topComment(comment: Comment?) {
        if (comment == null) return//处理没有评论，评论不存在的情况

        // isTop is read before the request, so the posted action code reflects the state at the
        // moment of the click.
        val isTop = comment.isTop
        val param = ReqTopCommentParam()
        // The comment id is sent only when pinning. For an already-pinned comment the request
        // carries only the trendsId.
        if(!isTop){  //置顶
            param.commentsId = comment.commentsId //评论id isTop为false时，必传
        }
        param.trendsId = comment.trendsId //动态id
        CommunityApi.topComment(param)
            .applySchedulers()
            .onErrorReturn { throwable -> throwable.toErrorResponse() }
            .doOnNext {
                val success = it.handleResponse(failHintStr = "操作失败")
                // Posts action code 2 when the comment was pinned before the call and 1 otherwise.
                if(success) commentActionLiveData.postValue(if(isTop) CommentActionModel(2,comment) else CommentActionModel(1,comment))
            }
            .subscribe()
    }

    fun deleteComment(comment: Comment?) {
        if (comment == null) return//处理没有评论，评论不存在的情况
        val param = ReqDelCommentParam()
        param.commentsId = comment.commentsId //评论id
        param.trendsId = comment.trendsId //动态id
        CommunityApi.deleteComment(param)
            .applySchedulers()
            .onErrorReturn { throwable -> throwable.toErrorResponse() }
            .doOnNext {response ->
                val success = response.handleResponse(failHintStr = "操作失败")
                // Action code 3 is posted only after the server confirms the deletion.
                if(success) commentActionLiveData.postValue(CommentActionModel(3,comment))
            }
            .subscribe()
    }

    fun reportComment(comment: Comment?) {
        if (comment == null) return//处理没有评论，评论不存在的情况
        // Op 7010 names the dynamic; the comment reported goes in the description.
        CommunityApi.reportDynamic(ReqDynamicReportParam().apply {
            dynamic_id = comment.trendsId
            // The category string is fixed for every comment report.
            classify = "评论"
            description = comment.commentsId
        })
            .applySchedulers()
            .onErrorReturn { throwable -> throwable.toErrorResponse() }
            .doOnNext {
                // The view gets no LiveData update from a report, and the server message is only
                // printed in debug builds.
                if (it.handleResponse(false)) {
                    if(AppContext.isDebug()) println((it.body() as BaseModel?)?.msg)
                }
            }
            .subscribe()
    }

    fun playVideo(
        context: Context,
        videoPlayBean: PreviewEvent,
        videoFileInfo: MediaInfo
    ) {
        // A null size from the callback leaves everything unchanged. Otherwise the caller's
        // MediaInfo is modified in place and the same instance is posted, so the caller's object
        // and the observed value are one object.
        MediaBitmapUtils.getMediaSizeAsync(context, videoPlayBean) { videoSize ->
            videoSize?.run {
                videoFileInfo.width = this.width
                videoFileInfo.height = this.height
                fetchVideoWidthAndHeightLiveData.postValue(videoFileInfo)
            }
        }
    }

}
