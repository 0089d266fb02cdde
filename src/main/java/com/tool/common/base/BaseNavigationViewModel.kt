/*
 * Fragment navigation helpers in a view model. addFragment pushes a fragment onto the back stack
 * under its tag with custom animations, and popBackStack either pops that stack or, at the last
 * entry, finishes the activity and runs a callback.
 */
package com.tool.common.base

import android.app.Application
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.norvozo.util_base_module.utils.ActivityUtils
import com.tool.common.R
import callback.Action

open class BaseNavigationViewModel(application: Application) : BaseViewModel(application) {

    fun addFragment(
        fragmentManager: FragmentManager,
        @IdRes containerViewId: Int,
        fragment: Fragment,
        tag: String
    ) {
        fragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.nav_enter, R.anim.nav_exit, R.anim.nav_pop_enter, R.anim.nav_pop_exit)
            .add(containerViewId, fragment, tag)
            .addToBackStack(tag)
            .commitAllowingStateLoss()
    }

    fun popBackStack(
        activity: FragmentActivity,
        whenStackIsEmptyClose: Boolean? = true,
        action: Action? = null
    ) {
        // With a count of 1 the else branch runs, so the last entry is never popped here.
        if (activity.supportFragmentManager.backStackEntryCount > 1) {
            activity.supportFragmentManager.popBackStackImmediate()
        } else {
            // A null flag is treated like false and leaves the activity open.
            if (whenStackIsEmptyClose == true) {
                ActivityUtils.finish2(activity)
            }
            // Runs whether or not the activity was finished.
            action?.call()
        }
    }

}
