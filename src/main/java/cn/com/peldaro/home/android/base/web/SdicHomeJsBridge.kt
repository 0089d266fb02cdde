/*
 * Exposes native app features to a WebView page: downloading and opening files, image preview,
 * navigation, user, location, version and status-bar data, logout, WeChat Pay and closing the
 * page. Each exposed method takes a JSON string, parses it with GsonUtils and, in most cases,
 * posts the work to the UI thread through runInBackground. Replies go back by loading a
 * "javascript:callback('...')" URL whose text is escaped with escapeJs. The community edit flow
 * saves a callback name in dynamicEditCallback and answers it only when an EventBus TrendsEvent
 * arrives, so registerEventBus must run first. syncCookies separately writes the login tokens as
 * cookies for registered domains.
 */
package cn.com.peldaro.home.android.base.web

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import bolts.Task
import com.norvozo.module_community.manager.TrendsManager
import com.norvozo.util_base_module.permissions.PermissionConstants
import com.norvozo.util_base_module.permissions.PermissionRequest2
import com.norvozo.util_base_module.permissions.PermissionUtil
import com.norvozo.util_base_module.permissions.VersionUtils
import com.norvozo.util_base_module.utils.AppContext
import com.norvozo.util_base_module.utils.ListUtils
import com.norvozo.util_base_module.utils.ScreenUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.smtt.sdk.QbSdk
import com.tool.common.base.BaseActivity
import com.tool.common.base.BaseApplication
import com.tool.common.entity.param.NavigationParam
import com.tool.common.entity.param.RefreshParam
import com.tool.common.login.manager.LoginManager
import com.tool.common.manager.AppRouter.MessageRouter
import com.tool.common.manager.AppRouter.RouterManager
import com.tool.common.manager.JumpManager
import com.tool.common.manager.LaunchManager
import com.tool.common.map.LocationManager
import com.tool.common.net.DownloadManager
import com.tool.common.net.SchedulerType
import com.tool.common.net.applySchedulers
import com.tool.common.net.handleResponse
import com.tool.common.net.toErrorResponse
import com.tool.common.storage.StorageDirs
import com.tool.common.ui.imagepreviewOld.ImagePreviewActivity
import com.tool.common.ui.imagepreviewOld.ImagePreviewBuilder
import com.tool.common.ui.imagepreviewOld.PreviewExtraParams
import com.tool.common.ui.imagepreviewOld.PreviewImage
import com.tool.common.user.UserManager
import com.tool.common.util.AppInfo
import com.tool.common.util.GsonUtils
import com.tool.common.util.ToastUtils
import com.tool.common.util.TransientStore
import com.tool.common.util.WxApiProvider
import com.tool.common.viewmodel.GlobalViewModel
import community.api.CommunityApi
import image.ImageBrowseParam
import model.CommunityDetailParam
import model.UserInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import param.DynamicDetailParam
import java.io.File
import java.io.IOException
import session.UserSession
import injector.ViewInjector

/**
 * Activity and loading-dialog behaviour only happens when mContext is an Activity or BaseActivity.
 * A null webView means every reply to the page is silently dropped, because each one goes through
 * webView?.loadUrl.
 */
class SdicHomeJsBridge(val mContext: Context, private val webView: WebView?) {

    companion object {
        /**
         * Public constant for the JavaScript interface name; nothing in this class reads it.
         */
        const val JS_INTERFACE_NAME = "APPMETHOD"
    }

    /**
     * Set by sdicHomeApp_editCommunityDetail and consumed once by sendDynamicEditResult. That
     * method clears it, so a second TrendsEvent without a new edit request sends nothing.
     */
    private var dynamicEditCallback: String? = null

    private fun runInBackground(runnable: Runnable?) {
        if (runnable == null) {
            return
        }
        Task.UI_THREAD_EXECUTOR.execute(runnable)
    }

    /**
     * 检查权限，下载文件
     */
    fun downloadFileWithPermission(fileUrl: String, fileName: String) {
        // Devices below Android M have no runtime permissions, so the download starts at once.
        if (!VersionUtils.isAtLeastM()) {
            downloadFile(fileUrl, fileName)
            return
        }

        // The download starts only when every requested permission is granted. If the user chose
        // never to be asked again, app settings open instead. A partial grant or an ordinary
        // denial does nothing.
        PermissionUtil.with(mContext)
                .permissions(*PermissionConstants.DefaultPermissions.PERMISSIONS)
                .request(object : PermissionRequest2 {
                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        if (never) {
                            PermissionUtil.openAppSettings(mContext)
                        }
                    }

                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        if (all) {
                            downloadFile(fileUrl, fileName)
                        }
                    }
                })
    }

    /**
     * 下载文件
     */
    fun downloadFile(fileUrl: String, fileNameArg: String) {
        // The loading dialog shown here is hidden on every exit: a rejected name, onSuccess or
        // onFailed.
        if (mContext is BaseActivity) {
            mContext.showLoading()
        }
        var fileName = fileNameArg
        if (TextUtils.isEmpty(fileName)) {
            fileName = Uri.parse(fileUrl).path?.let {
                it.substring(it.lastIndexOf("/") + 1)
            } ?: fileUrl.substring(fileUrl.lastIndexOf("/") + 1)
        }
        // Rejects names that resolve outside the download cache folder, such as "../x". It also
        // rejects an empty name, for example from a URL ending in "/", since that name resolves to
        // the folder itself.
        if (!isInsideFolder(StorageDirs.getCacheFolder("下载"), fileName)) {
            if (mContext is BaseActivity) {
                mContext.hideLoading()
            }
            ToastUtils.showToast("加载失败")
            return
        }
        val task = DownloadManager.Task().apply {
            url = fileUrl
            this.fileName = fileName
            savePath = StorageDirs.getCacheFolder("下载")
            listener = object : DownloadManager.Listener {
                override fun onProgress(curr: Int) {
                }

                override fun onSuccess() {
                    // The path is built by plain concatenation, so it names the saved file only
                    // when the folder string ends with a separator.
                    val cacheDir = StorageDirs.getCacheFolder("下载") + fileName

                    val map = HashMap<String, String>()
                    map["style"] = "1"
                    map["local"] = "true"

                    // The download calls back on its IO thread; the dialog and the reader's chooser belong to the main thread.
                    Task.UI_THREAD_EXECUTOR.execute {
                        if (mContext is BaseActivity) {
                            mContext.hideLoading()
                        }
                        QbSdk.openFileReader(mContext, cacheDir, map, null)
                    }
                }

                override fun onFailed() {
                    Task.UI_THREAD_EXECUTOR.execute {
                        if (mContext is BaseActivity) {
                            mContext.hideLoading()
                        }
                        ToastUtils.showToast("加载失败")
                    }
                }
            }
        }

        // The download runs on the IO scheduler, and both listener callbacks hop back to the UI
        // thread before touching the dialog.
        SchedulerType.Io.execute {
            DownloadManager.download(task)
        }
    }

    /**
     * Compares canonical paths so that ".." segments are resolved before the check. Requiring base
     * plus separator as the prefix keeps a sibling folder whose name merely starts with the same
     * text from passing. An IOException counts as outside.
     */
    private fun isInsideFolder(folder: String?, name: String): Boolean {
        return try {
            val base = File(folder ?: "").canonicalPath
            val target = File(folder, name).canonicalPath
            target.startsWith(base + File.separator)
        } catch (e: IOException) {
            false
        }
    }

    private fun closeActivity() {
        if (mContext is Activity) {
            mContext.finish()
        }
    }

    /**
     * 调用 js 方法
     */
    private fun callJsMethod(methodName: String, content: String) {
        // The content sits inside single quotes, and escapeJs keeps it from ending the literal.
        // Any exception from building or loading the script is swallowed so a bad reply cannot
        // crash the app.
        runInBackground(Runnable {
            try {
                val javascript = String.format("javascript:" + methodName + "('%1\$s')", escapeJs(content))
                webView?.loadUrl(javascript)
            } catch (ignore: Exception) {
            }
        })
    }

    @JavascriptInterface
    fun sdicHomeApp_appDownload(param: String?) {
        // Parsing happens on the bridge thread, and a null parse result ends the call. An empty
        // URL is ignored. A missing file name becomes "", which downloadFile then derives from the
        // URL.
        val model = GsonUtils.fromJson(param,
                                       JsParamModel::class.java) ?: return
        val fileUrl = model.fileUrl
        if (fileUrl.isNullOrEmpty()) {
            return
        }
        runInBackground(Runnable {
            downloadFileWithPermission(fileUrl, model.fileName ?: "")
        })
    }

    @JavascriptInterface
    fun sdicHomeApp_browseImage(param: String?) {
        // An empty image list ends the call. An index outside the list falls back to 0; for
        // example, with 5 images, currIndex 7 opens the first one. Null entries are left out of
        // the preview list.
        runInBackground(Runnable {
            val browseParam =
                    GsonUtils.fromJson(param, ImageBrowseParam::class.java) ?: return@Runnable
            if (ListUtils.size(browseParam.images) == 0) {
                return@Runnable
            }
            var currIndex = browseParam.currIndex

            val totalCount = ListUtils.size(browseParam.images)
            if (currIndex !in 0 until totalCount) {
                currIndex = 0
            }
            val photos = mutableListOf<PreviewImage>()
            browseParam.images.forEach {
                if (it != null) {
                    photos.add(PreviewImage(it.url, it.title))
                }
            }
            // The preview opens only from an Activity context; otherwise the request does nothing.
            if (mContext is Activity) {
                ImagePreviewActivity.startForResult(mContext,
                                                    ImagePreviewBuilder.from(mContext)
                                                            .enableIndicator(true)
                                                            .enableSaveImg(true)
                                                            .pictures(photos)
                                                            .extraParams(
                                                                    PreviewExtraParams(currIndex))
                                                            .build()
                                                   )
            }
        })
    }

    @JavascriptInterface
    fun sdicHomeApp_closeWebview(param: String?) {
        runInBackground(Runnable {
            closeActivity()
        })
    }

    @JavascriptInterface
    fun sdicHomeApp_editCommunityDetail(param: String?) {
        // The callback name is stored before the request so onTrendsEvent can answer it later.
        // onErrorReturn turns errors into an error response, so doOnNext still runs and hides the
        // loading dialog. On success the detail is wrapped in a UserInfo and put in TransientStore
        // under "DYNAMIC_DETAIL_DATA" before dispatching with a refresh and clear-stack parameter.
        val paramModel = GsonUtils.fromJson(param, DynamicEdit::class.java) ?: return
        runInBackground(Runnable {
            dynamicEditCallback = paramModel.__callback__
            if (mContext is BaseActivity) {
                mContext.showLoading()
            }
            val dynamicDetailParam = DynamicDetailParam()
            dynamicDetailParam.trendsId = paramModel.trendsId
            CommunityApi.getDynamicDetailV2(dynamicDetailParam)
                    .applySchedulers()
                    .onErrorReturn { it.toErrorResponse() }
                    .doOnNext { response ->
                        if (mContext is BaseActivity) {
                            mContext.hideLoading()
                        }
                        if (response.handleResponse(failHintStr = "请求失败") && response.body()?.data != null) {
                            val detailResult = response.body()?.data
                            val userInfo = UserInfo().apply {
                                data = detailResult
                            }
                            TransientStore.put("DYNAMIC_DETAIL_DATA", userInfo)

                            val jumpParam = RefreshParam().apply {
                                needRefresh = true
                                clearStack = true
                            }
                            RouterManager.dispatch(10, jumpParam, false, 1)
                        }
                    }
                    .subscribe()
        })
    }

    @JavascriptInterface
    fun sdicHomeApp_getLocateInfo(param: String?) {
        val model = GsonUtils.fromJson(param,
                                       JsParamModel::class.java) ?: return
        // Without a callback name there is nobody to reply to, so nothing is read. The location is
        // read on the bridge thread, and the JSON reply becomes "" when toJson gives null.
        val callback = model.__callback__
        if (callback.isNullOrEmpty()) {
            return
        }
        val info = LocationManager.getInstance().location
        val strLocation = GsonUtils.toJson(info) ?: ""
        callJsMethod(callback, strLocation)
    }

    @JavascriptInterface
    fun sdicHomeApp_getStatusBarHeight(param: String?) {
        val model = GsonUtils.fromJson(param,
                                       JsParamModel::class.java) ?: return
        val callback = model.__callback__
        if (callback.isNullOrEmpty()) {
            return
        }
        // Builds the reply inline, shaped like {"height":24}, with the value in dp. It uses the
        // same escaped single-quoted call as callJsMethod.
        runInBackground(Runnable {
            val heightPx = ViewInjector.getStatusBarHeight(AppContext.getContext())
            val heightDp = ScreenUtils.pxToDp(heightPx)
            val height = "{\"height\":$heightDp}"
            try {
                val javascript = String.format("javascript:" + callback + "('%1\$s')", escapeJs(height))
                webView?.loadUrl(javascript)
            } catch (ignore: Exception) {
            }
        })
    }

    @JavascriptInterface
    fun sdicHomeApp_getUserInfo(param: String?) {
        val model = GsonUtils.fromJson(param,
                                       JsParamModel::class.java) ?: return
        val callback = model.__callback__
        if (callback.isNullOrEmpty()) {
            return
        }

        // Replies with the current user object as JSON, or "" when toJson gives null.
        val info = UserManager.getInstance().userInfo
        val strLocation = GsonUtils.toJson(info) ?: ""
        callJsMethod(callback, strLocation)
    }

    @JavascriptInterface
    fun sdicHomeApp_getVersion(param: String?) {
        val model = GsonUtils.fromJson(param,
                                       JsParamModel::class.java) ?: return
        val callback = model.__callback__
        if (callback.isNullOrEmpty()) {
            return
        }
        val versionName = AppInfo.versionName()
        // Replies with a one-key object, {"versionName": ...}.
        val result = GsonUtils.toJson(mapOf("versionName" to versionName))
        callJsMethod(callback, result)
    }

    @JavascriptInterface
    fun sdicHomeApp_logout(param: String?) {
        runInBackground(Runnable {
            // Passes the context only when it is an Activity, otherwise null.
            UserSession.logout(mContext as? Activity)
        })
    }

    @JavascriptInterface
    fun sdicHomeApp_msgTabUnread(param: String?) {
        val model = GsonUtils.fromJson(param,
                                       JsParamModel::class.java) ?: return
        // A missing unread value ends the call. LiveData.postValue may be called from any thread,
        // which is why this method skips runInBackground.
        val unread = model.unread ?: return
        (AppContext.getApplication() as? BaseApplication)?.getViewModelProvider()?.get(
                GlobalViewModel::class.java)?.unreadCount?.postValue(unread)
    }

    @JavascriptInterface
    fun sdicHomeApp_openCommunityDetail(param: String?) {
        runInBackground(Runnable {
            val detailParam =
                    GsonUtils.fromJson(param, CommunityDetailParam::class.java) ?: return@Runnable
            // The url and type are required; title and source are optional and passed through as
            // they are.
            if (TextUtils.isEmpty(detailParam.url) || detailParam.type == null) {
                return@Runnable
            }
            val url = detailParam.url ?: ""
            val type = detailParam.type ?: 0
            val params = NavigationParam().apply {
                title = detailParam.title
                source = detailParam.source
            }
            RouterManager.navigate(7,
                                   url,
                                   type,
                                   params)
        })
    }

    @JavascriptInterface
    fun sdicHomeApp_openMainPage(param: String?) {
        val model = GsonUtils.fromJson(param,
                                       JsParamModel::class.java) ?: return
        runInBackground(Runnable {
            // model.imid is passed as is, even when the page left it out.
            MessageRouter.markRead(model.imid)
        })
    }

    @JavascriptInterface
    fun sdicHomeApp_openPage(param: String?) {
        val model = GsonUtils.fromJson(param,
                                       JsParamModel::class.java) ?: return
        runInBackground(Runnable {
            // The fully qualified name selects this RouterManager rather than the imported
            // AppRouter.RouterManager.
            com.tool.common.manager.RouterManager.Navigator.openClickTarget(model.click_type, model.click_url, mContext)
        })
    }

    @JavascriptInterface
    fun sdicHomeApp_openUrl(param: String?) {
        // Any URL starting with "http", which includes "https", opens through JumpManager.Link
        // with the current context. Parse and open errors are swallowed.
        runInBackground(Runnable {
            try {
                val model = GsonUtils.fromJson(param,
                                               JsParamModel::class.java) ?: return@Runnable
                val url = model.url
                if (url.isNullOrEmpty()) {
                    return@Runnable
                }
                if (url.startsWith("http")) {
                    JumpManager.Link.open(url, null, mContext)
                } else if (url.startsWith("xxx")) {
                    val uri = Uri.parse(url)
                    if (uri?.authority == "xxx") {
                    }
                }
            } catch (ignore: Exception) {
            }
        })
    }

    @JavascriptInterface
    fun sdicHomeApp_weChatPay(param: String?) {
        // Builds a WeChat PayReq from the fields the page supplies, plus the app's own APP_ID.
        // timeStamp is turned into a string because PayReq holds text, and a null API means the
        // request is not sent.
        val model = GsonUtils.fromJson(param, WxPayInfo::class.java) ?: return
        runInBackground(Runnable {
            val request = PayReq()
            request.appId = WxApiProvider.APP_ID
            request.sign = model.sign
            request.prepayId = model.prepayId
            request.nonceStr = model.nonceStr
            request.partnerId = model.partnerId
            request.packageValue = model.`package`
            request.timeStamp = model.timeStamp?.toString()
            val wxApi = WxApiProvider.getApi()
            wxApi?.sendReq(request)
        })
    }

    /**
     * Writes the three login tokens as cookies only when the URL host contains one of the
     * registered cookie domains, and the first match wins. For example, host "m.example.com" with
     * "example.com" registered gives "Domain=.example.com", shared by subdomains. Missing login
     * info still sets the cookies with empty values.
     */
    fun syncCookies(url: String?) {
        try {
            if (url.isNullOrEmpty()) {
                return
            }
            val host = Uri.parse(url).host
            if (host.isNullOrEmpty()) {
                return
            }

            var match: Boolean = false
            var domain: String? = null
            for (regDomain in LaunchManager.instance.getRegisterCookieDomains()) {
                if (host.contains(regDomain, ignoreCase = true)) {
                    match = true
                    domain = regDomain
                    break
                }
            }
            if (!match) {
                return
            }

            val token = LoginManager.getInstance().loginInfo?.sdicToken ?: ""
            val accessToken = LoginManager.getInstance().loginInfo?.accessToken ?: ""
            val magpieToken = LoginManager.getInstance().loginInfo?.amToken ?: ""
            val manager = CookieManager.getInstance()
            // 清除全部 Cookie
            manager.removeAllCookie()

            CookieManager.setAcceptFileSchemeCookies(true)
            manager.setAcceptCookie(true)
            manager.setCookie(url, "__sdichome_token__=$accessToken;Domain=.$domain;Path =/")
            manager.setCookie(url, "__sdic_token__=$token;Domain=.$domain;Path =/")
            manager.setCookie(url, "__am_token__=$magpieToken;Domain=.$domain;Path =/")
        } catch (e: JSONException) {
        }
    }

    /**
     * EventBus delivers this on the main thread, which loadUrl in sendDynamicEditResult needs.
     * Events arrive only between registerEventBus and unregisterEventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTrendsEvent(trendsEvent: TrendsManager.TrendsEvent) {
        sendDynamicEditResult(trendsEvent.trendsId)
    }

    /**
     * 发送动态编辑结果
     */
    private fun sendDynamicEditResult(trendsId: String?) {
        // Sends a reply such as {"trendsId":"123"} to the saved callback. With no pending
        // callback, nothing is sent.
        val model = GsonUtils.toJson(mapOf("trendsId" to trendsId))
        val callback = dynamicEditCallback ?: return
        dynamicEditCallback = null
        try {
            val javascript = String.format("javascript:" + callback + "('%1\$s')", escapeJs(model))
            webView?.loadUrl(javascript)
        } catch (ignore: Exception) {
        }
    }

    /**
     * EventBus keeps a reference to this bridge until unregisterEventBus is called, so the two
     * calls should be paired with the page's lifetime.
     */
    fun registerEventBus() {
        EventBus.getDefault().register(this)
    }

    fun unregisterEventBus() {
        EventBus.getDefault().unregister(this)
    }

    /** Makes a text safe inside the single-quoted JS string literal of a callback call. */
    private fun escapeJs(text: String): String = text.replace("\\", "\\\\").replace("'", "\\'")
        .replace("\n", "\\n").replace("\r", "\\r").replace("\u2028", "\\u2028").replace("\u2029", "\\u2029")
}
