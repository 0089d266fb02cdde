package com.tool.common.manager

/** Handles a link tapped in a comment: it opens in the H5 screen. */
class TextClickManager {

    fun handle(text: String?) = RouterManager.Link.openLink(text)

    object Holder {
        @JvmField
        val instance = TextClickManager()
    }
}
