package com.tool.common.entity.response

import ads.AdItem
import model.DraftItem

class HomeAdsInfoResult : BaseModel() {
    var data: HomeAdsInfo? = null

    class HomeAdsInfo : ProguardKeep {
        var items: List<AdItem>? = null
    }
}

/** A user's home page (op 7047): one page of the user's dynamics. */
class HomePageRes : BaseModel() {
    var data: HomePageData? = null

    class HomePageData : ProguardKeep {
        var dynamicList: DynamicPage? = null
    }

    class DynamicPage : ProguardKeep {
        var list: MutableList<DraftItem>? = null
    }
}

/** Base info (op 8017): nothing reads its data yet. */
class MyBaseInfoRes : BaseModel() {
    var data: Map<String, Any?>? = null
}
