/*
 * Declares Retrofit calls that all POST to the same path with a ReqBaseModel body and an "encrypt"
 * header defaulting to "1"; they differ only in the type the reply is parsed into. At the HTTP
 * level, two methods sent the same body produce the same request, so the body alone decides the
 * operation. Each returns Retrofit's cold Observable, which sends a request for each subscription
 * and none before one.
 */
package community.api

import com.norvozo.module_community.entity.result.ChannelListResult
import com.norvozo.module_community.entity.result.CommentListResult
import com.norvozo.module_community.entity.result.CommentResult
import com.norvozo.module_community.entity.result.CommunityHomeDynamicListResult
import com.norvozo.module_community.entity.result.DynamicDetailResult
import com.norvozo.module_community.entity.result.DynamicDraftNumResult
import com.norvozo.module_community.entity.result.DynamicPinTopResult
import com.norvozo.module_community.entity.result.DynamicTopListResult
import com.norvozo.module_community.entity.result.DynamicTopListTabsResult
import com.norvozo.module_community.entity.result.DynamicTopicCollectionListResult
import com.norvozo.module_community.entity.result.DynamicTopicDetailResult
import com.norvozo.module_community.entity.result.OrgnizationDynamicListResult
import com.norvozo.module_community.entity.result.PersonProfileUserDescResult
import com.norvozo.module_community.entity.result.PublishDynamicResult
import com.norvozo.module_community.entity.result.SaveArticleDraftResult
import com.norvozo.module_community.entity.result.SearchUserResult
import com.norvozo.module_community.entity.result.VideoDynamicDetailListResult
import com.tool.common.entity.param.UploadInfoRes
import com.tool.common.entity.response.BaseModel
import com.tool.common.entity.response.DynamicDoingsResult
import com.tool.common.entity.response.DynamicRecommendListResult
import com.tool.common.entity.response.FollowListResult
import com.tool.common.entity.response.TopicListResult
import com.tool.common.entity.response.TopicSearchResult
import com.tool.common.entity.param.ReqBaseModel
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** The community calls: each a POST to "/api" whose head number picks the operation (see CommunityApi). */
interface CommunityService {

    /**
     * The default "1" applies only to Kotlin callers that omit encrypt. Java callers see the full
     * signature and must pass the header value themselves.
     */
    @POST("/api")
    fun getDynamicTopList(@Body body: ReqBaseModel, @Header("encrypt") encrypt: String = "1"): Observable<Response<DynamicTopListResult>>

    @POST("/api")
    fun getDynamicTopListTabs(@Body body: ReqBaseModel, @Header("encrypt") encrypt: String = "1"): Observable<Response<DynamicTopListTabsResult>>

    /**
     * Because the type is Response<…>, an HTTP error status arrives as a normal emission with
     * isSuccessful false. Only transport failures and body parse errors reach onError.
     */
    @POST("/api")
    fun getTopicList(@Body body: ReqBaseModel, @Header("encrypt") encrypt: String = "1"): Observable<Response<TopicListResult>>

    /**
     * The reply is parsed into UploadInfoRes, a type from the common param package rather than a
     * community result class.
     */
    @POST("/api")
    fun getUploadInfo(@Body body: ReqBaseModel, @Header("encrypt") encrypt: String = "1"): Observable<Response<UploadInfoRes>>

    @POST("/api")
    fun getPersonProfileUserDesc(@Body body: ReqBaseModel, @Header("encrypt") encrypt: String = "1"): Observable<Response<PersonProfileUserDescResult>>

    @POST("/api")
    fun getVideoDynamicDetailList(@Body body: ReqBaseModel, @Header("encrypt") encrypt: String = "1"): Observable<Response<VideoDynamicDetailListResult>>

    /**
     * Parsed only as BaseModel. dynamicAction, likeTarget, updateDynamicState, operateDynamic and
     * queryDynamicPage share this reply type, so code handling one of their replies handles them
     * all.
     */
    @POST("/api")
    fun postAction(@Body body: ReqBaseModel, @Header("encrypt") encrypt: String = "1"): Observable<Response<BaseModel>>

    @POST("/api")
    fun getDynamicPinTop(@Body body: ReqBaseModel, @Header("encrypt") encrypt: String = "1"): Observable<Response<DynamicPinTopResult>>

    @POST("/api")
    fun publishDynamic(@Body body: ReqBaseModel, @Header("encrypt") encrypt: String = "1"): Observable<Response<PublishDynamicResult>>

    /**
     * getDraftList, getRecommendList and getFocusDynamicList all parse into
     * DynamicRecommendListResult, so one reader of that type serves all three lists.
     */
    @POST("/api")
    fun getDraftList(@Body body: ReqBaseModel, @Header("encrypt") encrypt: String = "1"): Observable<Response<DynamicRecommendListResult>>

    @POST("/api")
    fun getDoingsDynamic(@Body body: ReqBaseModel, @Header("encrypt") encrypt: String = "1"): Observable<Response<DynamicDoingsResult>>

    @POST("/api")
    fun getFollowList(@Body body: ReqBaseModel, @Header("encrypt") encrypt: String = "1"): Observable<Response<FollowListResult>>

    @POST("/api")
    fun saveArticleDraft(@Body body: ReqBaseModel, @Header("encrypt") encrypt: String = "1"): Observable<Response<SaveArticleDraftResult>>

    /**
     * Same signature and reply type as postAction; which server operation runs depends only on
     * what the caller puts in the body.
     */
    @POST("/api")
    fun dynamicAction(@Body body: ReqBaseModel, @Header("encrypt") encrypt: String = "1"): Observable<Response<BaseModel>>

    @POST("/api")
    fun searchTopic(@Body body: ReqBaseModel, @Header("encrypt") encrypt: String = "1"): Observable<Response<TopicSearchResult>>

    @POST("/api")
    fun likeTarget(@Body body: ReqBaseModel, @Header("encrypt") encrypt: String = "1"): Observable<Response<BaseModel>>

    /**
     * Another BaseModel call: the caller learns only what BaseModel carries, so any state change
     * must be reflected locally by the caller.
     */
    @POST("/api")
    fun updateDynamicState(@Body body: ReqBaseModel, @Header("encrypt") encrypt: String = "1"): Observable<Response<BaseModel>>

    @POST("/api")
    fun publishComment(@Body body: ReqBaseModel, @Header("encrypt") encrypt: String = "1"): Observable<Response<CommentResult>>

    @POST("/api")
    fun getCommentList(@Body body: ReqBaseModel, @Header("encrypt") encrypt: String = "1"): Observable<Response<CommentListResult>>

    @POST("/api")
    fun operateDynamic(@Body body: ReqBaseModel, @Header("encrypt") encrypt: String = "1"): Observable<Response<BaseModel>>

    /**
     * Despite returning a page-like name, its reply is read as BaseModel, the same as the action
     * calls above.
     */
    @POST("/api")
    fun queryDynamicPage(@Body body: ReqBaseModel, @Header("encrypt") encrypt: String = "1"): Observable<Response<BaseModel>>

    @POST("/api")
    fun getCommunityHomeDynamicList(@Body body: ReqBaseModel, @Header("encrypt") encrypt: String = "1"): Observable<Response<CommunityHomeDynamicListResult>>

    @POST("/api")
    fun getDynamicDetail(@Body body: ReqBaseModel, @Header("encrypt") encrypt: String = "1"): Observable<Response<DynamicDetailResult>>

    /**
     * Each of these calls has its own result class, so adding an operation means adding a method
     * with its reply type here.
     */
    @POST("/api")
    fun getDynamicDraftNum(@Body body: ReqBaseModel, @Header("encrypt") encrypt: String = "1"): Observable<Response<DynamicDraftNumResult>>

    @POST("/api")
    fun getRecommendList(@Body body: ReqBaseModel, @Header("encrypt") encrypt: String = "1"): Observable<Response<DynamicRecommendListResult>>

    @POST("/api")
    fun getFocusDynamicList(@Body body: ReqBaseModel, @Header("encrypt") encrypt: String = "1"): Observable<Response<DynamicRecommendListResult>>

    @POST("/api")
    fun getDynamicTopicCollectionList(@Body body: ReqBaseModel, @Header("encrypt") encrypt: String = "1"): Observable<Response<DynamicTopicCollectionListResult>>

    @POST("/api")
    fun getDynamicTopicDetail(@Body body: ReqBaseModel, @Header("encrypt") encrypt: String = "1"): Observable<Response<DynamicTopicDetailResult>>

    @POST("/api")
    fun getOrgnizationDynamicList(@Body body: ReqBaseModel, @Header("encrypt") encrypt: String = "1"): Observable<Response<OrgnizationDynamicListResult>>

    @POST("/api")
    fun searchUser(@Body body: ReqBaseModel, @Header("encrypt") encrypt: String = "1"): Observable<Response<SearchUserResult>>

    /**
     * Subscribing twice sends the request twice, so a caller that needs one request must share the
     * Observable or subscribe once.
     */
    @POST("/api")
    fun getChannelList(@Body body: ReqBaseModel, @Header("encrypt") encrypt: String = "1"): Observable<Response<ChannelListResult>>
}
