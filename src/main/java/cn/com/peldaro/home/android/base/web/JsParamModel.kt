package cn.com.peldaro.home.android.base.web

/** The JSON a page hands to a bridge method; each method reads the fields it needs. */
class JsParamModel {
    var fileUrl: String? = null
    var fileName: String? = null
    var __callback__: String? = null
    var url: String? = null
    var imid: String? = null
    var click_type: String? = null
    var click_url: String? = null
    var unread: Int? = null
}
