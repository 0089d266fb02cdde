package com.norvozo.util_base_module.utils

import android.view.View

/**
 * A click listener that implementors write as onViewClick.
 */
interface OnViewClickListener : View.OnClickListener {
    fun onViewClick(view: View?)

    override fun onClick(v: View?) = onViewClick(v)
}
