package cn.com.peldaro.home.android.mine

import android.os.Bundle
import cn.com.peldaro.home.android.mine.fragment.HomePageMyFragment
import cn.com.peldaro.home.android.mine.fragment.HomePageOtherFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.tool.common.base.BaseActivity
import com.tool.common.user.UserManager

/**
 * A user's home page. My own page (no user_id, or mine) is the editable one; someone else's page,
 * or mine with preview_homepage, shows it as others see it.
 */
@Route(path = "/HomePageActivity/service")
class HomePageActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        val userId = intent.getStringExtra(USER_ID)
        val mine = userId.isNullOrEmpty() || userId == UserManager.get().getUserId()
        val preview = intent.getBooleanExtra(PREVIEW_HOMEPAGE, false)
        val fragment = if (mine && !preview) HomePageMyFragment() else HomePageOtherFragment()
        fragment.arguments = Bundle().apply {
            putString(USER_ID, if (userId.isNullOrEmpty()) UserManager.get().getUserId() else userId)
            putBoolean(PREVIEW_HOMEPAGE, preview)
        }
        supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commit()
    }

    companion object {
        const val USER_ID = "user_id"
        const val PREVIEW_HOMEPAGE = "preview_homepage"
    }
}
