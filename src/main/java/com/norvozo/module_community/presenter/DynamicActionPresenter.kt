/*
 * Turns a choice from the per-item action menu into a share, report, delete, visibility, detail or
 * pin-top action, and also sends follow requests. showActionDialog binds a DraftItem to the dialog
 * and routes the selected index to onDynamicActionSelected. That method either acts locally
 * through toasts, dialogs or navigation, or calls one of the request methods. Each request method
 * shows the loader, runs a CommunityApi call and hides the loader. Only when handleResponse
 * returns true does it publish a result, on a SingleLiveEvent or on the EventBus, for screens to
 * observe and update their lists.
 */
package com.norvozo.module_community.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import community.api.CommunityApi
import bean.PinTopResult
import bean.PrivateOrPublicResult
import bean.ShareParam
import com.norvozo.module_community.activity.DynamicReportActivity
import com.norvozo.module_community.dialog.DynamicActionDialog
import com.norvozo.module_community.dialog.DynamicShareDialog
import com.norvozo.ui_base_module.dialog.ConfirmDialog
import com.tool.common.base.BaseActivity
import com.tool.common.entity.param.RefreshParam
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.manager.event.FollowChangedMessage
import com.tool.common.manager.AppRouter
import com.tool.common.net.applySchedulers
import com.tool.common.net.handleResponse
import com.tool.common.net.toErrorResponse
import com.tool.common.util.ToastUtils
import com.tool.common.util.TransientStore
import event.FollowChangedEvent
import model.DraftItem
import model.UserInfo
import org.greenrobot.eventbus.EventBus
import param.DynamicActionParam
import param.DynamicOperateParam
import param.NetRequestParam
import param.PinTopParam

class DynamicActionPresenter(val context: Context) {

    fun showActionDialog(mActivity: Activity, dynamicRecommendBean: DraftItem) {
        val dialog = DynamicActionDialog(mActivity)
        // The listener captures both the item and the dialog, so the selected index is always
        // resolved against the item that opened this menu.
        dialog.setOnItemSelectedListener { onDynamicActionSelected(dynamicRecommendBean, dialog, mActivity, it) }
        dialog.bindData(dynamicRecommendBean)
        dialog.show()
    }

    /**
     * Dispatches on the selected index 1 to 6; a null or any other index matches no branch and
     * does nothing. Several branches return early when dynamicId is null, so no request is sent
     * for an item without an id.
     */
    private fun onDynamicActionSelected(dynamicRecommendBean: DraftItem, thisApply: DynamicActionDialog, mActivity: Activity, it: Int?) {
        when (it) {
            1 -> {
                // 分享
                if (dynamicRecommendBean.auditStatus == 0) {
                    ToastUtils.showToast("审核中，暂不支持分享")
                    return
                }

                if (dynamicRecommendBean.auditStatus == 2) {
                    ToastUtils.showToast("审核不通过，暂不支持分享")
                    return
                }

                if (dynamicRecommendBean.auditStatus == 1) {

                    DynamicShareDialog(thisApply.context).apply {
                        setShareParam(ShareParam().apply {
                            // A repost shares its repostTitle rather than the item's own title.
                            title = dynamicRecommendBean.let { if (it.isRepost) it.repostTitle else it.title  }
                            imageUrl = dynamicRecommendBean.let { it.media?.coverUrl }
                            author = dynamicRecommendBean.author
                            type = dynamicRecommendBean.type
                            // Strips tag-shaped substrings from the content, so "<b>hi</b>"
                            // becomes "hi". A null content becomes an empty string.
                            content = dynamicRecommendBean.content?.replace(Regex("<[/x20]{0,2}[a-zA-Z/][^>]*>"), "") ?: ""
                            avatar = dynamicRecommendBean.avatar
                            dynamicId = dynamicRecommendBean.dynamicId
                        })
                    }.show()
                }


            }
            2 -> {
                // 举报
                mActivity.startActivity(
                    Intent(
                        mActivity,
                        DynamicReportActivity::class.java
                    ).apply {
                        // The report screen receives the id under the "dynamic_id" extra, and it
                        // can be null here because this branch runs no check first.
                        putExtra("dynamic_id", dynamicRecommendBean.dynamicId)
                    })
            }
            3 -> {
                // 删除

                ConfirmDialog(mActivity).apply {
                    setMessage("确认删除这条动态吗？")
                    setButtonText("取消", "确认")
                    setOnConfirmListener {
                        // The check sits inside the confirm listener, so a null or empty id is
                        // caught only after the user confirms, and then no request is sent.
                        if (TextUtils.isEmpty(dynamicRecommendBean.dynamicId)) {
                            ToastUtils.showToast("动态id为空")
                            return@setOnConfirmListener
                        }

                        deleteDynamic(DynamicOperateParam().apply {
                            dynamicId = dynamicRecommendBean.dynamicId
                        }, dynamicRecommendBean.dynamicId ?: return@setOnConfirmListener)

                    }
                }.show()
            }
            4 -> {
                // 设为公开/私密
                setPrivateOrPublic(DynamicActionParam().apply {
                    dynamicId = dynamicRecommendBean.dynamicId
                    // Toggles visibility: a current status of 2 requests 1, and any other status,
                    // including null, requests 2. setPrivateOrPublic later publishes this
                    // requested value.
                    status = if (dynamicRecommendBean.status == 2) 1 else 2
                }, dynamicRecommendBean.dynamicId ?: return)
            }
            5 -> {
                // 暂存动态数据后打开页面
                val detailData = UserInfo().apply { data = dynamicRecommendBean }
                // The item is wrapped in a UserInfo and stored before dispatch, so the opened page
                // has to read it from TransientStore under "DYNAMIC_DETAIL_DATA". Type 4 passes 2
                // as the last dispatch argument, and every other type passes 1.
                TransientStore.put("DYNAMIC_DETAIL_DATA", detailData)
                AppRouter.RouterManager.dispatch(10, RefreshParam(), false, if (dynamicRecommendBean.type == 4) 2 else 1)
            }
            6 -> {
                // 置顶/取消置顶
                val trendsId = dynamicRecommendBean.dynamicId ?: return
                pinTop(PinTopParam().apply {
                    ids = listOf(trendsId)
                    // Requests the opposite of the current state: null or false asks to pin, and
                    // true asks to unpin. topFlag is "N" for a repost and "Y" otherwise.
                    isTop = dynamicRecommendBean.isTop != true
                    topFlag = if (dynamicRecommendBean.isRepost) "N" else "Y"
                }, trendsId)
            }
        }
    }

    /**
     * Emits the id of a deleted item so the observer can drop it from its list.
     */
    val delDynamicLiveData = SingleLiveEvent<String>()

    fun deleteDynamic(reqParam: DynamicOperateParam, trendsId: String) {
        showLoading()
        CommunityApi.operateDynamic(reqParam).applySchedulers()
            .onErrorReturn {
                it.toErrorResponse()
            }.subscribe {
                hideLoading()
                if (it.handleResponse(true, "删除失败")) {
                    delDynamicLiveData.postValue(trendsId)
                }
            }
    }


    /**
     * Emits the id together with the status that was requested, not a status read back from the
     * server.
     */
    val setPrivateOrPublicLiveData = SingleLiveEvent<PrivateOrPublicResult>()

    private fun setPrivateOrPublic(reqParam: DynamicActionParam, trendsId: String) {
        showLoading()
        CommunityApi.dynamicAction(reqParam).applySchedulers()
            .onErrorReturn {
                it.toErrorResponse()
            }.subscribe {
                hideLoading()
                if (it.handleResponse(true)) {
                    setPrivateOrPublicLiveData.postValue(
                        PrivateOrPublicResult(
                            trendsId,
                            reqParam.status
                        )
                    )
                }
            }
    }

    val pinTopLiveData = SingleLiveEvent<PinTopResult>()


    private fun pinTop(reqParam: PinTopParam, trendsId: String) {
        showLoading()
        CommunityApi.getDynamicPinTop(reqParam).applySchedulers()
            .onErrorReturn {
                it.toErrorResponse()
            }.subscribe {
                hideLoading()
                val success = it.handleResponse(true)
                // topTime is read from the response body and may be null. It is used only when the
                // request succeeded.
                val result = it.body()?.data
                if (success) {
                    pinTopLiveData.postValue(
                        PinTopResult(
                            trendsId,
                            reqParam.isTop,
                            result?.topTime
                        )
                    )
                }
            }
    }

    /**
     * The loader shows only when the context is a BaseActivity; with any other Context both
     * helpers do nothing.
     */
    private fun showLoading() {
        (context as? BaseActivity)?.showLoading()
    }

    private fun hideLoading() {
        (context as? BaseActivity)?.hideLoading()
    }



    fun follow(followParam: NetRequestParam) {
        showLoading()
        CommunityApi.postNetRequest(followParam).applySchedulers()
            .onErrorReturn {
                it.toErrorResponse()
            }.subscribe {
                hideLoading()
                // A type containing "cancel" counts as an unfollow, which picks the failure text,
                // the success toast and a followed flag of false. A null type counts as a follow.
                if (it.handleResponse(true, if ((followParam.type ?: "").contains("cancel")) "取关失败" else "关注失败")) {
                    ToastUtils.showToast(if ((followParam.type ?: "").contains("cancel")) "已取消关注" else "已关注")
                    postFollowChanged(followParam.userId, !(followParam.type ?: "").contains("cancel"))
                }
            }
    }

    private fun postFollowChanged(followedUserId: String?, isAttention: Boolean) {
        // With a null user id nothing is posted. Otherwise a FollowChangedMessage on the default
        // EventBus carries the id and the new follow state.
        followedUserId ?: return
        EventBus.getDefault().post(FollowChangedMessage(FollowChangedEvent().apply {
            userId = followedUserId
            followed = isAttention
        }))
    }

}
