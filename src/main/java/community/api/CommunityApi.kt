/*
 * Builds every community request the same way: a ReqBaseModel envelope whose head is a CommonHead
 * made from a fixed numeric code and whose body is the caller's parameter object. The envelope
 * then goes to a Retrofit service method, and the function returns that method's RxJava Observable
 * of the raw Retrofit Response. None of these functions subscribes, so the caller owns
 * subscription, threading and error handling. Most calls go through CommunityService from
 * getService2, but postProfileSetting and postNetRequest use RetrofitProvider's default service.
 * Many functions share one service method and differ only in head code and body; for example,
 * eight of them post through postAction. Nothing is stored between calls.
 */
package community.api

import com.norvozo.module_community.entity.param.CommentParam
import com.norvozo.module_community.entity.param.DraftListParam
import com.norvozo.module_community.entity.param.ReplyCommentParam
import com.norvozo.module_community.entity.param.ReqCommentListParam
import com.norvozo.module_community.entity.param.ReqCommentReplyListParam
import com.norvozo.module_community.entity.param.ReqDelCommentParam
import com.norvozo.module_community.entity.param.ReqDynamicReportParam
import com.norvozo.module_community.entity.param.ReqTopCommentParam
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
import com.tool.common.entity.param.CommonHead
import com.tool.common.entity.param.DynamicPublishParam
import com.tool.common.entity.param.FollowListParam
import com.tool.common.entity.param.ReqBaseModel
import com.tool.common.entity.param.UploadInfoRes
import com.tool.common.entity.param.UploadParam
import com.tool.common.entity.response.BaseModel
import com.tool.common.entity.response.DynamicDoingsResult
import com.tool.common.entity.response.DynamicRecommendListResult
import com.tool.common.entity.response.FollowListResult
import com.tool.common.entity.response.ReqDoingsDynamicParam
import com.tool.common.entity.response.TopicListResult
import com.tool.common.entity.response.TopicSearchResult
import com.tool.common.net.RetrofitProvider
import io.reactivex.Observable
import param.CommunityHomeParam
import param.DynamicActionParam
import param.DynamicDetailParam
import param.DynamicListParam
import param.DynamicOperateParam
import param.DynamicPageParam
import param.DynamicStateParam
import param.DynamicTopListParam
import param.DynamicTopListTabsParam
import param.DynamicTopicDetailParam
import param.FocusDynamicParam
import param.LikeParam
import param.NetRequestParam
import param.OptionalWrapper
import param.OrgnizationDynamicParam
import param.PinTopParam
import param.ProfileSettingParam
import param.SearchUserParam
import param.TopicListParam
import param.TopicSearchParam
import retrofit2.Response

/**
 * Has no instance members; every entry point lives in the companion object, so callers use
 * CommunityApi.someCall(...) without creating an instance.
 */
class CommunityApi {
    companion object {

        /**
         * Keeps no service reference; every API function below asks RetrofitProvider.createService
         * again each time it builds a request.
         */
        private fun getService2() = RetrofitProvider.createService(CommunityService::class.java)

        /**
         * Shows the pattern most functions here follow: create a fresh envelope, set the head from
         * a fixed code, attach the parameter unchanged as body, and return the service call's
         * Observable untouched.
         */
        fun getDynamicTopList(param: DynamicTopListParam): Observable<Response<DynamicTopListResult>> {
            val base = ReqBaseModel()
            base.head = CommonHead(7075)
            base.body = param
            return getService2().getDynamicTopList(base)
        }

        /**
         * Uses its own service method and head code 7074, next to 7075 used by getDynamicTopList;
         * the two differ in param and result types.
         */
        fun getDynamicTopListTabs(param: DynamicTopListTabsParam): Observable<Response<DynamicTopListTabsResult>> {
            val base = ReqBaseModel()
            base.head = CommonHead(7074)
            base.body = param
            return getService2().getDynamicTopListTabs(base)
        }


        /**
         * Returns TopicListResult from the common entity package rather than a community result
         * type.
         */
        fun getTopicList(param: TopicListParam): Observable<Response<TopicListResult>> {
            val base = ReqBaseModel()
            base.head = CommonHead(7003)
            base.body = param
            return getService2().getTopicList(base)

        }

        /**
         * Sends an UploadParam and returns UploadInfoRes; this function does no uploading itself
         * and only returns what the service replies.
         */
        fun getUploadInfo(param: UploadParam): Observable<Response<UploadInfoRes>> {
            val base = ReqBaseModel()
            base.head = CommonHead(7001)
            base.body = param
            return getService2().getUploadInfo(base)

        }


        /**
         * Sets only the head; no body is assigned, so the envelope goes out with whatever body
         * ReqBaseModel starts with.
         */
        fun getPersonProfileUserDesc(): Observable<Response<PersonProfileUserDescResult>> {
            val base = ReqBaseModel()
            base.head = CommonHead(7056)
            return getService2().getPersonProfileUserDesc(base)
        }

        /**
         * Takes an OptionalWrapper as body as-is; nothing here inspects or unwraps it.
         */
        fun getVideoDynamicDetailList(param: OptionalWrapper): Observable<Response<VideoDynamicDetailListResult>> {
            val base = ReqBaseModel()
            base.head = CommonHead(7023)
            base.body = param
            return getService2().getVideoDynamicDetailList(base)
        }

        /**
         * Builds the LikeParam itself, so callers pass only an id; it shares head code 7009 with
         * likeReply and likeTarget but posts through postAction.
         */
        fun likeComment(likeId: String): Observable<Response<BaseModel>> {
            val param = LikeParam()
            param.id = likeId
            param.type = "COMMENTS"
            val base = ReqBaseModel()
            base.head = CommonHead(7009)
            base.body = param
            return getService2().postAction(base)
        }

        //点赞评论回复
        fun likeReply(replyId: String): Observable<Response<BaseModel>> {
            // Same as likeComment except for the type string; both go to postAction with head
            // 7009.
            val param = LikeParam()
            param.id = replyId
            // The type field is the only difference from likeComment's request body.
            param.type = "REPLY"
            val base = ReqBaseModel()
            base.head = CommonHead(7009)
            base.body = param
            return getService2().postAction(base)
        }


        /**
         * Returns a typed DynamicPinTopResult through its own service method, unlike topComment,
         * which gets only a BaseModel from postAction.
         */
        fun getDynamicPinTop(param: PinTopParam): Observable<Response<DynamicPinTopResult>> {
            val base = ReqBaseModel()
            base.head = CommonHead(7036)
            base.body = param
            return getService2().getDynamicPinTop(base)
        }

        /**
         * 发布动态  7004
         */
        fun publishDynamic(param: DynamicPublishParam): Observable<Response<PublishDynamicResult>> {
            // Shares the publishDynamic service method and DynamicPublishParam with
            // publishDynamicDraft and publishDynamicArticle; only the head code (7004, 7033, 7069)
            // differs.
            val base = ReqBaseModel()
            base.head = CommonHead(7004)
            base.body = param
            return getService2().publishDynamic(base)
        }

        /**
         * Goes through the generic postAction method, so the caller receives only a BaseModel and
         * no report-specific fields.
         */
        fun reportDynamic(param: ReqDynamicReportParam): Observable<Response<BaseModel>> {
            val base = ReqBaseModel()
            base.head = CommonHead(7010)
            base.body = param
            return getService2().postAction(base)
        }


        /**
         * Calls the same getDraftList service method and takes the same DraftListParam as
         * getDraftList below; the two differ only in head code, 7045 here and 7044 there.
         */
        fun getDraftRecommendList(param: DraftListParam): Observable<Response<DynamicRecommendListResult>> {
            val base = ReqBaseModel()
            base.head = CommonHead(7045)
            base.body = param
            return getService2().getDraftList(base)
        }


        /**
         * Returns DynamicRecommendListResult, the same result type used by the recommend and focus
         * feeds.
         */
        fun getDraftList(param: DraftListParam): Observable<Response<DynamicRecommendListResult>> {
            val base = ReqBaseModel()
            base.head = CommonHead(7044)
            base.body = param
            return getService2().getDraftList(base)
        }

        /**
         * The parameter and result types come from the common response package, not from the
         * community entities.
         */
        fun getDoingsDynamic(param: ReqDoingsDynamicParam): Observable<Response<DynamicDoingsResult>> {
            val base = ReqBaseModel()
            base.head = CommonHead(7035)
            base.body = param
            return getService2().getDoingsDynamic(base)
        }

        /**
         * Bypasses CommunityService and posts through RetrofitProvider's default service, passing
         * the envelope by the named argument body.
         */
        fun postProfileSetting(param: ProfileSettingParam): Observable<Response<BaseModel>> {
            val base = ReqBaseModel()
            base.head = CommonHead(7055)
            base.body = param
            return RetrofitProvider.getDefaultService().baseModel(body = base)
        }

        /**
         * Like postProfileSetting, uses the default service's baseModel method, here with head
         * code 7048.
         */
        fun postNetRequest(param: NetRequestParam): Observable<Response<BaseModel>> {
            val base = ReqBaseModel()
            base.head = CommonHead(7048)
            base.body = param
            return RetrofitProvider.getDefaultService().baseModel(body = base)
        }

        /**
         * 获取关注/粉丝列表
         */
        fun getFollowList(param: FollowListParam,type: String): Observable<Response<FollowListResult>> {
            // The head code comes from the type string instead of being fixed like in the other
            // functions.
            val base = ReqBaseModel()
            val head = CommonHead.Companion

            // Matching is exact, case-sensitive string equality; for example "user_fans" gives
            // 7053 and "my_fans" gives 7050, while any other value, including a misspelling,
            // silently falls back to 7049.
            val header = when (type) {
                "my_friend" -> 7051
                "user_follow" -> 7052
                "user_fans" -> 7053

                "my_fans" -> 7050
                else -> 7049
            }

            base.head = CommonHead(header)
            base.body = param
            return getService2().getFollowList(base)
        }

        /**
         * 保存文章草稿  7037
         */
        fun saveArticleDraft(param: DynamicPublishParam): Observable<Response<SaveArticleDraftResult>> {
            // Uses its own saveArticleDraft service method and result type, whereas the other
            // DynamicPublishParam calls share publishDynamic.
            val base = ReqBaseModel()
            base.head = CommonHead(7037)
            base.body = param
            return getService2().saveArticleDraft(base)
        }

        /**
         * Sends a DynamicActionParam under head 7019 through a dedicated service method and
         * returns only a BaseModel.
         */
        fun dynamicAction(param: DynamicActionParam): Observable<Response<BaseModel>> {
            val base = ReqBaseModel()
            base.head = CommonHead(7019)
            base.body = param
            return getService2().dynamicAction(base)
        }

        /**
         * 置顶、取消置顶
         */
        fun topComment(param: ReqTopCommentParam): Observable<Response<BaseModel>> {
            // Posts through postAction, so the caller learns only success or failure from the
            // BaseModel.
            val base = ReqBaseModel()
            base.head = CommonHead(7017)
            base.body = param
            return getService2().postAction(base)
        }

        // 搜索话题
        fun searchTopic(param: TopicSearchParam): Observable<Response<TopicSearchResult>> {
            // Returns TopicSearchResult from the common response package.
            val base = ReqBaseModel()
            base.head = CommonHead(7042)
            base.body = param
            return getService2().searchTopic(base)
        }

        /**
         * Unlike likeComment and likeReply, the caller fills the whole LikeParam, including its
         * type, and the request goes through the likeTarget service method rather than postAction,
         * though the head code is the same 7009.
         */
        fun likeTarget(param: LikeParam): Observable<Response<BaseModel>> {
            val base = ReqBaseModel()
            base.head = CommonHead(7009)
            base.body = param
            return getService2().likeTarget(base)
        }

        /**
         * Sends a DynamicStateParam under head 7008 and returns only a BaseModel.
         */
        fun updateDynamicState(param: DynamicStateParam): Observable<Response<BaseModel>> {
            val base = ReqBaseModel()
            base.head = CommonHead(7008)
            base.body = param
            return getService2().updateDynamicState(base)
        }


        /**
         * Shares the publishComment service method and CommentResult type with publishReply; the
         * head code, 7014 here and 7020 there, and the param class differ.
         */
        fun publishComment(param: CommentParam): Observable<Response<CommentResult>> {
            val base = ReqBaseModel()
            base.head = CommonHead(7014)
            base.body = param
            return getService2().publishComment(base)

        }

        /**
         * getReplyList reuses this same getCommentList service method and result type under head
         * 7022.
         */
        fun getCommentList(param: ReqCommentListParam): Observable<Response<CommentListResult>> {
            val base = ReqBaseModel()
            base.head = CommonHead(7015)
            base.body = param
            return getService2().getCommentList(base)
        }

        /**
         * 发布回复
         */
        fun publishReply(param: ReplyCommentParam): Observable<Response<CommentResult>> {
            // Sends a ReplyCommentParam through the service method used for comments, so replies
            // come back parsed as CommentResult.
            val base = ReqBaseModel()
            base.head = CommonHead(7020)
            base.body = param
            return getService2().publishComment(base)

        }

        /**
         * Reply lists come back as CommentListResult, the same type as top-level comment lists.
         */
        fun getReplyList(param: ReqCommentReplyListParam): Observable<Response<CommentListResult>> {
            val base = ReqBaseModel()
            base.head = CommonHead(7022)
            base.body = param
            return getService2().getCommentList(base)

        }

        /**
         * Posts the ReqDelCommentParam through postAction under head 7016.
         */
        fun deleteComment(param: ReqDelCommentParam): Observable<Response<BaseModel>> {
            val base = ReqBaseModel()
            base.head = CommonHead(7016)
            base.body = param
            return getService2().postAction(base)
        }

        /**
         * Needs only an id, so the body is a one-entry map keyed replyId instead of a param class.
         */
        fun deleteReply(replyId: String): Observable<Response<BaseModel>> {
            val base = ReqBaseModel()
            base.head = CommonHead(7021)
            base.body = mapOf("replyId" to replyId)
            return getService2().postAction(base)
        }


        /**
         * 动态操作  7006
         */
        fun operateDynamic(param: DynamicOperateParam): Observable<Response<BaseModel>> {
            // Sends a DynamicOperateParam under head 7006 through the operateDynamic service
            // method.
            val base = ReqBaseModel()
            base.head = CommonHead(7006)
            base.body = param
            return getService2().operateDynamic(base)
        }


        /**
         * The page result is typed only as BaseModel, so callers get no page-specific fields from
         * this signature.
         */
        fun queryDynamicPage(params: DynamicPageParam): Observable<Response<BaseModel>> {
            val base = ReqBaseModel()
            base.head = CommonHead(7039)
            base.body = params
            return getService2().queryDynamicPage(base)
        }


        /**
         * 动态草稿 7033
         */
        fun publishDynamicDraft(param: DynamicPublishParam): Observable<Response<PublishDynamicResult>> {
            // Same service method and param type as publishDynamic; head 7033 is the only
            // difference.
            val base = ReqBaseModel()
            base.head = CommonHead(7033)
            base.body = param
            return getService2().publishDynamic(base)
        }

        /**
         * 提交文章草稿 7069
         */
        fun publishDynamicArticle(param: DynamicPublishParam): Observable<Response<PublishDynamicResult>> {
            // Also goes through publishDynamic, with head 7069 and the same DynamicPublishParam.
            val base = ReqBaseModel()
            base.head = CommonHead(7069)
            base.body = param
            return getService2().publishDynamic(base)
        }

        // 关注企业
        fun followCompany(companyId: String): Observable<Response<BaseModel>> {
            // The body map uses the snake_case key company_id, unlike the replyId key in
            // deleteReply.
            val base = ReqBaseModel()
            base.head = CommonHead(8299)
            base.body = mapOf("company_id" to companyId)
            return getService2().postAction(base)
        }

        // 取消关注企业
        fun unfollowCompany(companyId: String): Observable<Response<BaseModel>> {
            // Same body shape as followCompany; only the head code, 8600 instead of 8299, differs.
            val base = ReqBaseModel()
            base.head = CommonHead(8600)
            base.body = mapOf("company_id" to companyId)
            return getService2().postAction(base)
        }

        /**
         * 社区首页动态列表
         */
        fun getCommunityHomeDynamicList(param: CommunityHomeParam): Observable<Response<CommunityHomeDynamicListResult>> {
            // Sends a CommunityHomeParam under head 7067 and returns
            // CommunityHomeDynamicListResult.
            val base = ReqBaseModel()
            base.head = CommonHead(7067)
            base.body = param
            return getService2().getCommunityHomeDynamicList(base)
        }

        /**
         * 动态详情
         */
        fun getDynamicDetail(param: DynamicDetailParam): Observable<Response<DynamicDetailResult>> {
            // getDynamicDetailV2 shares this service method, param and result type; only the head
            // code differs, 7005 here.
            val base = ReqBaseModel()
            base.head = CommonHead(7005)
            base.body = param
            return getService2().getDynamicDetail(base)
        }


        /**
         * 动态详情 改版
         */
        fun getDynamicDetailV2(param: DynamicDetailParam): Observable<Response<DynamicDetailResult>> {
            // Identical to getDynamicDetail apart from head code 7068.
            val base = ReqBaseModel()
            base.head = CommonHead(7068)
            base.body = param
            return getService2().getDynamicDetail(base)
        }

        /**
         * 获取当前草稿数量 7046
         */
        fun getDynamicDraftNum(): Observable<Response<DynamicDraftNumResult>> {
            // Like getPersonProfileUserDesc, sends a head with no body assigned.
            val base = ReqBaseModel()
            base.head = CommonHead(7046)
            return getService2().getDynamicDraftNum(base)
        }

        /**
         * 根据不同的列表类型获取动态列表
         */
        fun getRecommendListByType(param: DynamicListParam, fromSource: Int): Observable<Response<DynamicRecommendListResult>> {
            // The head code depends on fromSource: 2 gives 7011, 5 gives 7012, 7 gives 7026 and 8
            // gives 7054. Any other value, such as 3, leaves base.head unset, yet the request is
            // still built and sent with ReqBaseModel's initial head.
            val base = ReqBaseModel()

            // 根据不同的列表类型设置不同的接口号
            when (fromSource) {
                2 -> {
                    base.head = CommonHead(7011)
                }

                7 -> {
                    base.head = CommonHead(7026)
                }

                5 -> {
                    base.head = CommonHead(7012)
                }

                8 -> {
                    base.head = CommonHead(7054)
                }

                // 其他类型不设置接口号
                else -> {
                }
            }

            // The body is attached whichever branch ran, so every fromSource value reaches
            // getRecommendList.
            base.body = param
            return getService2().getRecommendList(base)
        }

        /**
         * 获取关注流动态列表
         */
        fun getFocusDynamicList(param: FocusDynamicParam): Observable<Response<DynamicRecommendListResult>> {
            // Returns the same DynamicRecommendListResult as getRecommendListByType, but through
            // its own service method and a fixed head 7032.
            val base = ReqBaseModel()
            base.head = CommonHead(7032)
            base.body = param
            return getService2().getFocusDynamicList(base)
        }


        /**
         * 获取动态话题集列表
         */
        fun getDynamicTopicCollectionList(param: DynamicListParam): Observable<Response<DynamicTopicCollectionListResult>> {
            // Takes the same DynamicListParam as getRecommendListByType but always uses head 7025
            // and its own result type.
            val base = ReqBaseModel()
            base.head = CommonHead(7025)
            base.body = param
            return getService2().getDynamicTopicCollectionList(base)
        }

        /**
         * 获取动态话题集详情
         */
        fun getDynamicTopicDetail(param: DynamicTopicDetailParam): Observable<Response<DynamicTopicDetailResult>> {
            // Sends a DynamicTopicDetailParam under head 7024 and returns
            // DynamicTopicDetailResult.
            val base = ReqBaseModel()
            base.head = CommonHead(7024)
            base.body = param
            return getService2().getDynamicTopicDetail(base)
        }

        fun getOrgnizationDynamicList(param: OrgnizationDynamicParam): Observable<Response<OrgnizationDynamicListResult>> {
            // Sends an OrgnizationDynamicParam under head 7040 through a dedicated service method.
            val base = ReqBaseModel()
            base.head = CommonHead(7040)
            base.body = param
            return getService2().getOrgnizationDynamicList(base)
        }

        // 搜索用户
        fun searchUser(param: SearchUserParam): Observable<Response<SearchUserResult>> {
            // Sends a SearchUserParam under head 7031 and returns SearchUserResult.
            val base = ReqBaseModel()
            base.head = CommonHead(7031)
            base.body = param
            return getService2().searchUser(base)
        }

        /**
         * 获取频道列表
         */
        fun getChannelList(): Observable<Response<ChannelListResult>> {
            // Sends only a head; no body is assigned, so the envelope carries ReqBaseModel's
            // initial body.
            val base = ReqBaseModel()
            base.head = CommonHead(7034)
            return getService2().getChannelList(base)
        }
    }
}
