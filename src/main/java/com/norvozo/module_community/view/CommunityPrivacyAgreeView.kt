/*
 * Renders a consent row made of a selectable check image and a sentence whose linked title points
 * to a community service page. The constructors run init, which inflates the layout, binds the two
 * children, preselects the check image and asks LaunchManager for login page data to build the
 * link. Tapping the image then flips its selection. Callers read the choice through isAgreed, or
 * call showPrivacyDialog, whose agree callback sets the selection and runs the supplied action.
 */
package com.norvozo.module_community.view

import callback.Action
import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.norvozo.module_community.R
import com.norvozo.module_community.dialog.PrivacyDialog
import com.norvozo.util_base_module.utils.AppContext
import com.norvozo.util_base_module.utils.ScreenUtils
import com.tool.common.entity.response.LoginPageData
import com.tool.common.manager.LaunchManager
import com.tool.common.util.ResultHandler

class CommunityPrivacyAgreeView : ConstraintLayout {
    /**
     * Assigned in both constructors before init runs, because bindViews inflates the layout with
     * it.
     */
    private var context: Context? = null
    private lateinit var ivAgree: ImageView
    private lateinit var tvPermit: TextView

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.context = context
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.context = context
        init()
    }

    /**
     * Views must be bound first, because setupClickListeners reads the lateinit ivAgree and would
     * throw if it were still unset.
     */
    private fun init() {
        bindViews()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        ivAgree.setOnClickListener { toggleSelected(it) }
    }

    private fun toggleSelected(v: View) {
        v.isSelected = !v.isSelected
    }

    private fun bindViews() {
        val view =
            inflate(
                context,
                R.layout.dynamic_view_layout_community_privacy_agree,
                this
            )
        this.ivAgree = view.findViewById(
            R.id.ivAgree
        )
        this.tvPermit = view.findViewById(
            R.id.tvPermit
        )
        // The box starts checked, so isAgreed returns true until the user taps it off.
        ivAgree.setSelected(true)

        LaunchManager.instance.provideMessage { data: LoginPageData? ->
            var url = data?.community_service_url
            var title = data?.community_service_title
            // If either the url or the title is null or empty, both are taken from
            // createLoginPageData, so the link never mixes a provided value with a fallback one.
            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(title)) {
                // fall back to the default login page data
                val data2 = LaunchManager.instance.createLoginPageData()
                url = data2.community_service_url
                title = data2.community_service_title
            }
            // Builds an anchor whose label is the title in book-title brackets; for example, title
            // Terms and url u give a link labelled 《Terms》 that points at u.
            val mac = "我已阅读并同意<a target=\'_blank\' href=\'$url\'>《$title》</a>"
            // Passes false, so on devices below Android N the branch with 16dp extra line spacing
            // is taken.
            setHtmlText(tvPermit, mac, false)
        }
    }

    private fun setHtmlText(tv: TextView, content: String?, isTvPermit: Boolean) {
        // From Android N the compact mode is used and line spacing is left unchanged; only older
        // versions pick between the two spacing settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv.text =
                Html.fromHtml(
                    content,
                    Html.FROM_HTML_MODE_COMPACT
                )
        } else if (isTvPermit) {
            tv.text = Html.fromHtml(content)
            tv.setLineSpacing(ScreenUtils.dp2px(0f).toFloat(), 0.5f)
        } else {
            tv.text = Html.fromHtml(content)
            tv.setLineSpacing(ScreenUtils.dp2px(16f).toFloat(), 0f)
        }
        ResultHandler.applyLinkStyle(tv)
        tv.highlightColor = ContextCompat.getColor(AppContext.getContext(), R.color.transparency)
        // LinkMovementMethod makes the anchor respond to taps, and the transparent highlight
        // colour set just before hides the press highlight.
        tv.movementMethod = LinkMovementMethod.getInstance()
    }

    fun isAgreed(): Boolean = ivAgree.isSelected

    fun showPrivacyDialog(mActivity: Activity, agreeAction: Action) {
        val dialog: PrivacyDialog = PrivacyDialog(mActivity)
        // Only a true result changes state; a refusal keeps the current selection and skips the
        // action.
        dialog.setOnAgreeListener { agree ->
            if (agree) {
                ivAgree.isSelected = true
                agreeAction.call()
            }
        }
        dialog.show()
    }

}
