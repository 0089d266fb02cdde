/*
 * Holds the settings for an error-state view that has a button: an error type, a title, a button
 * title, an image resource and a click listener, each behind an unchecked getter and setter pair.
 * Like the empty-state config, it subclasses EmptyState, but its type starts as ERROR_NETWORK.
 */
package app.dialog

import android.view.View
import app.ui.placeholder.ErrorPlaceholder.ErrorType

/**
 * 带按钮的错误状态配置
 */
class NetworkErrorDialogConfig : EmptyState() {

    private var type = ErrorType.ERROR_NETWORK
    private var title: String? = null
    private var btnTitle: String? = null
    private var imageResId = 0
    private var listener: View.OnClickListener? = null


    fun getBtnTitle(): String? {
        return btnTitle
    }

    fun getImageResId(): Int {
        return imageResId
    }

    fun getListener(): View.OnClickListener? {
        return listener
    }

    fun getTitle(): String? {
        return title
    }

    fun getType(): ErrorType {
        return type
    }

    fun setBtnTitle(btnTitle: String?) {
        this.btnTitle = btnTitle
    }

    fun setImageResId(imageResId: Int) {
        this.imageResId = imageResId
    }

    fun setListener(onClickListener: View.OnClickListener?) {
        this.listener = onClickListener
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    fun setType(type: ErrorType) {
        this.type = type
    }
}
