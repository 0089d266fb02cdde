package com.tool.common.entity.param

/** Extras of a routed page that may refresh what it opens and clear the screens above it. */
class RefreshParam {
    var needRefresh: Boolean = false
    var clearStack: Boolean = false
}
