/*
 * Maps the mine tab's answer: MyTabResult wraps one MyTabData. MyTabData groups the profile in
 * PersonalInfo and holds the honor wall, balances, extra entries and community counts as lists of
 * small item classes. All fields are nullable with no defaults, so a section the answer leaves out
 * reads as null, not as an empty list.
 */
package com.tool.common.entity.response

/** The "mine" tab (ops 8006 / 8019). */
class MyTabData : ProguardKeep {
    var personalInfo: PersonalInfo? = null
    var myStep: Int? = null
    var honorWall: List<HonorItem>? = null
    var integralBalance: List<BalanceItem>? = null
    /**
     * Unlike the other lists, this one is mutable, so entries can be added or removed after
     * parsing.
     */
    var otherList: MutableList<LongItem>? = null
    var communityData: List<CommunityDataCell>? = null
    /** Someone else's page (op 8019): 1 followed by me, 0 or 2 (after an unfollow) not. */
    var followStatus: Int? = null

    class PersonalInfo : ProguardKeep {
        var avatar: String? = null
        var name: String? = null
        var nickName: String? = null
        var organization: String? = null
        /** The profile text (op 7055). */
        var desc: String? = null
    }
}

class MyTabResult : BaseModel() {
    var data: MyTabData? = null
}

class HonorItem : ProguardKeep {
    var name: String? = null
    var level: String? = null
    var icon: String? = null
    var textColorList: List<String>? = null
}

class BalanceItem : ProguardKeep {
    var name: String? = null
    var integral: String? = null
    var balance: String? = null
}

class LongItem : ProguardKeep {
    var name: String? = null
    var icon: String? = null
    var clickType: String? = null
    var clickUrl: String? = null
}

class CommunityDataCell : ProguardKeep {
    var dataId: String? = null
    var name: String? = null
    var count: Long? = null
    var canShowList: Boolean? = null
}
