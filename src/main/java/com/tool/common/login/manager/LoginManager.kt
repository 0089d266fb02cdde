package com.tool.common.login.manager

import com.tool.common.login.entity.LoginInfo
import com.tool.common.user.PersistentModelHolder

/** The signed-in session (tokens, launch config, user), kept in the user pickle store. */
class LoginManager private constructor() : PersistentModelHolder<LoginInfo>() {
    override val key: String = "login_info"
    override val tag: String = "LoginManager"

    val loginInfo: LoginInfo?
        get() = loadModel(LoginInfo::class.java)

    fun saveLoginInfo(info: LoginInfo?) = saveModel(info)

    fun clearLogin() = clearModel()

    companion object {
        private val INSTANCE = LoginManager()

        @JvmStatic
        fun getInstance(): LoginManager = INSTANCE
    }
}
