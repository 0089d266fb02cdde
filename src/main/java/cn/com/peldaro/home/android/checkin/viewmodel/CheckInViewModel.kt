/*
 * Drives a check-in screen: it fetches the day's index info, the emotion list, the check-in itself
 * and the step-to-points conversion over network calls, and turns each answer into LiveData values
 * or dialogs on the calling activity. Each request maps a thrown error to an error Response with
 * onErrorReturn, so one handler per request sees both outcomes, and every request that shows
 * loading hides it first thing in its handler. loadCheckInIndex stores today's completed steps,
 * which convertStepToIntegral later passes to its dialog, so the index should load first or the
 * dialog gets 0. Dialogs kept in fields are dropped through lifecycle observers when their
 * activity is destroyed.
 */
package cn.com.peldaro.home.android.checkin.viewmodel

import android.app.Activity
import android.app.Application
import android.graphics.Rect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.peldaro.home.android.checkin.CheckInActivity
import cn.com.peldaro.home.android.checkin.adapter.CheckInAdapter
import cn.com.peldaro.home.android.checkin.adapter.CheckInItem
import cn.com.peldaro.home.android.checkin.adapter.CheckInResult
import cn.com.peldaro.home.android.checkin.dialog.CheckInRoleWebDialog
import cn.com.peldaro.home.android.checkin.dialog.EmotionDetailDialog
import cn.com.peldaro.home.android.checkin.dialog.SignInEmotionListDialog
import cn.com.peldaro.home.android.hall.dialog.StepConvertDialog
import com.norvozo.util_base_module.utils.ScreenUtils
import com.tool.common.base.BaseViewModel
import com.tool.common.checkin.entity.CheckInEmotionInfo
import com.tool.common.checkin.entity.CheckInEmotionList
import com.tool.common.checkin.entity.CheckInEmotionListResult
import com.tool.common.checkin.entity.CheckInIndexInfo
import com.tool.common.checkin.entity.CheckInIndexInfoResult
import com.tool.common.checkin.entity.CheckInSuccessResult
import com.tool.common.checkin.entity.StepConvertRes
import com.tool.common.checkin.param.CheckInInParam
import com.tool.common.checkin.param.CheckInIndexInfoParam
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.net.applySchedulers
import com.tool.common.net.handleResponse
import com.tool.common.net.toErrorResponse
import com.tool.common.net.NetApi
import com.tool.common.storage.PreferenceStore
import com.tool.common.util.optional.ValueConsumer
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

 /**
  * Results reach observers through the SingleLiveEvent fields, and at most two dialogs are kept in
  * fields at a time.
  */
 class CheckInViewModel(application: Application) : BaseViewModel(application){
     private val application: Application
     /**
      * Posted on each index load: a CheckInResult on success, null when handleResponse rejects the
      * answer.
      */
     val checkInData: SingleLiveEvent<CheckInResult> = SingleLiveEvent<CheckInResult>()
     private var checkInRoleWebDialog: CheckInRoleWebDialog? = null
     /**
      * Posted only when the emotion-list request succeeds; a failure posts nothing.
      */
     val checkInEmotionListDataLiveData: SingleLiveEvent<CheckInEmotionList> = SingleLiveEvent<CheckInEmotionList>()
     /**
      * Pair of the emotion the user checked in with and the points the server granted, 0 when
      * missing.
      */
     val checkInSuccessLiveData: SingleLiveEvent<Pair<CheckInEmotionInfo, Int>> = SingleLiveEvent<Pair<CheckInEmotionInfo, Int>>()
      /**
       * The reference is cleared only if the activity is a LifecycleOwner; otherwise onDestroyOf
       * adds no observer and the field keeps the dialog.
       */
      fun showRoleWebDialog(activity: Activity, url: String?) {
          val roleWebDialog = CheckInRoleWebDialog(activity, url)
          roleWebDialog.show()
          checkInRoleWebDialog = roleWebDialog
          onDestroyOf(activity) { checkInRoleWebDialog = null }
     }
      private var signInEmotionListDialog: SignInEmotionListDialog? = null
      /**
       * The dialog is kept so dismissEmotionListDialog can close it; a second call replaces the
       * field, so only the newest dialog can be dismissed that way.
       */
      fun showSignInEmotionListDialog(activity: Activity, emotionList: List<CheckInEmotionInfo>?, onClickEmotionAction: ValueConsumer<CheckInEmotionInfo?>?) {
          val listDialog = SignInEmotionListDialog(activity, emotionList, onClickEmotionAction)
          listDialog.show()
          signInEmotionListDialog = listDialog
          onDestroyOf(activity) { signInEmotionListDialog = null }
     }
      /** Runs [release] when the activity is destroyed (closed or turned), so this ViewModel holds nothing of it. */
      private fun onDestroyOf(activity: Activity, release: () -> Unit) {
          (activity as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
              if (event == Lifecycle.Event.ON_DESTROY) release()
          })
      }
      /**
       * Shown and not kept, so nothing here can dismiss it later.
       */
      fun showEmotionDetailDialog(activity: Activity, bean: CheckInEmotionInfo?, score: Int) {
         val dialog = EmotionDetailDialog(activity, bean, score)
          dialog.show()
     }
     /**
      * Needs todayCompleteStep from an earlier successful loadCheckInIndex; without it the dialog
      * is given 0 steps.
      */
     fun convertStepToIntegral(activity: Activity) {
          showLoading()
           // onErrorReturn turns a thrown error into an error Response, so onStepConvertResponse
           // runs on failure too and the loading shown above is hidden; subscribe() is given no
           // error consumer.
           val request = NetApi.getStepConvert().applySchedulers()
              .onErrorReturn({ mapStepConvertError(it) })
              .doOnNext({ onStepConvertResponse(activity, it) })
              .subscribe()
          // The answer shows its dialog on this activity: one still awaited when it is destroyed is let go.
          onDestroyOf(activity) { if (!request.isDisposed) { request.dispose(); hideLoading() } }
      }
      private fun mapStepConvertError(it: Throwable): Response<StepConvertRes> {
          return it.toErrorResponse<StepConvertRes>()
      }
      private fun onStepConvertResponse(activity: Activity, it: Response<StepConvertRes>) {
          hideLoading()
          // The dialog is shown only when handleResponse accepts the response; otherwise only the
          // loading is hidden.
          if (it.handleResponse(failHintStr = "请求失败")) {
              val stepConvertDialog = StepConvertDialog(activity)
              // Step count falls back to 0 when no index load has posted one yet.
              stepConvertDialog.showStepData(
                  (it.body() as StepConvertRes?)?.data,
                  todayCompleteStep.value?:0
              )
              stepConvertDialog.show()
              // Only a CheckInActivity is told of the conversion; other activities get just the
              // dialog.
              if (activity is CheckInActivity)activity.onStepConverted()
         }
     }
     /**
      * Written by onIndexInfoResponse with postValue and read by onStepConvertResponse, so the
      * read sees the value only after the main thread has applied the post.
      */
     private var todayCompleteStep: SingleLiveEvent<Int> = SingleLiveEvent<Int>()
      /**
       * Does nothing when no list dialog was shown or its activity has already been destroyed.
       */
      fun dismissEmotionListDialog() {
          signInEmotionListDialog?.dismiss()
     }
      /**
       * Both arguments may be null; the decoration then finds no grid layout manager.
       */
      fun createHallDecoration(adapter: CheckInAdapter?, rv_index: RecyclerView?): HallDecoration {
          return HallDecoration(adapter, rv_index)
     }
      /**
       * Gives every item zero offsets. It overrides the deprecated getItemOffsets(Rect, Int,
       * RecyclerView), which RecyclerView's default newer overload calls with the item's position.
       */
      class HallDecoration(
         private val adapter: CheckInAdapter?,
         private val recyclerView: RecyclerView?
     ) : RecyclerView.ItemDecoration() {
         private val dp1: Int
         @Deprecated("Deprecated in Java")
         override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
              // The layout manager comes from the RecyclerView given to the constructor, not from
              // parent, and is null when that view is missing or its manager is not a
              // GridLayoutManager.
              val manager = when (val layoutManager = recyclerView?.layoutManager) {
                   is GridLayoutManager -> layoutManager
                   else -> null
              }
              manager?.spanSizeLookup?.getSpanIndex(itemPosition, 60)
              outRect.set(0, 0, 0, 0)
         }
         init {
             this.dp1 = ScreenUtils.dp2px(1.0f)
         }
     }
      /**
       * Sends only the chosen emotion's emotionType; the outcome arrives through
       * checkInSuccessLiveData, and bean is carried through to pair with the points.
       */
      fun checkIn(bean: CheckInEmotionInfo) {
          showLoading()
           val requestBean = CheckInInParam()
          requestBean.emotionType = bean.emotionType
          NetApi.checkIn(requestBean)
              .subscribeOn(Schedulers.io())
              .onErrorReturn({ mapCheckInError(it) })
              .doOnNext({ onCheckInResponse(bean, it) })
              .subscribe()
      }
      private fun mapCheckInError(it: Throwable): Response<CheckInSuccessResult> {
          return it.toErrorResponse<CheckInSuccessResult>()
      }
      private fun onCheckInResponse(bean: CheckInEmotionInfo, it: Response<CheckInSuccessResult>) {
          hideLoading()
          // Marks the day and posts the result only when handleResponse accepts the response; a
          // failed check-in posts nothing.
          if (it.handleResponse(true)) {
             // The key carries today's local date as yyyy-MM-dd, one preference per day, so a new
             // day reads the default false until a check-in on that day succeeds.
             val dateFormat = SimpleDateFormat("yyyy-MM-dd")
              val time = dateFormat.format(Date())
              PreferenceStore.booleanStore("checkin_" + time, false).value = true
              val bananer = (it.body() as CheckInSuccessResult?)?.data
             var point = 0
              // Worked cases: data null gives bananer?.point == null, which is != 0, so point
              // becomes 0; point 5 gives 5; point 0 skips the branch and stays 0. So point is the
              // server value or 0.
              if (bananer?.point != 0) {
                  point = bananer?.point ?: 0
             }
              // postValue hands the pair to the main thread, so this works whichever thread the io
              // subscription calls back on.
              checkInSuccessLiveData.postValue(Pair<CheckInEmotionInfo, Int>(bean, point))
         }
     }
      /**
       * Loads the index without a loading indicator; the answer arrives in checkInData and, on
       * success, in todayCompleteStep.
       */
      fun loadCheckInIndex(indexInfParam: CheckInIndexInfoParam?) {
         NetApi.getCheckInIndexInfo(indexInfParam)
              .subscribeOn(Schedulers.io())
              .onErrorReturn({ mapIndexInfoError(it) })
              .doOnNext({ onIndexInfoResponse(it) })
              .subscribe()
      }
      private fun mapIndexInfoError(it: Throwable): Response<CheckInIndexInfoResult> {
          return it.toErrorResponse<CheckInIndexInfoResult>()
      }
      private fun onIndexInfoResponse(it: Response<CheckInIndexInfoResult>) {
          // On failure indexInf is null, so buildCheckInResult returns null and checkInData
          // observers receive null rather than no update; missing step data posts 0 steps.
          val indexInf = if (it.handleResponse(failHintStr = "请求失败")) {
              todayCompleteStep.postValue(
                  (it.body() as CheckInIndexInfoResult?)?.data?.step?.todayCompleteStep?:0
              )
              (it.body() as CheckInIndexInfoResult?)?.data
          } else null
          val result = buildCheckInResult(indexInf)
          checkInData.postValue(result)
     }
     /**
      * Rows are added in the order weather (type 1), step (4), check-in (2), calendar (3), so list
      * order follows insertion, not type number. Each row exists only if its source is non-null:
      * only step and calendar present gives [type 4, type 3]; all absent gives an empty list.
      */
     private fun buildCheckInResult(indexInf: CheckInIndexInfo?): CheckInResult? {
         return if (indexInf == null) null else CheckInResult().apply{
             checkInRuleUrl = indexInf.checkInRuleUrl
             val items: MutableList<CheckInItem> = ArrayList<CheckInItem>()
              //天气
              if (indexInf.weather != null || indexInf.limit != null) {
                 val item = CheckInItem()
                  item.weather = indexInf.weather
                  item.limit = indexInf.limit
                  item.type = 1
                  items.add(item)
             }
              //step
              if (indexInf.step != null) {
                 val stepItem = CheckInItem()
                  stepItem.step = indexInf.step
                  stepItem.type = 4
                  items.add(stepItem)
             }
              // 签到
              if (indexInf.checkIn != null) {
                 val checkInItem = CheckInItem()
                  checkInItem.checkIn = indexInf.checkIn
                  checkInItem.type = 2
                  items.add(checkInItem)
             }
              // 日历
              if (indexInf.calendar != null) {
                 val calendarItem = CheckInItem()
                  calendarItem.calendar = indexInf.calendar
                  calendarItem.type = 3

                  items.add(calendarItem)
             }
             this.items = items as MutableList<CheckInItem>?
         }
     }
      /**
       * Unlike loadCheckInIndex, this shows loading, which onEmotionListResponse hides whatever
       * the outcome.
       */
      fun loadEmotionList() {
          showLoading()
          NetApi.getCheckInEmotionList()
              .subscribeOn(Schedulers.io())
              .onErrorReturn({ mapEmotionListError(it) })
              .doOnNext({ onEmotionListResponse(it) })
              .subscribe()
      }
      private fun mapEmotionListError(it: Throwable): Response<CheckInEmotionListResult> {
          return it.toErrorResponse<CheckInEmotionListResult>()
      }
      private fun onEmotionListResponse(it: Response<CheckInEmotionListResult>) {
          hideLoading()
          if (it.handleResponse(true)) {
              checkInEmotionListDataLiveData.postValue((it.body() as CheckInEmotionListResult?)?.data)
         }
     }

      init {
         this.application = application
     }

 }
