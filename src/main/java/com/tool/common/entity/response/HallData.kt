/*
 * Holds the hall screen's answer as a tree: HallDataRes wraps HallData, whose modules each hold a
 * list of HallContent entries. Modules and entries both carry a clickType and clickUrl pair, the
 * same pair AppRouter.MessageRouter.openPage takes.
 */
package com.tool.common.entity.response

/** Hall modules (op 8005). */
class HallData : ProguardKeep {
    var msgNum: Int? = null
    var modules: List<HallModule>? = null
}

class HallModule : ProguardKeep {
    var moduleBizType: String? = null
    var moduleCode: String? = null
    var moduleName: String? = null
    var moduleIcon: String? = null
    var hasMore: Boolean? = null
    var clickUrl: String? = null
    var clickType: String? = null
    var contents: List<HallContent>? = null
}

class HallContent : ProguardKeep {
    var moduleContentCode: String? = null
    var title: String? = null
    var icon: String? = null
    var clickUrl: String? = null
    var clickType: String? = null
}

class HallDataRes : BaseModel() {
    var data: HallData? = null
}
