/*
 * Declares two POST calls to the same /api path that differ only in the response type they parse,
 * BaseModel or LoginResult. The encrypt header defaults to "1", so callers pass just the body by
 * name.
 */
package app.user

import com.tool.common.entity.param.ReqBaseModel
import com.tool.common.entity.response.BaseModel
import com.tool.common.login.entity.LoginResult
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface UserService {

    @POST("/api")
    fun reqBaseRes(
            @Header("encrypt") encrypt: String = "1",
            @Body body: ReqBaseModel
    ): Observable<Response<BaseModel>>

    @POST("/api")
    fun loginWithPassword(
            @Header("encrypt") encrypt: String = "1",
            @Body body: ReqBaseModel
    ): Observable<Response<LoginResult>>
}
