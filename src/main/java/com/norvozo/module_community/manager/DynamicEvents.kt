package com.norvozo.module_community.manager

import trends.DraftChangeInfo
import trends.DynamicChangeInfo

/** EventBus events the detail page posts when it closes, for lists that show the same dynamic. */
class DynamicEvents {
    /** The dynamic's privacy changed. */
    class DynamicIdChanged(val info: DynamicChangeInfo)

    /** The dynamic's collect state changed. */
    class DraftChanged(val info: DraftChangeInfo)
}
