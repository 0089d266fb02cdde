package com.tool.common.entity.param

/** Extras of a routed page: its title and where it was opened from. */
class NavigationParam {
    var title: String? = null
    var source: String? = null
}
