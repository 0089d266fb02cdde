/*
 * Runs the report steps inside the shared list layout by swapping fragments in fl_container
 * through show. The first step goes in without a back-stack entry, so back from it closes the
 * activity, and later steps are pushed so back returns one step. dynamicId is read from the intent
 * on each access.
 */
package com.norvozo.module_community.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.norvozo.module_community.R
import com.norvozo.module_community.fragment.DynamicReportClassifyFragment
import com.tool.common.base.BaseActivity
import com.tool.common.ui.widget.CommonTitleView
import com.tool.common.util.optional.ValueConsumer

/** Reports the dynamic "dynamic_id": pick a reason, fill the form, see the thanks page. */
class DynamicReportActivity : BaseActivity() {

    val dynamicId: String? get() = intent.getStringExtra("dynamic_id")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.community_activity_dynamic_list)
        findViewById<CommonTitleView>(R.id.commonTitleView).apply {
            setTitleText("举报")
            // Sends the arrow through the back dispatcher, so it pops a pushed step before it
            // closes the activity, just like system back.
            leftIconClickAction = ValueConsumer { onBackPressedDispatcher.onBackPressed() }
        }
        // Only on a fresh launch; after recreation the fragment manager restores the current step
        // and its back stack.
        if (savedInstanceState == null) show(DynamicReportClassifyFragment(), false)
    }

    /**
     * addToBack defaults to true; onCreate passes false for the first step so that back from it
     * finishes the activity.
     */
    fun show(fragment: Fragment, addToBack: Boolean = true) {
        val tx = supportFragmentManager.beginTransaction().replace(R.id.fl_container, fragment)
        if (addToBack) tx.addToBackStack(null)
        tx.commit()
    }
}
