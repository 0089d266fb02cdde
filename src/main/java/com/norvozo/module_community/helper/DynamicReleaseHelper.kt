/*
 * Builds the request for a community post from uploaded files, a locally picked cover or video,
 * and the editor's text fields, then passes it to DynamicAddViewModel. It also manages the upload
 * progress dialog. The three submit paths, updateTrends, releaseDynamic and saveDraft, assemble
 * the request the same way. Already-uploaded files are mapped with buildRemoteItem; only when
 * there are none is the single local item mapped with buildLocalItem. The first image found
 * becomes the cover, and the request goes to the matching view-model method. updateProgress
 * creates the dialog when needed and dismissProgress closes it.
 */
package com.norvozo.module_community.helper

import androidx.fragment.app.FragmentActivity
import com.norvozo.module_community.dialog.UploadProgressDialog
import com.norvozo.module_community.viewmodel.DynamicAddViewModel
import com.norvozo.util_base_module.utils.BigDecimalUtils
import com.norvozo.util_base_module.utils.ListUtils
import com.tool.common.entity.param.DynamicPublishParam
import com.tool.common.entity.param.DynamicPublishParam.MediaParam
import com.tool.common.entity.param.DynamicPublishParam.MediaParamList
import com.tool.common.entity.response.BaseModel
import com.tool.common.user.UserManager
import community.entity.ChannelItem
import media.MediaInfo
import entity.UploadMediaFile

/**
 * 动态发布 媒体列表构建 + 提交 + 进度弹窗管理
 */
class DynamicReleaseHelper(
    val mActivity: FragmentActivity,
    val mViewModel: DynamicAddViewModel?,
) {
    /**
     * Null until the first updateProgress call. It is replaced by a new instance whenever the
     * current one is not showing, so dismissProgress only reaches the latest dialog.
     */
    private var progressDialog: UploadProgressDialog? = null

    /**
     * Carries the server-side fields of an uploaded file, such as url, fileId, cover and duration.
     * Path, width and height are not set here.
     */
    private fun buildRemoteItem(uploadMediaFile: UploadMediaFile): MediaParam {
        val multiBean = MediaParam()
        multiBean.setFormat(uploadMediaFile.getFormat())
        multiBean.setDuration(uploadMediaFile.getDuration())
        multiBean.setType(uploadMediaFile.getType())
        multiBean.setCoverUrl(uploadMediaFile.getCoverUrl())
        multiBean.setExtension(uploadMediaFile.getExtension())
        multiBean.setFileName(uploadMediaFile.getFileName())
        multiBean.setSize(uploadMediaFile.getSize())
        multiBean.setUrl(uploadMediaFile.getUrl())
        multiBean.setFileId(uploadMediaFile.getFileId())
        return multiBean
    }

    /**
     * Maps a locally picked item, carrying its path and pixel size. Unlike buildRemoteItem it sets
     * no fileId, format, duration or cover.
     */
    private fun buildLocalItem(mediaInfo: MediaInfo): MediaParam {
        val multiBean = MediaParam()
        multiBean.setPath(mediaInfo.path)
        multiBean.setType(mediaInfo.type)
        multiBean.setSize(mediaInfo.size)
        multiBean.setUrl(mediaInfo.url)
        multiBean.setWidth(mediaInfo.width)
        multiBean.setHeight(mediaInfo.height)
        return multiBean
    }

    fun updateProgress(progress: Float) {
        // The raw fraction and this formatted text are both handed to the dialog.
        val progressNum = BigDecimalUtils.formatPercentFloat(progress, 1, false)
        // A visible dialog is updated in place. Otherwise, on the first call or after the dialog
        // was closed, a new dialog is created and shown. A progress callback that arrives after
        // dismissProgress therefore opens the dialog again.
        if (progressDialog != null && progressDialog!!.isShowing()) {
            progressDialog?.updateProgress(progress, progressNum)
        } else {
            progressDialog = UploadProgressDialog()
            progressDialog?.show(mActivity, progress, progressNum)
        }
    }

    /**
     * Submits changes to the existing post identified by the non-null trendsId. Of the three
     * submit methods, only this one also attaches the current user's avatar.
     */
    fun updateTrends(
        trendsId: String,
        remoteVideoSetCoverImg: MediaInfo? = null,
        fileList: List<UploadMediaFile>?,
        title: String?,
        content: String?,
        isPublicSetting: Boolean?,
        topicList: List<String>?,
        personalRelease: String?,
        mSelectChannel: ChannelItem?
    ) {
        val multiList = mutableListOf<MediaParam>()
        // Uploaded files take priority. remoteVideoSetCoverImg is used only when fileList is null
        // or empty. Example: fileList with two videos plus a cover image gives a two-item media
        // list, and the cover stays null.
        if (ListUtils.size(fileList) > 0) {
            val remoteFiles = fileList
            if (remoteFiles != null) {
                for (uploadMediaFile in remoteFiles) {
                    multiList.add(buildRemoteItem(uploadMediaFile))
                }
            }
        } else {
            if (remoteVideoSetCoverImg != null) {
                multiList.add(buildLocalItem(remoteVideoSetCoverImg))
            }
        }
        // 取第一张图片
        var imageParam: MediaParam? = null
        // The first item of type "image" becomes the cover. If there is none, the cover stays
        // null. The media list below carries every item, the cover included.
        for (item in multiList) {
            if (item.getType() == "image") {
                imageParam = item
                break
            }
        }
        val param = DynamicPublishParam()
        param.setId(trendsId)
        // Both the user info and its avatar may be null, in which case the request carries a null
        // avatar.
        param.setUserHead(UserManager.getInstance().getUserInfo()?.show_avatars)
        param.setRemark("")
        param.setTitle(title)
        param.setContent(content)
        // Only true maps to "1"; false and null both map to "2".
        param.setIsPublic(if (isPublicSetting == true) "1" else "2")
        param.setTopicList(topicList)
        // All three submit paths send type 4.
        param.setType(4)
        val lm = MediaParamList()
        // Copied into a new ArrayList, so the request holds its own list instance and not the
        // local mutable one.
        lm.setMediaList(ArrayList(multiList))
        lm.setCover(imageParam)
        param.setMedia(lm)
        param.setPersonalRelease(personalRelease)
        param.setChannelId(mSelectChannel?.id)
        param.setChannelName(mSelectChannel?.name)
        // When mViewModel is null, the request is built and then dropped.
        mViewModel?.updateTrends(param)
    }

    /**
     * Publishes the post. draftId becomes the request id, so it is null when nothing was drafted.
     */
    fun releaseDynamic(
        draftId: String?,
        remoteVideoSetCoverImg: MediaInfo? = null,
        fileList: List<UploadMediaFile>?,
        title: String?,
        content: String?,
        isPublicSetting: Boolean?,
        topicList: List<String>?,
        personalRelease: String?,
        mSelectChannel: ChannelItem?
    ) {
        val multiList = mutableListOf<MediaParam>()
        // Same rule as in updateTrends: remote files first, and the local item only when there are
        // none.
        if (ListUtils.size(fileList) > 0) {
            val remoteFiles = fileList
            if (remoteFiles != null) {
                for (uploadMediaFile in remoteFiles) {
                    multiList.add(buildRemoteItem(uploadMediaFile))
                }
            }
        } else {
            if (remoteVideoSetCoverImg != null) {
                multiList.add(buildLocalItem(remoteVideoSetCoverImg))
            }
        }
        // 取第一张图片
        var imageParam: MediaParam? = null
        // Same cover rule as in updateTrends. With an empty media list the loop never runs and the
        // cover is null.
        for (item in multiList) {
            if (item.getType() == "image") {
                imageParam = item
                break
            }
        }
        // No avatar is set here, unlike updateTrends.
        val param = DynamicPublishParam()
        param.setId(draftId)
        param.setRemark("")
        param.setTitle(title)
        param.setContent(content)
        param.setIsPublic(if (isPublicSetting == true) "1" else "2")
        param.setTopicList(topicList)
        param.setType(4)
        val lm = MediaParamList()
        lm.setMediaList(ArrayList(multiList))
        lm.setCover(imageParam)
        param.setMedia(lm)
        param.setPersonalRelease(personalRelease)
        param.setChannelId(mSelectChannel?.id)
        param.setChannelName(mSelectChannel?.name)
        // When mViewModel is null, the request is built and then dropped.
        mViewModel?.releaseDynamic(param)
    }

    /**
     * draftId defaults to null, so a first save carries no id.
     */
    fun saveDraft(
        draftId: String? = null,
        remoteVideoSetCoverImg: MediaInfo? = null,
        fileList: List<UploadMediaFile>?,
        title: String?,
        content: String?,
        isPublicSetting: Boolean?,
        topicList: List<String>?,
        personalRelease: String?,
        mSelectChannel: ChannelItem?
    ) {
        val multiList = mutableListOf<MediaParam>()
        if (ListUtils.size(fileList) > 0) {
            val remoteFiles = fileList
            if (remoteFiles != null) {
                for (uploadMediaFile in remoteFiles) {
                    multiList.add(buildRemoteItem(uploadMediaFile))
                }
            }
        } else {
            if (remoteVideoSetCoverImg != null) {
                multiList.add(buildLocalItem(remoteVideoSetCoverImg))
            }
        }
        // 取第一张图片
        var imageParam: MediaParam? = null
        for (item in multiList) {
            if (item.getType() == "image") {
                imageParam = item
                break
            }
        }
        val param = DynamicPublishParam()
        param.setId(draftId)
        param.setRemark("")
        param.setTitle(title)
        param.setContent(content)
        param.setIsPublic(if (isPublicSetting == true) "1" else "2")
        param.setTopicList(topicList)
        param.setType(4)
        val lm = MediaParamList()
        lm.setMediaList(ArrayList(multiList))
        lm.setCover(imageParam)
        param.setMedia(lm)
        param.setPersonalRelease(personalRelease)
        param.setChannelId(mSelectChannel?.id)
        param.setChannelName(mSelectChannel?.name)
        // When mViewModel is null, the request is built and then dropped.
        mViewModel?.saveDraft(param)
    }

    fun dismissProgress() {
        // The field keeps the closed instance. Because it is no longer showing, the next
        // updateProgress creates a fresh dialog.
        progressDialog?.dismiss()
    }

    fun syncMediaList(fileList: List<UploadMediaFile>?) {
        if (fileList != null) {
            val multiList = mutableListOf<MediaParam>()
            for (uploadMediaFile in fileList) {
                val item = buildRemoteItem(uploadMediaFile)
                multiList.add(item)
            }
            val mediagh = mutableListOf<MediaParam>()
            mediagh.addAll(multiList)
        }
        // Runs for any fileList, including null, and always passes a newly created BaseModel.
        mViewModel?.refreshHeadModel(BaseModel())
    }

}
