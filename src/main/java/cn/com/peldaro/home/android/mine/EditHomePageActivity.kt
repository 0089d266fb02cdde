package cn.com.peldaro.home.android.mine

import android.os.Bundle
import cn.com.peldaro.home.android.mine.fragment.EditHomePageFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.tool.common.base.BaseActivity

/** Edits my home page: avatar, nickname, profile text, and a preview as others see it. */
@Route(path = "/EditHomePageActivity/service")
class EditHomePageActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, EditHomePageFragment()).commit()
        }
    }
}
