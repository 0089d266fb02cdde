package com.tool.common.manager

/** Shared EventBus events of the common layer. */
object CommonManager {
    /** Asks open lists to load their data again. */
    class RefreshEvent
}
