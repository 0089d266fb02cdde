package com.norvozo.module_community.manager

/** Events about posts (trends) sent over EventBus. */
class TrendsManager {
    /** A post was saved in the editor; an H5 page that asked for the edit is told its id. */
    class TrendsEvent(val trendsId: String?)
}
