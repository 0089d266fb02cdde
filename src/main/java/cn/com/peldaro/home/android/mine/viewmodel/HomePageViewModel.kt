/*
 * Backs the current user's and other users' home pages. It loads tab data, changes the nickname
 * and avatar, toggles follow and loads posts, and reports each outcome through its own
 * SingleLiveEvent, which a getter exposes. Each request converts errors with toErrorResponse and
 * publishes with postValue, because the callbacks can run off the main thread. Changing the avatar
 * takes two steps: selectAvatar opens the picker, and resultCallback uploads the picked file.
 */
package cn.com.peldaro.home.android.mine.viewmodel

import android.app.Application
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.tool.common.base.BaseFragment
import com.tool.common.base.BaseViewModel
import com.tool.common.entity.param.HomePageParam
import com.tool.common.entity.response.MyTabData
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.manager.AppEvents
import com.tool.common.net.NetApi
import com.tool.common.net.ServerUrls
import com.tool.common.net.applySchedulers
import com.tool.common.net.toErrorResponse
import com.tool.common.net.handleResponse
import com.tool.common.pictureselect.ImageCompressEngine
import com.tool.common.pictureselect.ImageCropEngine
import com.tool.common.pictureselect.ImageLoaderEngine
import com.tool.common.pictureselect.AppSandboxFileEngine
import com.tool.common.user.UserManager
import com.tool.common.util.ToastUtils
import io.reactivex.schedulers.Schedulers
import param.NetRequestParam
import org.greenrobot.eventbus.EventBus
import event.FollowParam
import java.util.ArrayList
import model.DraftItem
import community.api.CommunityApi

class HomePageViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Each event holds either the payload or null, and null marks a failed request, so observers
     * must handle both cases.
     */
    private val myTabDataLiveData = SingleLiveEvent<MyTabData?>();
    private val uploadAvatarLiveData = SingleLiveEvent<String?>();
    private val nicknameEdit = SingleLiveEvent<Boolean?>();
    private val otherHomePageDataLiveData = SingleLiveEvent<MyTabData?>()
    private val firstOtherHomePageDataLiveData = SingleLiveEvent<MyTabData?>();
    private val followLiveData = SingleLiveEvent<Boolean>();
    private val postsLiveData = SingleLiveEvent<MutableList<DraftItem>?>()


    fun getNicknameEdit(): SingleLiveEvent<Boolean?> {
        return nicknameEdit;
    }

    fun getMyTabDataLiveData(): SingleLiveEvent<MyTabData?> {
        return myTabDataLiveData;
    }

    fun getUploadAvatarLiveData(): SingleLiveEvent<String?> {
        return uploadAvatarLiveData;
    }

    fun updateNickname(nickname: String) {
        // The chain has no observeOn, so doOnNext runs on an io thread; that is why postValue is
        // used rather than setValue.
        NetApi.updateNickname(nickname).subscribeOn(Schedulers.io()).onErrorReturn {
            it.toErrorResponse()
        }.doOnNext { response ->
            val isSuccess = response.handleResponse(failHintStr = "请求失败")
            // The nickname is stored locally only after the server accepts it, but observers
            // receive the success flag either way.
            if (isSuccess) {
                UserManager.instance.setNickname(nickname);
            }
            nicknameEdit.postValue(isSuccess);
        }.subscribe()

    }

    private val resultCallback = object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>?) {
            // Only the first picked item is used; a null or empty result stops here, before any
            // loading indicator is shown.
            val availablePath: String? = result?.firstOrNull()?.availablePath;
            if (availablePath.isNullOrEmpty()) {
                ToastUtils.showToast("图片无效")
                return;
            }
            showLoading();
            NetApi.uploadStringImage(availablePath, ServerUrls.getUploadUrl())
                .applySchedulers()
                .onErrorReturn { it.toErrorResponse() }
                .doOnNext { response ->
                    dismissLoading();
                    // Success here is judged only by the body code being 0, not through
                    // handleResponse. The failure toast prefers the server's own message.
                    val isSuccess = response.body()?.code == 0
                    if (!isSuccess) {
                        ToastUtils.showToast(response.body()?.msg ?: "请求失败")
                    }

                    uploadAvatarLiveData.postValue(if (isSuccess) response.body()?.data else null);
                }
                .subscribe()
        }

        // A cancelled pick leaves the avatar event untouched, so observers get nothing.
        override fun onCancel() {
        }
    };


    fun selectAvatar(fragment: BaseFragment) {
        // The picker allows one image, cropped to a 1:1 ratio and compressed, and sends the result
        // to resultCallback.
        PictureSelector.create(fragment)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(ImageLoaderEngine.create())
            .setCropEngine(ImageCropEngine(1f, 1f, true))
            .setCompressEngine(ImageCompressEngine())
            .setSandboxFileEngine(AppSandboxFileEngine())
            .isPreviewImage(false)//预览
            .setImageSpanCount(4)//列表一行的图片数量
            .setMaxSelectNum(1)//最大选择数量
            .isDisplayCamera(true)//拍照按钮
            .forResult(resultCallback);


    }

    fun loadMyTabData(loading: Boolean = false) {
        // The flag only controls showing the indicator; dismissLoading below runs whatever the
        // flag is.
        if (loading) {
            showLoading();
        }
        NetApi.getMyTab()
            .subscribeOn(Schedulers.io())
            .onErrorReturn { it.toErrorResponse() }
            .doOnNext { response ->
                dismissLoading()
                val body = response.handleResponse(failHintStr = "请求失败")
                myTabDataLiveData.postValue(if (body) response.body()?.data else null);
            }.subscribe()
    }

    fun getOtherHomePageDataLiveData(): SingleLiveEvent<MyTabData?> {
        return otherHomePageDataLiveData
    }

    fun getFirstOtherHomePageDataLiveData(): SingleLiveEvent<MyTabData?> {
        return firstOtherHomePageDataLiveData
    }

    fun loadFirstOtherHomePageData(userCode: String?) {
        // This makes the same request as loadOtherHomePageData, but it shows a loading indicator
        // and posts to a separate event, so the first load can be handled apart from later
        // refreshes.
        showLoading();
        // A null userCode is sent as an empty string rather than skipping the request.
        NetApi.getUserTab(userCode ?: "")
            .subscribeOn(Schedulers.io())
            .onErrorReturn { it.toErrorResponse() }
            .doOnNext { response ->
                dismissLoading()
                val body = response.handleResponse(failHintStr = "请求失败")
                firstOtherHomePageDataLiveData.postValue(if (body) response.body()?.data else null);
            }.subscribe()
    }

    fun loadOtherHomePageData(userCode: String?) {
        // This version shows no loading indicator and posts to otherHomePageDataLiveData.
        NetApi.getUserTab(userCode ?: "")
            .subscribeOn(Schedulers.io())
            .onErrorReturn { it.toErrorResponse() }
            .doOnNext { response ->
                val body = response.handleResponse(failHintStr = "请求失败")
                otherHomePageDataLiveData.postValue(if (body) response.body()?.data else null);
            }.subscribe()
    }

    fun toggleFollow(userId: String?, followStatus: Int) {
        val netRequestParam = NetRequestParam()
        netRequestParam.userId = userId;
        // A status of 0 or 2 requests a follow, and any other value requests a cancel; for
        // example, 1 gives "cancel".
        netRequestParam.type = if (followStatus == 0 || followStatus == 2) "follow" else "cancel"
        CommunityApi.postNetRequest(netRequestParam).subscribeOn(Schedulers.io())
            .onErrorReturn { it.toErrorResponse() }
            .doOnNext { response ->
                val body = response.handleResponse(failHintStr = "请求失败")
                if (body) {
                    // The type is only ever "follow" or "cancel", so this flag and isFollow2 below
                    // always agree.
                    val isFollow = netRequestParam.type == "follow"
                    ToastUtils.showToast(if (isFollow) "已关注" else "已取消关注")
                    followLiveData.postValue(isFollow)
                    val isFollow2=!(netRequestParam.type?:"").contains("cancel")
                    // The app-wide follow event is posted only on success and only when a userId
                    // is present, so a null id updates only this screen's event.
                    if (netRequestParam.userId != null) {
                       EventBus.getDefault().post(AppEvents.FollowEvent(FollowParam().apply {
                           this.userId=netRequestParam.userId
                           this.follow=isFollow2
                       }))
                    }
                }
            }.subscribe()
    }

    fun getFollowLiveData(): SingleLiveEvent<Boolean> {
        return followLiveData
    }

    fun getPostsLiveData(): SingleLiveEvent<MutableList<DraftItem>?> {
        return postsLiveData
    }

    /** The dynamics of [userId]'s home page (op 7047); a failed load posts null. */
    fun loadPosts(userId: String?) {
        NetApi.getHomePage(HomePageParam().apply { this.userId = userId })
            .subscribeOn(Schedulers.io())
            .onErrorReturn { it.toErrorResponse() }
            .doOnNext { response ->
                val body = response.handleResponse(false)
                // The posts list sits inside data.dynamicList.list; a missing level along that
                // path also posts null.
                postsLiveData.postValue(if (body) response.body()?.data?.dynamicList?.list else null)
            }.subscribe()
    }
}
