package model

/** The post the bridge hands to the editor under TransientStore "DYNAMIC_DETAIL_DATA". */
class UserInfo {
    var data: DraftItem? = null
}
