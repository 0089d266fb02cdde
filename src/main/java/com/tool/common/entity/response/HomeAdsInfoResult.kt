package com.tool.common.entity.response

import ads.AdItem

class HomeAdsInfoResult : BaseModel() {
    var data: HomeAdsInfo? = null

    class HomeAdsInfo : ProguardKeep {
        var items: List<AdItem>? = null
    }
}

/** Home page (op 7047) and base info (op 8017): nothing reads their data yet. */
class HomePageRes : BaseModel() {
    var data: Map<String, Any?>? = null
}

class MyBaseInfoRes : BaseModel() {
    var data: Map<String, Any?>? = null
}
