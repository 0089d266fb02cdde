/*
 * A view model for the hall screen that makes NetApi requests, turns the replies into LiveData
 * events, and opens ad dialogs and an image picker. loadHallData passes the hall response to
 * buildHallItems, which flattens modules into typed HallItem rows. As side effects it also posts
 * the floating module and the message count. HallDecoration reads those row types and the grid
 * span index to set horizontal spacing. loadHomeAds chains ad dialogs so that each click opens the
 * next one. The picker path runs from requestPermissionsAndPick to openPictureSelector to
 * resultCallback, which uploads the image. Every request maps errors through onErrorReturn, so its
 * doOnNext step also runs on failure and posts null or false.
 */
package cn.com.peldaro.home.android.hall.viewmodel

import ads.AdItem
import android.app.Activity
import android.app.Application
import android.graphics.Rect
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.Action
import cn.com.peldaro.home.android.hall.adapter.HallAdapter
import cn.com.peldaro.home.android.hall.adapter.HallItem
import cn.com.peldaro.home.android.hall.dialog.ImageAdDialog
import cn.com.peldaro.home.android.hall.dialog.SvgaAdsDialog
import com.norvozo.util_base_module.permissions.PermissionConstants
import com.norvozo.util_base_module.permissions.PermissionRequest2
import com.norvozo.util_base_module.permissions.PermissionUtil
import com.norvozo.util_base_module.utils.ScreenUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.tool.common.base.BaseApplication
import com.tool.common.base.BaseFragment
import com.tool.common.base.BaseViewModel
import com.tool.common.entity.response.CommonUploadStrRes
import com.tool.common.entity.response.HallData
import com.tool.common.entity.response.HallDataRes
import com.tool.common.entity.response.HallModule
import com.tool.common.entity.response.MyTabData
import com.tool.common.entity.response.MyTabResult
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.net.NetApi
import com.tool.common.net.ServerUrls
import com.tool.common.net.applySchedulers
import com.tool.common.net.handleResponse
import com.tool.common.net.toErrorResponse
import com.tool.common.pictureselect.AppSandboxFileEngine
import com.tool.common.pictureselect.ImageCompressEngine
import com.tool.common.pictureselect.ImageCropEngine
import com.tool.common.pictureselect.ImageLoaderEngine
import com.tool.common.user.UserManager
import com.tool.common.util.ToastUtils
import com.tool.common.viewmodel.GlobalViewModel
import io.reactivex.schedulers.Schedulers
import app.notification.NotificationPermissionHelper

/**
 * 功能简要：主页（大厅）视图模型，负责数据加载、模块列表构建与弹窗管理。
 *
 * 主要功能：
 * - 加载大厅数据并构建展示列表
 * - 更新悬浮模块数据
 * - 加载“我的”页数据与首页广告弹窗展示（SVGA 与图片）
 * - 处理更新昵称与头像上传接口调用
 * - 提供列表布局的间距装饰（GridSpan 规则）
 * - 通过全局 VM 更新消息角标
 *
 * 维护说明：如需新增模块类型，请在布局构建处补充对应的 HallItem 类型与渲染逻辑。
 */
class MainViewModel(private val application: Application) : BaseViewModel(application) {
    /**
     * Holds the hall rows. It is null when the request fails, the data is missing or there are no
     * modules, and it can be an empty list when every module is skipped.
     */
    val listItemsLiveData = SingleLiveEvent<List<HallItem>?>()
    /**
     * Holds the first module whose type is home_now_check, or null. It is posted only when
     * buildHallItems gets to its end.
     */
    private val floatDataLiveData = SingleLiveEvent<HallModule?>()
    /**
     * Resolved lazily from the application-level ViewModelProvider. It is null when the
     * application is not a BaseApplication, and then the message-count update is skipped.
     */
    private val globalViewModel: GlobalViewModel? by lazy {
        (application as? BaseApplication)?.getViewModelProvider()
            ?.get(GlobalViewModel::class.java)
    }

    /**
     * 获取悬浮模块数据事件。
     */
    fun getFloatDataLiveData(): SingleLiveEvent<HallModule?> = floatDataLiveData
    /**
     * Receives the my-tab data, or null when the request fails or the body is not a MyTabResult.
     */
    val myTabDataLiveData = SingleLiveEvent<MyTabData?>()
    /**
     * Receives the data string from the upload reply, or null when the reply code is not 0.
     */
    val uploadAvatarLiveData = SingleLiveEvent<String>()
    /**
     * True only when handleResponse accepts the nickname reply.
     */
    val nicknameEdit = SingleLiveEvent<Boolean>()

    /**
     * 更新昵称
     */
    fun updateNickname(nickname: String) {
        NetApi.updateNickname(nickname)
            .subscribeOn(Schedulers.io())
            .onErrorReturn { it.toErrorResponse() }
            .doOnNext {
                // Success is decided by handleResponse, which is given the fallback hint text for
                // failures.
                val isSuccess = it.handleResponse(failHintStr = "请求失败")
                if (isSuccess) {
                    // The local user cache changes only after the server accepts the name, so the
                    // cache and the server stay in step.
                    UserManager.getInstance().setNickname(nickname)
                }
                // postValue is used because this runs on the io scheduler thread.
                nicknameEdit.postValue(isSuccess)
            }
            .subscribe()
    }

    /**
     * 加载大厅数据
     */
    fun loadHallData() {
        NetApi.getHallData()
            .subscribeOn(Schedulers.io())
            .onErrorReturn { it.toErrorResponse() }
            .doOnNext {
                var data: HallData? = null
                // Data stays null on failure or when the body is not a HallDataRes, and
                // buildHallItems then returns null.
                if (it.handleResponse(failHintStr = "请求失败")) {
                    data = (it.body() as? HallDataRes)?.data
                }
                val items = buildHallItems(data)
                listItemsLiveData.postValue(items)
            }
            .subscribe()
    }

    /**
     * Returns null for null data or an empty module list. Otherwise it returns a list that may be
     * empty.
     */
    private fun buildHallItems(data: HallData?): ArrayList<HallItem>? {
        data ?: return null
        // The message count is posted before the module checks, so it updates even when there are
        // no modules.
        globalViewModel?.getMsgNumLiveData()?.postValue(data.msgNum)
        val modules = data.modules
        if (modules.isNullOrEmpty()) return null
        // The floating module is searched across all modules, including those with empty contents.
        // No branch below handles its type, so it never becomes a row.
        val floatData = modules.firstOrNull { it.moduleBizType == "home_now_check" }
        val items = ArrayList<HallItem>()
        for (module in modules) {
            val contents = module.contents
            // A module without contents is dropped entirely, header row included.
            if (contents.isNullOrEmpty()) continue
            // A null biz type skips the module. Unknown types fall through the when and add
            // nothing.
            when (module.moduleBizType ?: continue) {
                "home_top_loop_banner" -> {
                    items.add(HallItem().apply {
                        // Type 1 (top banner) and type 3 (middle banner) each put the whole
                        // module's contents into a single row.
                        type = 1
                        moduleCode = module.moduleCode
                        this.contents = module.contents
                    })
                }

                "home_middle_loop_banner" -> {
                    items.add(HallItem().apply {
                        type = 3
                        moduleCode = module.moduleCode
                        this.contents = module.contents
                    })
                }

                "home_feature_center" -> {
                    // The feature centre adds one type 2 row per content, except the three
                    // excluded content codes.
                    module.contents?.forEach { content ->
                        if (content.moduleContentCode in arrayOf("zxzx", "fnzx", "czzx")) return@forEach
                        items.add(HallItem().apply {
                            type = 2
                            moduleCode = module.moduleCode
                            contentItem = content
                        })
                    }
                }

                "home_preferred_assistance" -> {
                    // Adds a type 5 header row followed by one type 7 row per content. For
                    // example, two contents give three rows.
                    items.add(HallItem().apply {
                        type = 5
                        moduleCode = module.moduleCode
                        title = module.moduleName
                        title_icon = module.moduleIcon
                        hasMore = module.hasMore
                        clickUrl = module.clickUrl
                        clickType = module.clickType
                    })
                    module.contents?.forEach { content ->
                        items.add(HallItem().apply {
                            type = 7
                            moduleCode = module.moduleCode
                            contentItem = content
                        })
                    }
                }

                "home_my_favorities" -> {
                    // Same header shape, but the content rows are type 6. For example, four
                    // favourites give one type 5 row and four type 6 rows.
                    items.add(HallItem().apply {
                        type = 5
                        moduleCode = module.moduleCode
                        title = module.moduleName
                        title_icon = module.moduleIcon
                        hasMore = module.hasMore
                        clickUrl = module.clickUrl
                        clickType = module.clickType
                    })
                    module.contents?.forEach { content ->
                        items.add(HallItem().apply {
                            type = 6
                            moduleCode = module.moduleCode
                            contentItem = content
                        })
                    }
                }

                "guotou_pai_jingxuan" -> {
                    // 该模块不加入列表
                }
            }
        }
        // Early returns above skip this post, so observers keep the previous floating value in
        // those cases.
        floatDataLiveData.postValue(floatData)
        return items
    }

    /**
     * 列表布局间距装饰
     */
    class HallDecoration(private val adapter: HallAdapter?, private val recyclerView: RecyclerView?) : RecyclerView.ItemDecoration() {
        /**
         * One dp in pixels, computed once per decoration.
         */
        private val dp1 = ScreenUtils.dp2px(1f)

        @Deprecated("Deprecated in Java")
        override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
            // The index is computed against 60 spans. The cases below suit three columns of 20
            // (type 2), four columns of 15 (type 6) and two of 30 (type 7). If the layout manager
            // is not a GridLayoutManager the index is null, no case matches, and outRect keeps
            // what it was given.
            val spanIndex = (recyclerView?.layoutManager as? GridLayoutManager)?.spanSizeLookup?.getSpanIndex(itemPosition, 60)
            // A null adapter or an empty position gives a null type, which takes the else branch
            // and zeroes the offsets.
            val type = adapter?.getItemOrNull(itemPosition)?.type
            when (type) {
                // For three columns, the outer edges get 12dp and the middle column gets 6dp on
                // each side.
                2 -> when (spanIndex) {
                    0 -> {
                        outRect.left = 12 * dp1
                        outRect.right = 0
                    }
                    20 -> {
                        outRect.left = 6 * dp1
                        outRect.right = 6 * dp1
                    }
                    40 -> {
                        outRect.left = 0
                        outRect.right = 12 * dp1
                    }
                }

                // For four columns, the outer edges get 16dp and the inner gaps total 15dp (10
                // plus 5).
                6 -> when (spanIndex) {
                    0 -> {
                        outRect.left = 16 * dp1
                        outRect.right = 0
                    }
                    15 -> {
                        outRect.left = 10 * dp1
                        outRect.right = 5 * dp1
                    }
                    30 -> {
                        outRect.left = 5 * dp1
                        outRect.right = 10 * dp1
                    }
                    45 -> {
                        outRect.left = 0
                        outRect.right = 16 * dp1
                    }
                }

                7 -> when (spanIndex) {
                    0 -> {
                        outRect.left = 10 * dp1
                        outRect.right = 0
                    }
                    30 -> {
                        outRect.left = 0
                        outRect.right = 10 * dp1
                    }
                }

                else -> outRect.set(0, 0, 0, 0)
            }
        }
    }

    /**
     * Shows one closable image ad and runs adAction when it is clicked.
     */
    private fun getAdsDialog(act: Activity, bean: AdItem, adAction: Action) {
        val adsDialog = ImageAdDialog(act, bean)
        adsDialog.setClosable(true)
        adsDialog.show()
        adsDialog.setClickAction {
            adAction.call()
        }
    }

    fun loadHomeAds(act: Activity) {
        // A weak reference keeps the pending request from holding the activity, and the activity
        // is checked again when the reply arrives.
        val actRef = java.lang.ref.WeakReference(act)
        NetApi.getHomeAdsInfo()
            .applySchedulers()
            .onErrorReturn { it.toErrorResponse() }
            .doOnNext { response ->
                val success = response.handleResponse(false)
                // Items without a url are dropped, and the rest are copied into a new ArrayList.
                val ads = response.body()?.data?.items?.filter { it.url.isNullOrEmpty() == false }?.let { java.util.ArrayList(it) }
                if (success) {
                    val host = actRef.get()
                    // Dialogs open only while the activity is alive and not finishing, because the
                    // reply can arrive after the screen closes.
                    if (!ads.isNullOrEmpty() && host != null && !host.isFinishing && !host.isDestroyed) {
                        showNextPopup(host, 0, ads)
                    }
                }
            }
            .subscribe()
    }

    private fun showNextPopup(
        act: Activity,
        index: Int,
        list: List<AdItem>?
    ) {
        // Returns with nothing shown for a null or empty list or an out-of-range start index.
        if (list == null || list.size < 1 || index >= list.size) return

        // Shows item i. The next item is opened only from that dialog's click callback. A type
        // other than image or svga ends the chain: for [image, video, svga], clicking the image
        // reaches the video, which shows nothing, so the svga never appears.
        fun go(i: Int) {
            if (i >= list.size) return
            val item = list.getOrNull(i) ?: return
            when (item.type) {
                "image" -> {
                    val dialog = ImageAdDialog(act, item)
                    dialog.setClosable(true)
                    dialog.show()
                    dialog.setClickAction {
                        // 点击后继续下一个
                        go(i + 1)
                    }
                }

                "svga" -> {
                    val dialog = SvgaAdsDialog(act)
                    dialog.showSvgaAd(item)
                    dialog.clickAction = Action {
                        go(i + 1)
                    }
                    // clickAction is assigned before show, so a click during playback still
                    // advances the chain.
                    dialog.show()
                }
            }
        }

        go(index)
    }

    fun requestPermissionsAndPick(fragment: BaseFragment) {
        PermissionUtil.with(fragment.requireActivity())
            .permission(
                PermissionConstants.DefaultPermissions.CAMERA_AND_ALBUM
            )
            .request(object : PermissionRequest2 {
                override fun onDenied(
                    denied: List<String>,
                    neverAskAgain: Boolean
                ) {
                    // Only a permanent denial shows the settings hint. An ordinary denial does
                    // nothing.
                    if (neverAskAgain) {
                        NotificationPermissionHelper.Companion.showCustomDialog(
                            fragment.requireActivity(), "悦居通发现您关闭了摄像头/相册权限，这样会造成部分功能不能运行，为了更好的使用体验，建议您打开：设置-权限管理-悦居通-开启"
                        )
                    }
                }

                override fun onGranted(
                    permissions: List<String>,
                    allGranted: Boolean
                ) {
                    // Opens the picker whenever onGranted fires, without checking allGranted.
                    openPictureSelector(fragment)
                }
            })
    }


    /**
     * A single callback shared by every openPictureSelector call. It uploads the chosen image and
     * posts the result.
     */
    private val resultCallback: OnResultCallbackListener<LocalMedia> =
        object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                // Only the first item is used, which fits the single-selection limit set in
                // openPictureSelector.
                val media = result?.firstOrNull()
                // 取可用路径
                val picUrl = media?.availablePath
                if (picUrl.isNullOrEmpty()) {
                    ToastUtils.showToast("图片无效")
                    return
                }
                // hideLoading sits in doOnNext, which also runs for errors because onErrorReturn
                // turns them into a value, so the loading state is always cleared.
                showLoading()
                NetApi.uploadStringImage(picUrl, ServerUrls.getUploadUrl())
                    .applySchedulers()
                    .onErrorReturn { it.toErrorResponse() }
                    .doOnNext {
                        hideLoading()
                        // Success here means code 0 in the body, not handleResponse. A missing or
                        // other-typed body counts as failure.
                        val isSuccess = (it.body() as? CommonUploadStrRes)?.code == 0
                        if (!isSuccess) {
                            ToastUtils.showToast((it.body() as? CommonUploadStrRes)?.msg ?: "请求失败")
                        }
                        uploadAvatarLiveData.postValue(if (isSuccess) (it.body() as? CommonUploadStrRes)?.data else null)
                    }.subscribe()
            }

            override fun onCancel() {}
        }

    /**
     * Single image selection with a camera entry, a 1:1 crop, compression and four grid columns.
     * The result goes to resultCallback.
     */
    fun openPictureSelector(fragment: BaseFragment) {
        PictureSelector.create(fragment)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(ImageLoaderEngine.create())// 加载图片
            //开启单选裁剪  1✖1比例
            .setCropEngine(ImageCropEngine(1f, 1f, true))// 裁剪
            .setCompressEngine(ImageCompressEngine())// 压缩
            .setSandboxFileEngine(AppSandboxFileEngine())// 沙盒文件处理
            .isPreviewImage(false)
            .setImageSpanCount(4)
            .setMaxSelectNum(1)
            .isDisplayCamera(true)
            .forResult(resultCallback)
    }


    /**
     * 加载我的页面数据
     */
    fun loadMyTab() {
        NetApi.getMyTab()
            .subscribeOn(Schedulers.io())
            .onErrorReturn { it.toErrorResponse() }
            .doOnNext {
                // A failed request posts null, so observers must handle a null my-tab value.
                val isSuccess = it.handleResponse(failHintStr = "请求失败")
                var data: MyTabData? = null
                if (isSuccess) {
                    data = (it.body() as? MyTabResult)?.data
                }
                myTabDataLiveData.postValue(data)
            }
            .subscribe()
    }

    /**
     * Both arguments may be null. HallDecoration then falls back to zero offsets or leaves outRect
     * unchanged.
     */
    fun createDecoration(adapter: HallAdapter?, recyclerView: RecyclerView?): HallDecoration {
        return HallDecoration(adapter, recyclerView)
    }
}
