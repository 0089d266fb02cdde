package cn.com.peldaro.home.android.hall.adapter

import com.tool.common.entity.response.HallContent

/**
 * One row of the hall list. type: 1 top banner, 2 feature-centre cell, 3 middle banner, 5 section
 * title, 6 favourite cell, 7 assistance cell.
 */
class HallItem {
    var type: Int? = null
    var moduleCode: String? = null
    var contents: List<HallContent>? = null
    var contentItem: HallContent? = null
    var title: String? = null
    var title_icon: String? = null
    var hasMore: Boolean? = null
    var clickUrl: String? = null
    var clickType: String? = null
}
