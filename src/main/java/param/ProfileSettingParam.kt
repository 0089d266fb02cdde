package param

/** Body of op 7055: the profile text and whether others may see my follows and fans. Unset fields stay as they are. */
class ProfileSettingParam {
    var userDesc: String? = null
    var showFollow: String? = null
    var showFans: String? = null
}
