/*
 * Maps the launch configuration answer: LaunchModelResult wraps one LaunchModel, whose msg field
 * holds the login-page texts as a LoginPageData rather than a plain message. LoginPageData nests a
 * ProtocolForDialog with the title and content of the bottom protocol. Every field starts as null,
 * so anything not filled in stays null.
 */
package com.tool.common.entity.response

/** Launch config (op 8000); also handed over at login as LoginInfo.init_data. */
class LaunchModel : ProguardKeep {
    var update: String? = null
    var update_msg: String? = null
    var update_url: String? = null
    var update_file_md5: String? = null
    var register_cookie_domains: MutableList<String>? = null
    var msg: LoginPageData? = null
    var service_tel: String? = null
    var message_url: String? = null
    var community_tab_list: MutableList<tab.FirstLevelTabBean>? = null
}

class LaunchModelResult : BaseModel() {
    var data: LaunchModel? = null
}

class LoginPageData : ProguardKeep {
    var login_protocol: String? = null
    var service_msg: String? = null
    var verification_code_tips: String? = null
    var login_protocol_bottom: ProtocolForDialog? = null
    var community_service_url: String? = null
    var community_service_title: String? = null
    var community_marquee: String? = null
    var community_dialog_msg: String? = null
}

class ProtocolForDialog : ProguardKeep {
    var title: String? = null
    var content: String? = null
}

/**
 * Has the same four update fields as LaunchModel, with the same names and types.
 */
class UpdateAppModel : ProguardKeep {
    var update: String? = null
    var update_msg: String? = null
    var update_url: String? = null
    var update_file_md5: String? = null
}

class UpdateAppModelResult : BaseModel() {
    var data: UpdateAppModel? = null
}
