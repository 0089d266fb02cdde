package injector

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * Fits content drawn under a transparent status bar: pads it by the status bar's height.
 */
object ViewInjector {

    /** Pads the content of an @AutoLaunch activity; other activities are left as they are. */
    @JvmStatic
    fun inject(activity: Activity) {
        if (!activity.javaClass.isAnnotationPresent(AutoLaunch::class.java)) return
        val content = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) ?: return
        inject(content)
    }

    @JvmStatic
    fun inject(view: View) {
        view.setPadding(view.paddingLeft, getStatusBarHeight(view.context), view.paddingRight, view.paddingBottom)
    }

    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
