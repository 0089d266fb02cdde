/*
 * Mutable holder with no logic. Ids and names start as null, flags as false and followType as
 * null, so readers must allow for null names and a null followType.
 */
package entity

import com.tool.common.entity.response.ProguardKeep

/** A user or company in search results (op 7031); followType 1 followed, 2 mutual, 3 follows you. */
class UserItem : ProguardKeep {
    var userId: String? = null
    var homeId: String? = null
    var companyId: String? = null
    var isCompany: Boolean = false
    var name: String? = null
    var nickname: String? = null
    var showName: String? = null
    var avatar: String? = null
    var isOfficial: Boolean = false
    var officialName: String? = null
    var authorInfo: String? = null
    var isVip: Boolean = false
    var isBlogger: Boolean = false
    var isFollowed: Boolean = false
    /**
     * Nullable Int, so compare it with == 1 rather than unboxing it.
     */
    var followType: Int? = null
    var isMore: Boolean = false
    var isNavigable: Boolean = false
}
