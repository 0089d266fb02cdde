/*
 * A bottom sheet base built on DialogFragment. onCreate stores the host activity and applies the
 * BottomDialog style with no title, onCreateView inflates the subclass layout, and onViewCreated
 * runs initData. onStart then pins the window to the bottom at full width. The class also keeps
 * one spinner dialog on the host activity for showLoading and hideLoading.
 */
package com.tool.common.base

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.tool.common.R

/** A sheet at the bottom of the screen: its layout (getLayoutId), height (getDialogHeight) and set-up (initData). */
abstract class BaseBottomDialogFragment : DialogFragment() {
    protected lateinit var mContext: FragmentActivity
    private var loadingDialog: Dialog? = null

    abstract fun getLayoutId(): Int

    open fun getDialogHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mContext is set only here, so touching it before onCreate throws
        // UninitializedPropertyAccessException.
        mContext = requireActivity()
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    override fun onStart() {
        super.onStart()
        // dialog and window can be null, for example when the fragment runs without showing a
        // dialog. In that case nothing is sized.
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, getDialogHeight())
        }
    }

    fun showLoading() {
        val dialog = loadingDialog ?: Dialog(mContext).apply {
            setContentView(ProgressBar(context))
        }.also { loadingDialog = it }
        if (!dialog.isShowing) dialog.show()
    }

    fun hideLoading() {
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    override fun onDestroyView() {
        hideLoading()
        // Dropped together with the view, so the next view builds a fresh spinner dialog on
        // mContext.
        loadingDialog = null
        super.onDestroyView()
    }
}
