package cn.com.peldaro.home.android.mine

import cn.com.peldaro.home.android.mine.view.FollowClassifyTabView.ClassifyTab
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * The follows (tab 1) and fans (tab 2) of the user user_id, as NavigationManager.Social.openFollowList
 * opens them; a list whose show flag is 0 is left out.
 */
@Route(path = "/UserFollowActivity/service")
class UserFollowActivity : MyFollowActivity() {

    override val classifyList: List<ClassifyTab> by lazy {
        listOfNotNull(
            ClassifyTab(1).takeIf { intent.getIntExtra("show_follow", 1) != 0 },
            ClassifyTab(2).takeIf { intent.getIntExtra("show_fans", 1) != 0 })
    }

    override fun initViews() {
        tabPagerAdapter.userId = intent.getStringExtra("user_id")
        super.initViews()
    }
}
