/*
 * Holds the settings for an empty-state view that has a button: a type, an optional custom view,
 * button text, a title, an image resource, a click listener and a height. It subclasses
 * EmptyState, and each value is set and read through a plain getter and setter pair with no
 * checks.
 */
package app.dialog

import android.view.View
import app.ui.placeholder.EmptyPlaceholder.EmptyType

/**
 * 带按钮的空状态配置
 */
class ButtonDialogConfig : EmptyState() {

    // 自定义view
    private var customView: View? = null

    // 类型
    private var type: EmptyType = EmptyType.EMPTY_DEFAULT

    // 文本
    private var clickButtonText: String? = null

    // 图片
    private var imageResId: Int = 0


    private var listener: View.OnClickListener? = null

    fun getClickButtonText(): String? {
        return clickButtonText
    }

    fun getCustomView(): View? {
        return customView
    }

    fun getImageResId(): Int {
        return imageResId
    }

    fun getListener(): View.OnClickListener? {
        return listener
    }

    private var title: String? = null


    /**
     * Stays null until setHeight is called. Because setHeight takes a non-null Int, this class
     * cannot reset the height to null once it is set.
     */
    private var height:Int? = null

    fun getTitle(): String? {
        return title
    }

    fun getType(): EmptyType {
        return type
    }

    fun getHeight():Int?{
        return height
    }

    fun setClickButtonText(clickButtonText: String?) {
        this.clickButtonText = clickButtonText
    }

    fun setCustomView(view: View?) {
        this.customView = view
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

    fun setType(type: EmptyType) {
        this.type = type
    }

    fun setHeight(height: Int) {
        this.height = height
    }
}
