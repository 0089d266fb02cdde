package cn.com.peldaro.home.android.base.web

/** Bridge parameter of sdicHomeApp_weChatPay: the signed WeChat Pay order. */
class WxPayInfo {
    var sign: String? = null
    var prepayId: String? = null
    var nonceStr: String? = null
    var partnerId: String? = null
    var `package`: String? = null
    var timeStamp: Long? = null
}
