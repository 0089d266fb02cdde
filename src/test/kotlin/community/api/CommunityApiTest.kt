/*
 * Exercises CommunityApi calls in order, with each test signed in first. A comment published on
 * the first recommended post must come back in the comment list with meLike 1 once it is liked,
 * and a followed user must appear in the follow list.
 */
package community.api

import org.junit.Rule
import cn.com.peldaro.home.android.signIn
import cn.com.peldaro.home.android.FreshServer
import com.norvozo.module_community.entity.param.CommentParam
import com.norvozo.module_community.entity.param.ReqCommentListParam
import com.tool.common.entity.param.FollowListParam
import com.tool.common.net.handleResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import param.DynamicListParam
import param.NetRequestParam

/** The community calls against the stand-in server, signed in through the login API. */
@RunWith(RobolectricTestRunner::class)
class CommunityApiTest {
    @get:Rule val fresh = FreshServer()

    @Before
    fun setUp() = signIn()

    @Test
    fun commentOnARecommendedPostIsListedWithMyLike() {
        // blockingFirst waits for the first emission; each !! fails the test if a body, data or
        // list is null.
        val post = CommunityApi.getRecommendListByType(DynamicListParam(), 2).blockingFirst().body()!!.data!!.first()
        val published = CommunityApi.publishComment(CommentParam().apply { trendsId = post.trendsId; content = "写得好" }).blockingFirst()
        assertTrue(published.handleResponse())
        // The new comment's id, taken from the publish response, is the target of the like and
        // finds the comment in the list below.
        val id = published.body()!!.data!!.commentsId!!
        assertTrue(CommunityApi.likeComment(id).blockingFirst().handleResponse())

        val list = CommunityApi.getCommentList(ReqCommentListParam().apply { trendsId = post.trendsId }).blockingFirst().body()!!.data!!.list!!
        val comment = list.first { it.commentsId == id }
        assertEquals("写得好", comment.content)
        assertEquals(1, comment.meLike)
    }

    @Test
    fun followedUserIsInMyFollowList() {
        val follow = CommunityApi.postNetRequest(NetRequestParam().apply { userId = "u2"; type = "follow" }).blockingFirst()
        assertTrue(follow.handleResponse())
        val follows = CommunityApi.getFollowList(FollowListParam(), "").blockingFirst().body()!!.data!!
        assertTrue(follows.any { it.userId == "u2" })
    }
}
