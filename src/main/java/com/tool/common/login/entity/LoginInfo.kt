package com.tool.common.login.entity

import com.tool.common.entity.response.BaseModel
import com.tool.common.entity.response.LaunchModel
import com.tool.common.entity.response.ProguardKeep
import com.tool.common.user.entity.UserModel

/** What a login (op 8002) hands back: the tokens, the launch config and the user. */
class LoginInfo : ProguardKeep {
    var accessToken: String? = null
    var sdicToken: String? = null
    var amToken: String? = null
    var init_data: LaunchModel? = null
    var userInfo: UserModel? = null
}

class LoginResult : BaseModel() {
    var data: LoginInfo? = null
}
