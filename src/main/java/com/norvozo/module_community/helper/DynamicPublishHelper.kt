package com.norvozo.module_community.helper

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import community.entity.ChannelItem
import com.amap.api.services.core.PoiItem
import com.norvozo.module_community.dialog.UploadProgressDialog
import com.norvozo.module_community.viewmodel.DynamicAddViewModel
import com.norvozo.util_base_module.utils.BigDecimalUtils
import com.norvozo.util_base_module.utils.ListUtils
import com.tool.common.entity.param.DynamicPublishParam
import com.tool.common.entity.param.DynamicPublishParam.MediaParam
import com.tool.common.entity.param.DynamicPublishParam.MediaParamList
import com.tool.common.user.UserManager
import entity.DynamicAddItemBean
import model.DynamicAddListItem
import media.MediaInfo
import entity.UploadMediaFile

/**
 * Turns the state of the dynamic editor into a DynamicPublishParam and hands it to the view model.
 * When mViewModel is null, every entry point builds the param but sends nothing.
 */
class DynamicPublishHelper(private val mActivity: FragmentActivity, private val mViewModel: DynamicAddViewModel?) {
    private var uploadProgressDialog: UploadProgressDialog? = null

    /**
     * Maps a local upload file to a media param. Unlike buildParamFromMediaFile, it fills id,
     * name, path, key and cover fields and uses setSize, not setMediaSize.
     */
    private fun buildParamFromUploadFile(file: UploadMediaFile): MediaParam {
        val param = MediaParam()
        param.setMediaId(file.id)
        param.setFileName(file.name)
        param.setMediaType(file.type)
        param.setFilePath(file.path)
        param.setSize(file.size)
        param.setFileKey(file.key)
        param.setWidth(file.width)
        param.setHeight(file.height)
        param.setCoverUrl(file.coverUrl)
        param.setCoverPath(file.coverPath)
        return param
    }

    /**
     * Maps an already remote media record to a media param. Only the file ID, type, dimensions,
     * duration and size are copied.
     */
    private fun buildParamFromMediaFile(mediaInfo: MediaInfo): MediaParam {
        val param = MediaParam()
        // Any type other than exactly "video", including null, is treated as an image and takes
        // the image dimensions.
        val isVideo: Boolean = mediaInfo.type == "video"
        param.setFileId(mediaInfo.fileId)
        param.setMediaType(mediaInfo.type)
        param.setWidth(mediaInfo.width)
        param.setHeight(mediaInfo.height)
        param.setDuration(mediaInfo.duration)
        param.setMediaSize(mediaInfo.size)
        return param
    }

    /**
     * Chooses the cover. With type 3: a remote cover wins; otherwise the first item's coverMedia;
     * otherwise the first video in mediaList. Any other type takes the first image. Returns null
     * when nothing matches.
     */
    private fun selectCoverMedia(
        uploadMediaType: Int,
        remoteCover: UploadMediaFile?,
        items: List<DynamicAddListItem<*>>?,
        mediaList: ArrayList<MediaParam>
    ): MediaParam? {
        var coverMedia: MediaParam? = null
        // 类型 3：远程封面优先，其次首项的封面媒体，否则取第一个视频
        if (uploadMediaType == 3) {
            if (remoteCover != null) {
                coverMedia = buildParamFromUploadFile(remoteCover)
            } else {
                // Only the item at index 0 is checked. If it is missing or not a
                // DynamicAddItemBean, type 3 gets no cover even when mediaList holds a video.
                val coverAddItem =
                    ListUtils.getOrNull(items, 0)?.data as? DynamicAddItemBean
                if (coverAddItem != null) {
                    val mediaInfo = coverAddItem.coverMedia
                    if (mediaInfo == null) {
                        // The chosen cover is the same object as the list entry, so with this path
                        // the cover also stays inside mediaList.
                        for (media in mediaList) {
                            if (media.mediaType == "video") {
                                coverMedia = media
                                break
                            }
                        }
                    } else {
                        coverMedia = buildParamFromMediaFile(mediaInfo)
                    }
                }
            }
        } else {
            for (media in mediaList) {
                if (media.mediaType == "image") {
                    coverMedia = media
                    break
                }
            }
        }
        return coverMedia
    }

    fun showUploadProgress(progress: Float) {
        val progressText =
            BigDecimalUtils.formatPercentFloat(progress, 1, false)
        var progressDialog = uploadProgressDialog
        // A dismissed dialog is replaced by a new one rather than updated, so progress shows again
        // after the user closes it.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = UploadProgressDialog()
            progressDialog.show(mActivity, progress, progressText)
            uploadProgressDialog = progressDialog
        } else {
            progressDialog.updateProgress(progress, progressText)
        }
    }

    /**
     * Builds media in the order of the filtered view items. isEdit chooses updateTrends over
     * publishDynamic with the same param.
     */
    fun submitDynamic(
        isEdit: Boolean,
        trendsId: String,
        remoteVideoSetCoverImg: UploadMediaFile?,
        viewListData: List<DynamicAddListItem<*>>,
        fileList: List<UploadMediaFile>?,
        uploadMediaType: Int,
        title: String?,
        content: String?,
        isPublicSetting: Boolean?,
        topicList: List<String>?,
        mLocation: PoiItem?,
        personalRelease: String?,
        mSelectChannel: ChannelItem?
    ) {
        // A null view model gives an empty list here, so the call returns below without sending
        // anything.
        val items = mViewModel?.filterItems(viewListData) ?: mutableListOf()
        // An empty filtered list returns silently. No publish or update is sent and the caller
        // gets no signal.
        if (ListUtils.size(items) == 0) {
            return
        }

        val mediaList = arrayListOf<MediaParam>()
        for (listItem in items) {
            // Items whose data is not a DynamicAddItemBean are skipped and add no media.
            val addItem = listItem.data as? DynamicAddItemBean
            if (addItem == null) {
                continue
            }
            if (addItem.isMediaItem()) {
                // 媒体项：直接使用 mediaInfo
                addItem.mediaInfo?.let {
                    mediaList.add(buildParamFromMediaFile(it))
                }
            } else {
                // 通过 fileList 匹配
                var uploadFile: UploadMediaFile? = null
                if (fileList != null) {
                    for (file in fileList) {
                        // The first file whose unique key equals the item key wins.
                        // TextUtils.equals treats two nulls as equal, so a null item key matches a
                        // file with a null unique key.
                        if (TextUtils.equals(file.getUniqueKey(), addItem.key)) {
                            uploadFile = file
                            break
                        }
                    }
                }
                // A non-media item with no matching file is dropped from the media list without
                // notice.
                if (uploadFile != null) {
                    mediaList.add(buildParamFromUploadFile(uploadFile))
                }
            }
        }

        val coverMedia =
            selectCoverMedia(uploadMediaType, remoteVideoSetCoverImg, items, mediaList)

        val publishParam = DynamicPublishParam().apply {
            // 动态ID
            setTrendsId(trendsId)
            // 用户ID
            setUserId(UserManager.getInstance().getUserInfo()?.getId())
            // 动态标题
            setSubject("")
            // 文章主题
            setTitle(title)
            // 动态内容
            setContent(content)
            // 是否公开，1:公开 2:私密
            setPublicFlag(if (isPublicSetting == true) "1" else "2")
            // 话题列表
            setTopicList(topicList)

            // Location fields are written only when both the POI and its coordinates exist.
            // Otherwise they keep their defaults. Coordinates are sent as Double strings, for
            // example 39.9 gives "39.9".
            if (mLocation != null) {
                val latLonPoint = mLocation.latLonPoint
                if (latLonPoint != null) {
                    // 地点
                    setPoiTitle(mLocation.title)
                    // 纬度
                    setLatitude(latLonPoint.latitude.toString())
                    // 经度
                    setLongitude(latLonPoint.longitude.toString())
                    // 省
                    setProvince(mLocation.provinceName)
                    // 市
                    setCity(mLocation.cityName)
                }
            }

            // 发布类型
            setPublishType(getPublishType(uploadMediaType))
            // 媒体单元
            setMediaParamList(
                MediaParamList().apply {
                    setMediaList(mediaList)
                    setCoverItem(coverMedia)
                }
            )
            // 是否仅自己可见
            setPersonalRelease(personalRelease)

            // 频道信息
            setChannelId(mSelectChannel?.id)
            setChannelName(mSelectChannel?.name)
        }

        if (isEdit) {
            mViewModel?.updateTrends(publishParam)
        } else {
            mViewModel?.publishDynamic(publishParam)
        }
    }

    /**
     * 更新动态
     */
    fun updateDynamic(
        trendsId: String,
        fileList: List<UploadMediaFile>,
        uploadMediaType: Int,
        title: String?,
        content: String?,
        isPublicSetting: Boolean?,
        topicList: List<String>?,
        mLocation: PoiItem?,
        personalRelease: String?,
        mSelectChannel: ChannelItem?
    ) {
        // 构建媒体列表
        val mediaList = arrayListOf<MediaParam>()
        // Remote files without mediaInfo are skipped, so the list can be shorter than fileList.
        for (file in fileList) {
            if (file.isRemote) {
                // 远程文件，从MediaInfo构建参数
                file.mediaInfo?.let {
                    mediaList.add(buildParamFromMediaFile(it))
                }
            } else {
                // 从UploadMediaFile构建参数
                mediaList.add(buildParamFromUploadFile(file))
            }
        }

        // 封面（第一张图片）
        val coverMedia = mediaList.firstOrNull { it.mediaType == "image" }
        // 类型 3：封面图片从媒体列表中移除，只作为封面传递
        if (uploadMediaType == 3) {
            // With type 3, the first image is sent only as the cover item and is removed from the
            // media list. Other types keep it in both.
            coverMedia?.let {
                mediaList.remove(it)
            }
        }
        val publishParam = DynamicPublishParam().apply {
            // 动态ID
            setTrendsId(trendsId)
            // 用户ID
            setUserId(mViewModel?.getUserInfo()?.getUserId())
            // 动态标题
            setSubject("")
            // 文章主题
            setTitle(title)
            // 动态内容
            setContent(content)
            // 是否公开，1:公开 2:私密
            setPublicFlag(if (isPublicSetting == true) "1" else "2")
            // 话题列表
            setTopicList(topicList)

            if (mLocation != null) {
                val latLonPoint = mLocation.latLonPoint
                if (latLonPoint != null) {
                    // 地点
                    setPoiTitle(mLocation.title)
                    // 纬度
                    setLatitude(latLonPoint.latitude.toString())
                    // 经度
                    setLongitude(latLonPoint.longitude.toString())
                    // 省
                    setProvince(mLocation.provinceName)
                    // 市
                    setCity(mLocation.cityName)
                }
            }

            // 发布类型
            setPublishType(getPublishType(uploadMediaType))
            // 媒体单元
            setMediaParamList(
                MediaParamList().apply {
                    setMediaList(mediaList)
                    setCoverItem(coverMedia)
                }
            )
            // 是否仅自己可见
            setPersonalRelease(personalRelease)

            // 频道信息
            setChannelId(mSelectChannel?.id)
            setChannelName(mSelectChannel?.name)
        }

        mViewModel?.updateTrends(publishParam)
    }

    /**
     * 发布新动态
     */
    fun publishNewDynamic(
        fileList: List<UploadMediaFile>,
        uploadMediaType: Int,
        title: String?,
        content: String?,
        isPublicSetting: Boolean?,
        topicList: List<String>?,
        mLocation: PoiItem?,
        personalRelease: String?,
        mSelectChannel: ChannelItem?
    ) {
        // 构建媒体列表
        val mediaList = arrayListOf<MediaParam>()
        // Every file is treated as a local upload here. isRemote and mediaInfo are not consulted.
        for (file in fileList) {
            mediaList.add(buildParamFromUploadFile(file))
        }

        // 封面（第一张图片）
        val coverMedia = mediaList.firstOrNull { it.mediaType == "image" }
        // 类型 3：封面图片从媒体列表中移除，只作为封面传递
        if (uploadMediaType == 3) {
            coverMedia?.let {
                mediaList.remove(it)
            }
        }
        val publishParam = DynamicPublishParam().apply {
            // 用户ID
            setUserId(UserManager.getInstance().getUserInfo()?.getId())
            // 动态标题
            setSubject("")
            // 文章主题
            setTitle(title)
            // 动态内容
            setContent(content)
            // 是否公开，1:公开 2:私密
            setPublicFlag(if (isPublicSetting == true) "1" else "2")
            // 话题列表
            setTopicList(topicList)

            if (mLocation != null) {
                val latLonPoint = mLocation.latLonPoint
                if (latLonPoint != null) {
                    // 地点
                    setPoiTitle(mLocation.title)
                    // 纬度
                    setLatitude(latLonPoint.latitude.toString())
                    // 经度
                    setLongitude(latLonPoint.longitude.toString())
                    // 省
                    setProvince(mLocation.provinceName)
                    // 市
                    setCity(mLocation.cityName)
                }
            }

            // 发布类型
            setPublishType(getPublishType(uploadMediaType))
            // 媒体单元
            setMediaParamList(
                MediaParamList().apply {
                    setMediaList(mediaList)
                    setCoverItem(coverMedia)
                }
            )
            // 是否仅自己可见
            setPersonalRelease(personalRelease)

            // 频道信息
            setChannelId(mSelectChannel?.id)
            setChannelName(mSelectChannel?.name)
        }

        mViewModel?.publishDynamic(publishParam)
    }

    /**
     * Like submitDynamic, except it never returns early: a draft with no media is still saved.
     */
    fun saveDraft(
        draftId: String?,
        remoteVideoSetCoverImg: UploadMediaFile?,
        viewListData: List<DynamicAddListItem<*>>,
        fileList: List<UploadMediaFile>?,
        uploadMediaType: Int,
        title: String?,
        content: String?,
        isPublicSetting: Boolean?,
        topicList: List<String>?,
        mLocation: PoiItem?,
        personalRelease: String?,
        mSelectChannel: ChannelItem?
    ) {
        val items = mViewModel?.filterItems(viewListData) ?: mutableListOf()

        // 构建媒体列表（支持空列表）
        val mediaList = arrayListOf<MediaParam>()
        // With a null view model, items is empty and the draft is built with no media, but nothing
        // is saved.
        if (ListUtils.size(items) > 0) {
            for (listItem in items) {
                val addItem = listItem.data as? DynamicAddItemBean
                if (addItem == null) {
                    continue
                }
                if (addItem.isMediaItem()) {
                    // 媒体项：直接使用 mediaInfo
                    addItem.mediaInfo?.let {
                        mediaList.add(buildParamFromMediaFile(it))
                    }
                } else {
                    // 通过 fileList 匹配
                    var uploadFile: UploadMediaFile? = null
                    if (fileList != null) {
                        for (file in fileList) {
                            if (TextUtils.equals(file.getUniqueKey(), addItem.key)) {
                                uploadFile = file
                                break
                            }
                        }
                    }
                    if (uploadFile != null) {
                        mediaList.add(buildParamFromUploadFile(uploadFile))
                    }
                }
            }
        }
        // 封面
        val coverMedia =
            selectCoverMedia(uploadMediaType, remoteVideoSetCoverImg, items, mediaList)
        val publishParam = DynamicPublishParam().apply {
            // 草稿ID
            setTrendsId(draftId)
            // 用户ID
            setUserId(UserManager.getInstance().getUserInfo()?.getId())
            // 动态标题（可以为空）
            setSubject("")
            // 文章主题（可以为空）
            setTitle(title)
            // 动态内容（可以为空）
            setContent(content)
            // 是否公开，1:公开 2:私密
            setPublicFlag(if (isPublicSetting == true) "1" else "2")
            // 话题列表
            setTopicList(topicList)

            if (mLocation != null) {
                val latLonPoint = mLocation.latLonPoint
                if (latLonPoint != null) {
                    // 地点
                    setPoiTitle(mLocation.title)
                    // 纬度
                    setLatitude(latLonPoint.latitude.toString())
                    // 经度
                    setLongitude(latLonPoint.longitude.toString())
                    // 省
                    setProvince(mLocation.provinceName)
                    // 市
                    setCity(mLocation.cityName)
                }
            }

            // 发布类型
            setPublishType(getPublishType(uploadMediaType))
            // 媒体单元（草稿可以没有媒体）
            if (ListUtils.size(mediaList) > 0) {
                // The cover is attached only when there is media. A remote cover chosen for type 3
                // is dropped when mediaList is empty.
                setMediaParamList(
                    MediaParamList().apply {
                        setMediaList(mediaList)
                        setCoverItem(coverMedia)
                    }
                )
            } else {
                // 没有媒体时设置空的媒体列表对象
                setMediaParamList(
                    MediaParamList().apply {
                        // An empty list object is sent rather than none, and it carries no cover
                        // item.
                        setMediaList(arrayListOf())
                    }
                )
            }
            // 是否仅自己可见
            setPersonalRelease(personalRelease)

            // 频道信息
            setChannelId(mSelectChannel?.id)
            setChannelName(mSelectChannel?.name)
        }

        // 保存草稿
        mViewModel?.saveDraftDynamic(publishParam)
    }

    /**
     * Only 3 and 4 pass through unchanged. Every other value, such as 0, 1 or 5, is sent as
     * publish type 2.
     */
    private fun getPublishType(uploadMediaType: Int): Int {
        return when (uploadMediaType) {
            3 -> 3
            4 -> 4
            else -> 2
        }
    }

    fun dismissUploadProgress() {
        uploadProgressDialog?.dismiss()
    }

    fun getActivity(): FragmentActivity {
        return mActivity
    }

    fun getViewModel(): DynamicAddViewModel? {
        return mViewModel
    }
}
