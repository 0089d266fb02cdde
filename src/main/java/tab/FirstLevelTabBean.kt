package tab

import java.io.Serializable

/** A first-level community tab of the launch config (LaunchModel.community_tab_list). */
class FirstLevelTabBean : Serializable {
    var tabCode: String? = null
    var tabName: String? = null
    var icon: String? = null
    var items: ArrayList<CommunityTabBean>? = null

    /** The same list as [items], under the name the child tab page reads. */
    var children: ArrayList<CommunityTabBean>?
        get() = items
        set(value) { items = value }
}
