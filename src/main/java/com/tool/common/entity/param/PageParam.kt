package com.tool.common.entity.param

/** Extras of a numbered page; fromDynamic: opened from a dynamic's action menu. */
class PageParam {
    var fromDynamic: Boolean = false
}
