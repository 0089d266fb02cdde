package com.tool.common.manager

/** Opens a typed or tapped link: a route path ("/X/service") natively, anything else in the H5 screen. */
class UrlManager {
    object Holder {
        @JvmStatic
        fun handleUrl(url: String?) {
            if (url.isNullOrEmpty()) return
            if (url.startsWith("/")) JumpManager.Link.open(url) else RouterManager.Link.openLink(url)
        }
    }
}
