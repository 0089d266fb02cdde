/*
 * Row of CODE_LENGTH digit cells for an SMS code. Each cell's watcher moves focus to the next cell
 * when a digit is typed, and spreads longer input across the row through setCode. A digit in the
 * last cell hands the code to onComplete only when every cell is filled. Delete on an empty cell
 * clears and focuses the cell before it.
 */
package cn.com.peldaro.home.android.user.login

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import cn.com.peldaro.home.android.databinding.SmsCodeViewItemBinding
import com.tool.common.util.SimpleTextWatcher

/** A row of one-digit cells for the SMS code; typing moves to the next cell and a full row hands the code on. */
class SMSCodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * Each inflated cell is attached to this row, in order, and kept as the EditText that holds
     * one digit.
     */
    private val cells = List(CODE_LENGTH) { SmsCodeViewItemBinding.inflate(LayoutInflater.from(context), this, true).root }
    /**
     * Called with the six-digit string once the last cell is filled and no cell is empty.
     */
    var onComplete: ((String) -> Unit)? = null

    /**
     * Empty cells add nothing, so the length is below CODE_LENGTH until all cells are filled.
     */
    val code: String get() = cells.joinToString("") { it.text.toString() }

    init {
        orientation = HORIZONTAL
        cells.forEachIndexed { i, cell ->
            cell.inputType = InputType.TYPE_CLASS_NUMBER
            cell.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    val text = s?.toString() ?: ""
                    // Any input longer than one character is spread over the row. The cells before
                    // this one keep their digits, and this cell's text continues from here.
                    if (text.length > 1) {
                        // A paste or a fast typist: spread the digits over this cell and the next ones.
                        setCode(cells.take(i).joinToString("") { it.text } + text)
                        return
                    }
                    if (text.isNotEmpty()) {
                        // A digit in the last cell completes the code only when every other cell
                        // is filled. If an earlier cell is empty, nothing happens.
                        if (i + 1 < CODE_LENGTH) cells[i + 1].requestFocus() else if (code.length == CODE_LENGTH) onComplete?.invoke(code)
                    }
                }
            })
            // Delete on an empty cell other than the first clears the previous cell and moves
            // there. This consumes the key. Any other key event is passed on.
            cell.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN && cell.text.isEmpty() && i > 0) {
                    cells[i - 1].setText("")
                    cells[i - 1].requestFocus()
                    true
                } else false
            }
        }
    }

    fun setCode(text: String) {
        // Non-digits are dropped and anything past six digits is cut. For example, "12-34 5678"
        // becomes "123456".
        val digits = text.filter { it.isDigit() }.take(CODE_LENGTH)
        // Cells beyond the available digits are emptied.
        cells.forEachIndexed { i, cell -> cell.setTextKeepState(digits.getOrNull(i)?.toString() ?: "") }
    }

    fun clear() {
        // Empties every cell through the same path as a paste, then puts the cursor in the first
        // cell.
        setCode("")
        cells[0].requestFocus()
    }

    private fun EditText.setTextKeepState(s: String) {
        // Skips setText when the text is unchanged, so an unchanged cell's watcher is not run
        // again.
        if (text.toString() != s) setText(s)
    }

    companion object {
        const val CODE_LENGTH = 6
    }
}
