/*
 * Builds the network-error view. Each setter stores its value in a NetworkErrorDialogConfig and
 * passes it on to PlaceholderBase. apply() replays the stored values onto a layout that
 * setErrorType has just inflated.
 */
package app.ui.placeholder

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.dialog.NetworkErrorDialogConfig
import com.norvozo.ui_base_module.R

class ErrorPlaceholder(private val context: Context?, private val parent: ViewGroup?) :
    PlaceholderBase() {

    private val bean = NetworkErrorDialogConfig()

    public override fun getBean(): NetworkErrorDialogConfig? {
        return bean
    }

    override fun setBackgroundColor(color: Int): PlaceholderBase? {
        bean.backgroundColor = color
        return super.setBackgroundColor(color)
    }

    /**
     * The subtitle is stored in the button-title field, so apply() passes getBtnTitle back into
     * setSubtitle.
     */
    override fun setSubtitle(subtitle: String?): PlaceholderBase? {
        bean.setBtnTitle(subtitle)
        return super.setSubtitle(subtitle)
    }

    override fun setImageResId(resId: Int): PlaceholderBase? {
        bean.setImageResId(resId)
        return super.setImageResId(resId)
    }

    override fun setRetryListener(listener: View.OnClickListener?): PlaceholderBase? {
        bean.setListener(listener)
        return super.setRetryListener(listener)
    }

    override fun setTitle(title: String?): PlaceholderBase? {
        bean.setTitle(title)
        return super.setTitle(title)
    }



    fun getContext(): Context? {
        return context
    }

    fun getParent(): ViewGroup? {
        return parent
    }

    /**
     * setErrorType runs first so that the later setters and the click listener target the newly
     * inflated layout; empty strings and an image id of 0 are skipped.
     */
    fun apply() {
        setErrorType(bean.getType())

        val title = bean.getTitle()
        if (!TextUtils.isEmpty(title)) {
            setTitle(title)
        }

        if (!TextUtils.isEmpty(bean.getBtnTitle())) {
            setSubtitle(bean.getBtnTitle())
        }

        if (bean.getImageResId() != 0) {
            setImageResId(bean.getImageResId())
        }

        // Binds the listener to tv_empty_refresh in the error layout. getView() is dereferenced
        // with !!, so this requires setErrorType to have produced a view.
        if (bean.getListener() != null) {
            getView()!!.findViewById<TextView>(R.id.tv_empty_refresh)
                .setOnClickListener(bean.getListener())
        }

        // Only a colour that is set and non-zero overrides the layout background.
        val bg = bean.backgroundColor
        if (bg != null ){
            if (bg != 0 && getView() != null) {
                bean.backgroundColor?.let {
                    getView()!!.setBackgroundColor(it)
                }
            }
        }

    }


    /**
     * ERROR_NETWORK is the only type; it inflates state_error_layout into parent without attaching
     * it.
     */
    fun setErrorType(type: ErrorType): PlaceholderBase? {
        bean.setType(type)

        when (type) {
            ErrorType.ERROR_NETWORK -> setView(
                LayoutInflater.from(context)
                    .inflate(R.layout.state_error_layout, parent, false)
            )
        }
        return this
    }

    enum class ErrorType {
        ERROR_NETWORK
    }
}
