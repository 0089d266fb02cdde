package com.tool.common.net

import com.norvozo.util_base_module.utils.AppContext
import com.tool.common.R

/**
 * Where the server lives. The setting "wh.server.url" (a system property, e.g. for runs and tests on
 * this machine) wins over R.string.server_base_url; every other address is built on that base.
 */
object ServerUrls {
    @JvmStatic
    val baseUrl: String
        get() = System.getProperty("wh.server.url") ?: AppContext.getString2(R.string.server_base_url)

    /** Base of the multipart file uploads (FileUploader, uploadPdf). */
    @JvmStatic
    fun fileUrl(): String = baseUrl + "file/"

    /** Base of the image uploads (avatar). */
    @JvmStatic
    fun imageUrl(): String = baseUrl + "image/"

    /** Path of an upload under fileUrl() or imageUrl(). */
    @JvmStatic
    fun getUploadUrl(): String = "upload"

    @JvmStatic
    fun userAgreementUrl(): String = baseUrl + "h5/user-agreement"

    @JvmStatic
    fun privacyPolicyUrl(): String = baseUrl + "h5/privacy-policy"

    @JvmStatic
    fun captchaPageUrl(): String = baseUrl + "h5/captcha"
}
