/*
 * A search box widget built from an inflated layout holding an input field and a clear icon. When
 * the keyboard's search key is pressed, the widget hides the keyboard and passes the current text
 * to searchAction. Tapping the icon empties the field and then runs clearAction. A text watcher
 * shows the icon while the field has text and hides it when empty. The watcher is registered only
 * while the view is attached to a window.
 */
package com.tool.common.ui.widget

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tool.common.databinding.CommonEditViewBinding
import com.tool.common.util.SimpleTextWatcher
import com.tool.common.util.optional.ValueConsumer
import com.xuexiang.xui.utils.KeyboardUtils
import callback.Action

class CommonEditView : ConstraintLayout {
    private val binding: CommonEditViewBinding

    var searchAction: ValueConsumer<String>? = null

    var clearAction: Action? = null

    private val watcher = ClearVisibilityWatcher()

    /**
     * Both constructors do the same setup, and inflating with this as parent places the layout's
     * views directly inside this ConstraintLayout.
     */
    constructor(context: Context) : super(context) {
        binding=CommonEditViewBinding.inflate(LayoutInflater.from(context),this)
        binding.ivClear.setOnClickListener(this::onClearClicked)
        binding.etInput.setOnEditorActionListener(this::onEditorAction)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding=CommonEditViewBinding.inflate(LayoutInflater.from(context),this)
        binding.ivClear.setOnClickListener(this::onClearClicked)
        binding.etInput.setOnEditorActionListener(this::onEditorAction)
    }

    private fun onClearClicked(view: View) {
        binding.etInput.setText("")
        clearAction?.call()
    }

    /**
     * Only the search action is consumed by returning true, and every other action returns false
     * so the field keeps its default handling.
     */
    private fun onEditorAction(textView: TextView, i: Int, event: KeyEvent?): Boolean {
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.hideSoftInput(binding.etInput)
            searchAction?.accept(word)
            return true
        }
        return false
    }

    /**
     * Unlike tapping the clear icon, this never runs clearAction, and the icon hides only if the
     * watcher is currently attached.
     */
    fun clear() {
        binding.etInput.setText("")
    }

    val editView: EditText
        get() = binding.etInput

    val word: String?
        get() = binding.etInput.text?.toString()

    /**
     * Adding the watcher on attach and removing it on detach keeps one registration per
     * attachment, but text set while detached does not update the icon.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.etInput.addTextChangedListener(watcher)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.etInput.removeTextChangedListener(watcher)
    }

    fun setHint(hint: String?) {
        binding.etInput.hint = hint
    }

    private fun                               setClearVisible(visible: Boolean) {
        binding.ivClear.visibility = if (visible) VISIBLE else GONE
    }

    private inner class ClearVisibilityWatcher : SimpleTextWatcher() {
        override fun afterTextChanged(editable: Editable?) {
            // The icon is visible only for a non-null, non-empty text, so the length 0 after
            // clearing hides it.
            setClearVisible(editable != null && editable.length != 0)
        }
    }
}
