/*
 * Builds login and registration-code requests: each puts a numeric head code and a string map body
 * into a ReqBaseModel, then sends it through a UserService that RetrofitProvider creates anew on
 * every call. Both logins share code 8002 and the same service method, and differ only in the
 * credential field and the authMethod value.
 */
package app.user

import com.tool.common.entity.param.CommonHead
import com.tool.common.entity.param.ReqBaseModel
import com.tool.common.entity.response.BaseModel
import com.tool.common.login.entity.LoginResult
import com.tool.common.net.RetrofitProvider
import io.reactivex.Observable
import retrofit2.Response

class UserApi {
    companion object UserLoginApi {
        private fun userService(): UserService =
            RetrofitProvider.createService(UserService::class.java)

        /**
         *8002用户登录：密码认证
         */
        fun loginWithPassword(username: String, password: String): Observable<Response<LoginResult>> {
            val req = ReqBaseModel()
            req.head = CommonHead(8002)
            req.body = mapOf(
                "username" to username, "password" to password
                , "authMethod" to "UsernamePassword"
            )
            return userService().loginWithPassword(body = req)
        }
        fun loginWithPhoneCode(username: String, phoneCode: String): Observable<Response<LoginResult>> {
            val req = ReqBaseModel()
            req.head = CommonHead(8002)
            // Uses the same code 8002 as password login, but sends the phone code under checkCode
            // in place of password.
            req.body = mapOf(
                "username" to username, "checkCode" to phoneCode
                , "authMethod" to "UsernameSM"
            )
            return userService().loginWithPassword(body = req)
        }

        /**
         * 8003申请注册验证码
         */
        fun requestRegisterCode(username: String): Observable<Response<BaseModel>> {
            val req = ReqBaseModel()
            req.head = CommonHead(8003)
            // The username argument is sent under the mobile key.
            req.body = mapOf("mobile" to username)
            return userService().reqBaseRes(body = req)
        }

    }
}
