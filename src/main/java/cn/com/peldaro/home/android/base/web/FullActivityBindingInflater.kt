/*
 * Inflates the full-screen H5 page layout binding through reflection and sets its root as the
 * activity's content view. It returns the binding when called as a no-argument function.
 */
package cn.com.peldaro.home.android.base.web

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import cn.com.peldaro.home.android.databinding.ActivityCommonH5FullBinding

class FullActivityBindingInflater(private val activity: Activity) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        val layoutInflater = activity.layoutInflater
        // Looks up the static inflate(LayoutInflater) method; if it is missing, a
        // NoSuchMethodException is thrown.
        val method = ActivityCommonH5FullBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
        // The receiver is null because inflate is static.
        return (method.invoke(null, layoutInflater) as ActivityCommonH5FullBinding).also {
            activity.setContentView(it.root)
        }
    }

}
