/*
 * Shows short centred toasts with a custom layout, keeping at most one of them live: each new
 * toast cancels the previous one tracked in lastToast, and a detach listener clears that reference
 * once its view leaves the window. Calls from threads without a Looper are posted to the main
 * thread.
 */
package com.tool.common.util

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import com.norvozo.util_base_module.utils.AppContext
import com.tool.common.R

object ToastUtil {

    private val MAIN_HANDLER: Handler = Handler(Looper.getMainLooper())

   private  var lastToast: Toast? = null

    private fun createToast(text: CharSequence): Toast {
        val toast = Toast(AppContext.getContext())
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.setDuration(Toast.LENGTH_SHORT)
        val view = LayoutInflater.from(AppContext.getContext()).inflate(R.layout.toast_developing_layout, null)
        view.findViewById<TextView>(R.id.tvContent).text = text
        toast.view = view
        lastToast?.cancel()
        lastToast = toast
        view.addOnAttachStateChangeListener(ToastDetachListener(toast))
        return toast
    }

    private fun postShowText(text: CharSequence) {
        createToast(text).show()
    }

    fun showById(@StringRes resId: Int) {
        showText(AppContext.getResources2().getText((resId)))
    }

    fun showText(text: CharSequence) {
        // Any thread with a Looper shows the toast directly; threads without one hop to the main
        // thread first.
        if (Looper.myLooper() != null) {
            postShowText(text)
        } else {
            MAIN_HANDLER.post { postShowText(text) }
        }
    }

    class ToastDetachListener(private val toast: Toast) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}

        override fun onViewDetachedFromWindow(v: View) {
            v.removeOnAttachStateChangeListener(this)

            // The identity check keeps a newer toast tracked when an older one detaches late.
            if (toast === lastToast) {
                lastToast = null
            }
        }
    }


}
