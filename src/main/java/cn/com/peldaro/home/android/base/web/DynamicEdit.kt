package cn.com.peldaro.home.android.base.web

/** Bridge parameter of sdicHomeApp_editCommunityDetail: the post to edit and the page's callback. */
class DynamicEdit {
    var __callback__: String? = null
    var trendsId: String? = null
}
