package state

import com.norvozo.module_community.entity.result.SearchUserResult

/** One page of searched users: loadType is the page asked for (1 = refresh). */
class ListLoadResult(val loadType: Int, val isSuccess: Boolean, val data: SearchUserResult.SearchUserList?)
