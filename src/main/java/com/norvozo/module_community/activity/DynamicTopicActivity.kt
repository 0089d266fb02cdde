/*
 * Hosts a DynamicTopicFragment in a FrameLayout built in code and passes on the "dynamic_topic_id"
 * extra as the fragment argument with the same key; the fragment is created only on a fresh
 * launch, so a restored one is kept.
 */
package com.norvozo.module_community.activity

import android.os.Bundle
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvozo.module_community.fragment.DynamicTopicFragment
import com.tool.common.base.BaseActivity

/** A topic's page (route /DynamicTopicActivity/service, "dynamic_topic_id"), opened from a dynamic's #topic. */
@Route(path = "/DynamicTopicActivity/service")
class DynamicTopicActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = CONTAINER_ID })
        if (savedInstanceState == null) {
            // An absent extra is passed on as null under the key.
            val args = Bundle().apply { putString("dynamic_topic_id", intent.getStringExtra("dynamic_topic_id")) }
            supportFragmentManager.beginTransaction().replace(CONTAINER_ID, DynamicTopicFragment.newInstance(args)).commit()
        }
    }

    companion object {
        private const val CONTAINER_ID = 0x7f0b7011
    }
}
