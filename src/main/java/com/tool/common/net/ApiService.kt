/*
 * Declares the Retrofit calls of the common module. Each JSON operation posts a ReqBaseModel to
 * "/api" with an encrypt header, and the operations are told apart here only by the type their
 * answer is parsed into. The file uploads instead post a multipart body to a URL the caller gives,
 * and upload puts a raw body. Every call returns an RxJava Observable of a Retrofit Response, so
 * the caller reads the HTTP status and the body itself.
 */
package com.tool.common.net

import com.tool.common.checkin.entity.CheckInEmotionListResult
import com.tool.common.checkin.entity.CheckInIndexInfoResult
import com.tool.common.checkin.entity.CheckInSuccessResult
import com.tool.common.checkin.entity.StepConvertRecordRes
import com.tool.common.checkin.entity.StepConvertRes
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
import com.tool.common.user.entity.UserResult
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

/**
 * The common server calls. Every operation is a POST to "/api"; the head number of the body picks
 * it, so one method serves every operation that answers with the same type.
 */
interface ApiService {

    /**
     * Kotlin callers may leave out encrypt, which is then sent as "1"; Java callers must pass it.
     * The same holds for every "/api" method below.
     */
    @POST("/api")
    fun launchModel(@Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel): Observable<Response<LaunchModelResult>>

    @POST("/api")
    fun homePage(@Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel): Observable<Response<HomePageRes>>

    @POST("/api")
    fun myBaseInfo(@Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel): Observable<Response<MyBaseInfoRes>>

    /**
     * stepConvert and stepConvertRecord are separate methods only because their answers parse into
     * different types.
     */
    @POST("/api")
    fun stepConvert(@Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel): Observable<Response<StepConvertRes>>

    @POST("/api")
    fun stepConvertRecord(@Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel): Observable<Response<StepConvertRecordRes>>

    @POST("/api")
    fun myTab(@Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel): Observable<Response<MyTabResult>>

    /**
     * For operations whose answer is read only as the plain BaseModel, whatever operation the body
     * names.
     */
    @POST("/api")
    fun baseModel(@Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel): Observable<Response<BaseModel>>

    @POST("/api")
    fun userInfo(@Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel): Observable<Response<UserResult>>

    @POST("/api")
    fun homeAds(@Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel): Observable<Response<HomeAdsInfoResult>>

    @POST("/api")
    fun hallData(@Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel): Observable<Response<HallDataRes>>

    /**
     * The three check-in methods each exist because each answer parses into its own check-in type.
     */
    @POST("/api")
    fun checkInSuccess(@Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel): Observable<Response<CheckInSuccessResult>>

    @POST("/api")
    fun checkInEmotionList(@Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel): Observable<Response<CheckInEmotionListResult>>

    @POST("/api")
    fun checkInIndexInfo(@Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel): Observable<Response<CheckInIndexInfoResult>>

    @POST("/api")
    fun updateAppModel(@Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel): Observable<Response<UpdateAppModelResult>>

    @POST
    fun uploadMultipart(@HeaderMap headers: Map<String, String>, @Url url: String, @Body body: MultipartBody): Observable<Response<CommonUploadResult<CommonUploadFileInfo>>>

    /**
     * Same shape as uploadMultipart, but the answer parses into CommonUploadStrRes.
     */
    @POST
    fun uploadImage(@HeaderMap headers: Map<String, String>, @Url url: String, @Body body: MultipartBody): Observable<Response<CommonUploadStrRes>>

    /** Puts a file to a signed upload URL (community media). */
    @PUT
    fun upload(@Url url: String, @Body body: RequestBody): Observable<Response<Any>>
}
