/*
 * Keeps a process-wide Application reference and resolves ViewModels through the BaseApplication's
 * own provider, not a fragment's or activity's store. initAppContext must run before appContext is
 * read.
 */
package app.util

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.tool.common.base.BaseApplication
import java.util.Objects

/**
 * Reading this before initAppContext throws UninitializedPropertyAccessException.
 */
lateinit var appContext: Application

fun initAppContext(context: Application) {
    appContext = context
}

inline fun <reified VM : ViewModel> Fragment.fragmentViewModel(): VM {
    // requireActivity throws if the fragment is detached. If the application is not a
    // BaseApplication, the as? cast yields null and requireNonNull throws NullPointerException
    // with this message.
    val application = (requireActivity().application as? BaseApplication)
        .let { Objects.requireNonNull<BaseApplication>(it, "Application does not inherit from BaseApplication") }
    val viewModelProvider = application.getViewModelProvider()
    // The lookup is keyed by the VM class only.
    return viewModelProvider[VM::class.java]
}

inline fun <reified VM : ViewModel> FragmentActivity.activityViewModel(): VM {
    val application = (this.application as? BaseApplication)
        .let { Objects.requireNonNull<BaseApplication>(it, "Application does not inherit from BaseApplication") }
    val viewModelProvider = application.getViewModelProvider()
    return viewModelProvider[VM::class.java]
}

inline fun <reified VM : ViewModel> BaseApplication.appViewModel(): VM {
    val viewModelProvider = this.getViewModelProvider()
    return viewModelProvider[VM::class.java]
}
