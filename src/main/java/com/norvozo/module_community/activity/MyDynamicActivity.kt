/*
 * Shows a CommunityListFragment under a title inside the shared list layout, passing source 5, the
 * current user's id and the collect flag as arguments. Subclasses change only pageTitle and
 * isCollect, and onCreate reads both, so an override decides both the title and which list the
 * fragment is asked for. The fragment is added only on a fresh launch.
 */
package com.norvozo.module_community.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvozo.module_community.R
import com.norvozo.module_community.fragment.CommunityListFragment
import com.tool.common.base.BaseActivity
import com.tool.common.ui.widget.CommonTitleView
import com.tool.common.user.UserManager
import com.tool.common.util.optional.ValueConsumer

/** The signed-in user's own dynamics: the community list with FROM_SOURCE 5 for the user's id. */
@Route(path = "/MyDynamicActivity/service")
open class MyDynamicActivity : BaseActivity() {

    /**
     * Open so a subclass can swap in its own title; it is read once, in onCreate.
     */
    protected open val pageTitle = "我的动态"
    protected open val isCollect = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.community_activity_dynamic_list)
        findViewById<CommonTitleView>(R.id.commonTitleView).apply {
            setTitleText(pageTitle)
            leftIconClickAction = ValueConsumer { finish() }
        }
        if (savedInstanceState == null) {
            val args = Bundle().apply {
                putInt("FROM_SOURCE", 5)
                // Taken from UserManager when the fragment is first created; the fragment keeps
                // this value in its arguments.
                putString("USER_ID", UserManager.getInstance().userId)
                putBoolean("IS_COLLECT", isCollect)
            }
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_container, CommunityListFragment.newInstance(args)).commit()
        }
    }
}
