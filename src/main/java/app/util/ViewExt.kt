/*
 * Null-tolerant View helpers that widen a child's touch target through its parent's TouchDelegate
 * and change visibility.
 */
package app.util

import android.graphics.Rect
import android.text.TextUtils
import android.view.TouchDelegate
import android.view.View
import android.widget.TextView

/**
 * 扩大View的点击区域
 */
fun View?.expandTouchArea(expandSize: Int = 5.toPx()) {
    // 确保 this 不为 null 且有父控件
    val parentView = this?.parent as? View ?: return

    // 投递到父控件的消息队列中执行
    parentView.post {
        // The hit rect is in parent coordinates. For example, (10,10,50,50) with expandSize 15
        // becomes (-5,-5,65,65). The new delegate replaces any earlier one on the parent.
        val rect = Rect()
        // 获取当前View的点击区域
        this?.getHitRect(rect)

        // 扩展点击区域
        rect.left -= expandSize
        rect.top -= expandSize
        rect.right += expandSize
        rect.bottom += expandSize

        // 设置父控件的触摸委托
        parentView.touchDelegate = TouchDelegate(rect, this)
    }
}

/**
 * 设置View隐藏
 */
fun View?.setGone() {
    // For a null receiver the check is true, but the safe-call assignment does nothing.
    if (this?.visibility != View.GONE) this?.visibility = View.GONE
}

/**
 * 设置View不可见
 */
fun View?.setInvisible() {
    if (this?.visibility != View.INVISIBLE) this?.visibility = View.INVISIBLE
}

/**
 * 设置TextView文字，并在文字为空时隐藏TextView
 */
fun TextView?.setTextOrHide(text: CharSequence?, whenEmptyVisibility: Int = View.GONE) {
    this?.text = text

    // Null and "" count as empty, but " " shows the view.
    if (TextUtils.isEmpty(text)) {
        this?.visibility = whenEmptyVisibility
    } else {
        this?.visibility = View.VISIBLE
    }
}

fun View?.setVisible() {
    if (this?.visibility != View.VISIBLE) this?.visibility = View.VISIBLE
}
