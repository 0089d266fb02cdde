/*
 * Keeps launch configuration in a single shared instance, caching the last LaunchModel in memory
 * and persisting it to the default pickle under one key. requestLaunchModel fetches the model and
 * stores it through saveLaunchModel. getLaunchModel prefers the memory copy and falls back to the
 * stored one. The other accessors derive update info, cookie domains and the login message from
 * the model, while createLoginPageData builds fixed default text that does not depend on any
 * model.
 */
package com.tool.common.manager

import com.tool.common.entity.response.LaunchModel
import com.tool.common.entity.response.LaunchModelResult
import com.tool.common.entity.response.LoginPageData
import com.tool.common.entity.response.ProtocolForDialog
import com.tool.common.entity.response.UpdateAppModel
import com.tool.common.net.NetApi
import com.tool.common.net.applySchedulers
import com.tool.common.net.handleResponse
import com.tool.common.net.toErrorResponse
import com.tool.common.storage.config.Pickles
import com.tool.common.util.optional.ValueConsumer
import callback.Action

class LaunchManager private constructor() {

    /**
     * Set only by saveLaunchModel, and null until a non-null model is saved in this process.
     */
    private var launchModel: LaunchModel? = null

    /**
     * 构建默认的登录页协议数据
     */
    fun createLoginPageData(): LoginPageData {
        val data = LoginPageData()
        data.login_protocol =
            "已阅读并同意<a target='_blank' href='https://www.app.example/doc/info?channel_alias=User_Service'>《示例生活用户服务协议》</a>和<a target='_blank' href='https://www.app.example/doc/info?channel_alias=Privacy_Policy'>《隐私政策》</a>"
        data.service_msg =
            "<p>服务热线：<a href='tel:010-12345678'>010-12345678</a> | 工作日 9:00-11:30 13:15-17:30</p><p>京公网安备00000000000000号</p>"
        data.verification_code_tips =
            "1.请确认手机号是否填写正确\n2.可选择使用账号密码登录\n3.如上所述仍不能解决您的问题，请拨打示例生活服务热线12345678，工作时间9:00-11:30，13:15-17:30"

        val protocolDialog = ProtocolForDialog()
        protocolDialog.title = "登录需同意协议"
        protocolDialog.content =
            "为保障您的合法权益，请您阅读并同意 <a target='_blank' href='https://www.app.example/doc/info?channel_alias=User_Service'>《示例生活用户服务协议》</a>和<a target='_blank' href='https://www.app.example/doc/info?channel_alias=Privacy_Policy'>《隐私政策》</a>"
        data.login_protocol_bottom = protocolDialog

        return data
    }

    /**
     * 转为应用升级实体类
     */
    fun toUpdateAppModel(): UpdateAppModel? {
        // This reads only the in-memory field, not the pickle, so it returns null until a model
        // has been saved in this process.
        if (launchModel == null) return null
        val updateAppModel = UpdateAppModel()
        updateAppModel.update = launchModel?.update
        updateAppModel.update_msg = launchModel?.update_msg
        updateAppModel.update_url = launchModel?.update_url
        updateAppModel.update_file_md5 = launchModel?.update_file_md5
        return updateAppModel
    }

    /**
     * 获取LaunchModel
     * 优先返回内存中的最新LaunchModel，其次返回pickle中的版本
     */
    fun getLaunchModel(): LaunchModel? {
        return launchModel ?: Pickles.getDefaultPickle().get(LAUNCHER_MODEL_KEY, LaunchModel::class.java)
    }

    /**
     * 获取域名信息
     */
    fun getRegisterCookieDomains(): MutableList<String> {
        // A null or empty list yields the default domain alone. An empty list that comes from the
        // model is filled in place rather than copied.
        val registerCookieDomains = getLaunchModel()?.register_cookie_domains ?: mutableListOf()
        if (registerCookieDomains.isNullOrEmpty()) {
            registerCookieDomains.add("domain.example")
        }
        return registerCookieDomains
    }

    /**
     * 请求启动模块数据
     */
    fun requestLaunchModel(action: Action? = null) {
        NetApi.getLaunchModel()
            .applySchedulers()
            .onErrorReturn { it.toErrorResponse() }
            .doOnNext {
                // When handleResponse rejects a response, saving and the callback are both
                // skipped. Network errors reach this point as error responses from onErrorReturn.
                if (!it.handleResponse(false)) return@doOnNext
                val body = (it.body() as LaunchModelResult?)
                saveLaunchModel(body?.data)
                // The callback still runs when the body or its data is null. In that case nothing
                // is saved and the earlier model is kept.
                action?.call()
            }
            .subscribe()
    }

    /**
     * 保存LaunchModel到内存和pickle
     */
    fun saveLaunchModel(launchModel: LaunchModel?) {
        // A null model is ignored, which leaves both the memory copy and the stored copy
        // unchanged.
        if (launchModel == null) return
        this.launchModel = launchModel
        Pickles.getDefaultPickle().put(LAUNCHER_MODEL_KEY, launchModel)
    }


    fun provideMessage(action: ValueConsumer<LoginPageData>) {
        // The consumer is called synchronously and receives null when no model is in memory or
        // stored.
        action.accept(getLaunchModel()?.msg)
    }

    companion object {
        private const val LAUNCHER_MODEL_KEY = "launcher_model"

        /**
         * 获取单例实例
         */
        val instance: LaunchManager = SingletonHolder.singleton
    }

    private object SingletonHolder {
        /**
         * LaunchManager唯一持有实例
         */
        val singleton = LaunchManager()
    }
}
