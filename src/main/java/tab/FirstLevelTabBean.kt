package tab

import java.io.Serializable

/** A first-level community tab of the launch config (LaunchModel.community_tab_list). */
class FirstLevelTabBean : Serializable {
    var tabCode: String? = null
    var tabName: String? = null
    var icon: String? = null
    var children: ArrayList<CommunityTabBean>? = null

    /** The same list as [children], under the name the community home reads. */
    var items: ArrayList<CommunityTabBean>?
        get() = children
        set(value) { children = value }
}
