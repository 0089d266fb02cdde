/*
 * Login form view that inflates its own layout into itself. It keeps no state apart from its
 * views: account, password and the agreement tick are read straight from them when a button is
 * tapped. Taps reach the host only through listener, so with no listener set the two login buttons
 * do nothing.
 */
package cn.com.peldaro.home.android.user.login

import android.content.Context
import android.text.Html
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import cn.com.peldaro.home.android.databinding.LoginWithAccountBinding
import com.tool.common.entity.response.LoginPageData

/** The account form of the login screen: mobile + password, the agreement tick and the switch to SMS-code login. */
class AccountLoginView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Implemented by the host screen, which does all validation and network work.
     */
    interface Listener {
        fun onPasswordLogin(account: String, password: String)
        fun onCodeLogin(account: String)
    }

    /**
     * Attached to this view on inflation, so the layout becomes this view's child.
     */
    val binding = LoginWithAccountBinding.inflate(LayoutInflater.from(context), this, true)
    var listener: Listener? = null

    /**
     * Trimmed, so spaces around the mobile do not reach validation. The password is sent
     * untrimmed.
     */
    val account: String get() = binding.accEditText.text.toString().trim()

    /**
     * The agreement state lives in the tick view's selected flag. The host can set it too, as
     * LoginActivity does after the agreement dialog.
     */
    var isAgreed: Boolean
        get() = binding.accIvAgree.isSelected
        set(value) { binding.accIvAgree.isSelected = value }

    init {
        // The password starts masked.
        binding.editPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.accClearAccount.setOnClickListener { binding.accEditText.setText("") }
        binding.clearPassword.setOnClickListener { binding.editPassword.setText("") }
        binding.passwordVisible.setOnClickListener {
            // The eye icon's selected flag decides the mode: selected shows the text, unselected
            // masks it again.
            it.isSelected = !it.isSelected
            binding.editPassword.transformationMethod =
                if (it.isSelected) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
        }
        binding.accIvAgree.setOnClickListener { isAgreed = !isAgreed }
        binding.tvLogin.setOnClickListener { listener?.onPasswordLogin(account, binding.editPassword.text.toString()) }
        binding.tvCodeLogin.setOnClickListener { listener?.onCodeLogin(account) }
        // Lets the links in the HTML texts set by setPageData be tapped.
        binding.accTvPermit.movementMethod = LinkMovementMethod.getInstance()
        binding.accTvService.movementMethod = LinkMovementMethod.getInstance()
    }

    fun setPageData(data: LoginPageData) {
        // A null text becomes an empty string before HTML parsing, so the line is left blank.
        binding.accTvPermit.text = Html.fromHtml(data.login_protocol ?: "")
        binding.accTvService.text = Html.fromHtml(data.service_msg ?: "")
    }
}
