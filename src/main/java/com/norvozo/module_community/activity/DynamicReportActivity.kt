package com.norvozo.module_community.activity

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.norvozo.module_community.fragment.DynamicReportClassifyFragment
import com.tool.common.base.BaseActivity

/** Reports the dynamic "dynamic_id": pick a reason, fill the form, see the thanks page. */
class DynamicReportActivity : BaseActivity() {

    val dynamicId: String? get() = intent.getStringExtra("dynamic_id")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = CONTAINER_ID })
        if (savedInstanceState == null) show(DynamicReportClassifyFragment(), false)
    }

    fun show(fragment: Fragment, addToBack: Boolean = true) {
        val tx = supportFragmentManager.beginTransaction().replace(CONTAINER_ID, fragment)
        if (addToBack) tx.addToBackStack(null)
        tx.commit()
    }

    companion object {
        private const val CONTAINER_ID = 0x7f0b7001
    }
}
