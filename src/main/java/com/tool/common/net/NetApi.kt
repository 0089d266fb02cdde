/*
 * Builds the app's network requests. Each public method wraps a ReqBaseModel whose CommonHead
 * carries its own integer code, may attach a body (a typed param object or a string-keyed map),
 * and passes it to the default Retrofit service, returning an Observable of the raw Response. The
 * upload methods build multipart bodies instead and send them to a file or image host, with an
 * access-token header built at call time. The only shared state is a counter in PreferenceStore
 * that getLaunchModel reads to decide the is_first flag.
 */
package com.tool.common.net

import com.tool.common.checkin.entity.CheckInEmotionListResult
import com.tool.common.checkin.entity.CheckInIndexInfoResult
import com.tool.common.checkin.entity.CheckInSuccessResult
import com.tool.common.checkin.entity.StepConvertRecordRes
import com.tool.common.checkin.entity.StepConvertRes
import com.tool.common.checkin.param.CheckInInParam
import com.tool.common.checkin.param.CheckInIndexInfoParam
import com.tool.common.entity.param.CommonHead
import com.tool.common.entity.param.HomePageParam
import com.tool.common.entity.param.ReqBaseModel
import com.tool.common.entity.response.BaseModel
import com.tool.common.entity.response.CommonUploadFileInfo
import com.tool.common.entity.response.CommonUploadResult
import com.tool.common.entity.response.CommonUploadStrRes
import com.tool.common.entity.response.HallDataRes
import com.tool.common.entity.response.HomeAdsInfoResult
import com.tool.common.entity.response.HomePageRes
import com.tool.common.entity.response.LaunchModelResult
import com.tool.common.entity.response.MyBaseInfoRes
import com.tool.common.entity.response.MyTabResult
import com.tool.common.entity.response.UpdateAppModelResult
import com.tool.common.login.manager.LoginManager
import com.tool.common.storage.PreferenceStore
import com.tool.common.user.entity.UserResult
import io.reactivex.Observable
import java.io.File
import java.util.Comparator
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response

class NetApi {
    /**
     * All request functions live in this named companion and are called on the class, such as
     * NetApi.getHomePage(param); apart from firstHallStore they keep no state between calls.
     */
    companion object Requests {
        /**
         * Integer under the key "user_first_hall" with default 0, created on first access through
         * lazy. Only consumeFirstFlag reads or writes it, and it stays within 0 to 5.
         */
        private val firstHallStore:PreferenceStore.IntStore by lazy { PreferenceStore.intStore("user_first_hall", 0) }

        /**
         * Called again for every upload, so the header uses the token held by LoginManager at that
         * moment. When there is no login info or no token, the header is still sent, with an empty
         * value.
         */
        private fun buildAuthHeaders(): Map<String, String> {
            return hashMapOf(
                "X-AccessToken" to (LoginManager.getInstance().loginInfo?.accessToken ?: "")
            )
        }

        /**获取启动弹框**/
        fun getLaunchModel(isFirst:Int? = null) : Observable<Response<LaunchModelResult>>{
            val reqBaseModel = ReqBaseModel()
            // The head is kept in a local so that is_first can be set on it before it is attached;
            // no body is set for this request.
            val commonHead = CommonHead(8000)
            // An explicit isFirst wins and leaves the counter untouched. Only a null argument
            // calls consumeFirstFlag, so getLaunchModel() on a fresh store sends 1, while
            // getLaunchModel(0) sends 0 and advances nothing.
            commonHead.is_first = isFirst ?: if (consumeFirstFlag()) 1 else 0
            reqBaseModel.head = commonHead
            return RetrofitProvider.getDefaultService().launchModel(body = reqBaseModel)
        }

        //首次调用时返回true，调用次数最多累计到5
        private fun consumeFirstFlag() : Boolean {
            // The flag is read before incrementing, so it reflects the stored value from before
            // this call. A stored 0 gives true and becomes 1; a stored 1 to 4 gives false and is
            // bumped by one; a stored 5 gives false and is no longer written, which caps the
            // counter at 5.
            val isFirst = firstHallStore.value == 0
            if (firstHallStore.value < 5) {
                firstHallStore.increment(1)
            }
            return isFirst
        }

        /**获取Home页信息**/
        fun getHomePage(param: HomePageParam): Observable<Response<HomePageRes>> {
            val reqBaseModel = ReqBaseModel()
            reqBaseModel.head = CommonHead(7047)
            // The caller's param object is attached as the body without any change.
            reqBaseModel.body = param
            return RetrofitProvider.getDefaultService().homePage(body = reqBaseModel)
        }

        /**获取个人中心信息**/
        fun getMyBaseInfo(): Observable<Response<MyBaseInfoRes>> {
            val reqBaseModel = ReqBaseModel()
            reqBaseModel.head = CommonHead(8017)
            // No body is set here, so the integer passed to CommonHead is the only field that
            // varies per request; the same holds for every other head-only method below.
            return RetrofitProvider.getDefaultService().myBaseInfo(body = reqBaseModel)
        }

        //获取步数换算比例
        fun getStepConvert(): Observable<Response<StepConvertRes>> {
            val reqBaseModel = ReqBaseModel()
            reqBaseModel.head = CommonHead(8014)
            return RetrofitProvider.getDefaultService().stepConvert(body = reqBaseModel)
        }

        //兑换指定日期的步数
        fun exchangeSteps(exchangeDate:String): Observable<Response<StepConvertRes>> {
            val reqBaseModel = ReqBaseModel()
            reqBaseModel.head = CommonHead(8016)
            val bodyMap = mutableMapOf<String,Any>()
            bodyMap["exchangeDate"] = exchangeDate
            reqBaseModel.body = bodyMap

            // Uses the same stepConvert service call as getStepConvert, so the reply is also
            // parsed as StepConvertRes. Only the head code and the exchangeDate body differ, and
            // the date string is passed through without formatting.
            return RetrofitProvider.getDefaultService().stepConvert(body = reqBaseModel)
        }

        //步数兑换记录
        fun getStepConvertRecord(): Observable<Response<StepConvertRecordRes>> {
            val reqBaseModel = ReqBaseModel()
            reqBaseModel.head = CommonHead(8015)
            return RetrofitProvider.getDefaultService().stepConvertRecord(body = reqBaseModel)
        }

        //个人中心模块信息
        fun getMyTab(): Observable<Response<MyTabResult>> {
            val reqBaseModel = ReqBaseModel()
            reqBaseModel.head = CommonHead(8006)
            return RetrofitProvider.getDefaultService().myTab(body = reqBaseModel)
        }

        //查看他人个人中心模块
        fun getUserTab(userCode:String): Observable<Response<MyTabResult>> {
            val reqBaseModel = ReqBaseModel()
            reqBaseModel.head = CommonHead(8019)
            val bodyMap = mutableMapOf<String,Any>()
            bodyMap["userCode"]=userCode
            reqBaseModel.body = bodyMap
            // Shares the myTab service call and MyTabResult type with getMyTab; the head code and
            // the userCode body are what set the two requests apart.
            return RetrofitProvider.getDefaultService().myTab(body = reqBaseModel)
        }
        //个人中心内容模块
        fun getModuleContent(moduleCode:String?,moduleContentCode:String?): Observable<Response<BaseModel>> {
            val reqBaseModel = ReqBaseModel()
            reqBaseModel.head = CommonHead(8007)
            val bodyMap = mutableMapOf<String,Any>()
            // Nulls are sent as empty strings, so both keys are always present in the body.
            bodyMap["moduleCode"] = moduleCode ?: ""
            bodyMap["moduleContentCode"] = moduleContentCode ?: ""
            reqBaseModel.body = bodyMap
            return RetrofitProvider.getDefaultService().baseModel(body = reqBaseModel)
        }
        /**获取用户信息**/
        fun getUserInfo(): Observable<Response<UserResult>> {
            val reqBaseModel = ReqBaseModel()
            reqBaseModel.head = CommonHead(8004)
            return RetrofitProvider.getDefaultService().userInfo(body = reqBaseModel)
        }

        /**获取首页广告信息**/
        fun getHomeAdsInfo(): Observable<Response<HomeAdsInfoResult>> {
            val reqBaseModel = ReqBaseModel()
            reqBaseModel.head = CommonHead(8012)
            return RetrofitProvider.getDefaultService().homeAds(body = reqBaseModel)
        }


        /**获取活动广场**/
        fun getHallData(): Observable<Response<HallDataRes>> {
            val reqBaseModel = ReqBaseModel()
            reqBaseModel.head = CommonHead(8005)
            return RetrofitProvider.getDefaultService().hallData(body = reqBaseModel)
        }


        /**签到接口**/
        fun checkIn(params:CheckInInParam?): Observable<Response<CheckInSuccessResult>> {
            val reqBaseModel = ReqBaseModel()
            reqBaseModel.head = CommonHead(8010)
            // With null params the body is never assigned and stays at whatever ReqBaseModel
            // defaults to; getCheckInIndexInfo follows the same pattern.
            if (params != null) reqBaseModel.body = params
            return RetrofitProvider.getDefaultService().checkInSuccess(body = reqBaseModel)
        }
        /**获取签到情绪列表**/
        fun getCheckInEmotionList(): Observable<Response<CheckInEmotionListResult>> {
            val reqBaseModel = ReqBaseModel()
            reqBaseModel.head = CommonHead(8009)
            return RetrofitProvider.getDefaultService().checkInEmotionList(body = reqBaseModel)
        }

        /**获取签到详情数据**/
        fun getCheckInIndexInfo(params:CheckInIndexInfoParam?): Observable<Response<CheckInIndexInfoResult>>{
            val reqBaseModel = ReqBaseModel()
            reqBaseModel.head = CommonHead(8008)
            if (params != null)reqBaseModel.body = params
            return RetrofitProvider.getDefaultService().checkInIndexInfo(body = reqBaseModel)
        }


        /**检测更新**/
        fun checkAppUpdate(): Observable<Response<UpdateAppModelResult>> {
            val reqBaseModel = ReqBaseModel()
            reqBaseModel.head = CommonHead(8001)
            return RetrofitProvider.getDefaultService().updateAppModel(body = reqBaseModel)
        }

        /**更新显示状态**/
        fun updateShowStatus(code:String, show:String): Observable<Response<BaseModel>> {
            val reqBaseModel = ReqBaseModel()
            reqBaseModel.head = CommonHead(8018)
            val bodyMap = mutableMapOf<String,Any>()
            // Both values are sent as the caller's strings, without conversion.
            bodyMap["code"]=code
            bodyMap["show"]=show
            reqBaseModel.body = bodyMap
            return RetrofitProvider.getDefaultService().baseModel(body = reqBaseModel)
        }

        /**填昵称**/
        fun updateNickname(nickname:String): Observable<Response<BaseModel>> {
            val reqBaseModel = ReqBaseModel()
            reqBaseModel.head = CommonHead(8013)
            val bodyMap = mutableMapOf<String,Any>()
            // The nickname goes out exactly as given; the reply is parsed only as a BaseModel.
            bodyMap["nickname"]=nickname
            reqBaseModel.body = bodyMap
            return RetrofitProvider.getDefaultService().baseModel(body = reqBaseModel)
        }



        /** 上传单张图片 */
        fun uploadImageResult(filePath: String, urlPath: String): Observable<Response<CommonUploadResult<CommonUploadFileInfo>>> {
            val file = File(filePath)
            // The part is named "file" and carries the file's own name. The host comes from
            // ServerUrls.fileUrl(), urlPath is handed to the service as the target path, and the
            // reply is parsed as CommonUploadResult of CommonUploadFileInfo.
            val imgBody = RequestBody.create("image/*".toMediaType(), file)
            val body = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.name, imgBody)
                .build()
            return RetrofitProvider.getService(ServerUrls.fileUrl()).uploadMultipart(buildAuthHeaders(), urlPath, body)
        }

        /** 上传字符串图片 */
        fun uploadStringImage(filePath: String, urlPath: String): Observable<Response<CommonUploadStrRes>> {
            val file = File(filePath)
            val imgBody = RequestBody.create("image/*".toMediaType(), file)
            val body = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.name, imgBody)
                .build()
            // Same multipart shape as uploadImageResult, but sent to ServerUrls.imageUrl() through
            // uploadImage, whose reply type is CommonUploadStrRes.
            return RetrofitProvider.getService(ServerUrls.imageUrl()).uploadImage(buildAuthHeaders(), urlPath, body)
        }

        /** 上传PDF文件 */
        fun uploadPdf(filePath: String, urlPath: String): Observable<Response<CommonUploadResult<CommonUploadFileInfo>>> {
            val file = File(filePath)
            // Differs from uploadImageResult only in declaring the part as application/pdf; the
            // host, service call and reply type are the same.
            val fileBody = RequestBody.create("application/pdf".toMediaType(), file)
            val body = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.name, fileBody)
                .build()
            return RetrofitProvider.getService(ServerUrls.fileUrl()).uploadMultipart(buildAuthHeaders(), urlPath, body)
        }
         /** 上传通用文件（含额外表单字段） */
        fun uploadFileWithParams(filePath: String, urlPath: String, params: List<Pair<String, String>>? = null): Observable<Response<CommonUploadResult<CommonUploadFileInfo>>> {
            val file = File(filePath)
            val requestBody = RequestBody.create("multipart/form-data".toMediaType(), file)
            val builder = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.name, requestBody)
            // Extra fields are added after the file part, in list order. Repeated keys each become
            // their own part, and a null or empty list adds nothing beyond the file.
            params?.forEach { (key, value) -> builder.addFormDataPart(key, value) }
            return RetrofitProvider.getService(ServerUrls.fileUrl()).uploadMultipart(buildAuthHeaders(), urlPath, builder.build())
        }
    }

    private class StringComparator : Comparator<String> {
        override fun compare(str1: String, str2: String): Int {
            return str1.compareTo(str2)
        }
    }
}
