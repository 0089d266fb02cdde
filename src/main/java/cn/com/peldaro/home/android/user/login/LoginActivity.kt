/*
 * Switches one FrameLayout between the account form and the code page, and gates every login
 * action behind the agreement. The password path checks for empty fields, then the agreement, then
 * logs in. The code path checks the mobile, then the agreement, then the captcha. It then requests
 * a code, and a success shows the code page and a 60-second resend countdown. A full code logs in.
 * Requests are collected in one CompositeDisposable and, like the timer, stopped in onDestroy.
 */
package cn.com.peldaro.home.android.user.login

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.FrameLayout
import app.user.UserApi
import cn.com.peldaro.home.android.R
import cn.com.peldaro.home.android.databinding.CodeViewBinding
import cn.com.peldaro.home.android.databinding.DialogLoginAgreementBinding
import cn.com.peldaro.home.android.databinding.DialogPhoneMsgTipBinding
import cn.com.peldaro.home.android.databinding.StubAccountLoginBinding
import com.norvozo.ui_base_module.dialog.CenteredDialog
import com.tool.common.base.BaseActivity
import com.tool.common.entity.response.LoginPageData
import com.tool.common.login.entity.LoginResult
import com.tool.common.manager.LaunchManager
import com.tool.common.net.applySchedulers
import com.tool.common.net.handleResponse
import com.tool.common.net.toErrorResponse
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.ValueConsumer
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Response
import session.UserSession

/**
 * Login (op 8002) with mobile + password, or with an SMS code (op 8003) sent after the slide captcha;
 * a login saves the session and opens the main screen (UserSession.saveLogin). The launcher: a
 * signed-in user is handed on to the main screen at once, with the launch intent (UserSession.openHome).
 */
class LoginActivity : BaseActivity(), AccountLoginView.Listener {

    /**
     * The stub layout's root is the account form itself, so it can take the listener and page data
     * directly.
     */
    private val accountView by lazy { StubAccountLoginBinding.inflate(layoutInflater).root }
    private val codeBinding by lazy { CodeViewBinding.inflate(layoutInflater) }
    private val disposables = CompositeDisposable()
    /**
     * Starts as LaunchManager's default texts. provideMessage may replace it.
     */
    private var pageData = LaunchManager.instance.createLoginPageData()
    /**
     * Set only after a valid mobile has passed the agreement. requestCode, the masked hint and the
     * code login all use it.
     */
    private var mobile = ""
    private var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A signed-in user never gets a content view. The screen is handed on and closed at once.
        if (UserSession.isLoggedIn()) return UserSession.openHome(this).also { finish() }
        setContentView(FrameLayout(this).apply {
            addView(accountView)
            addView(codeBinding.root)
        })
        // Always opens on the account form, with the code page hidden.
        showCodePage(false)
        accountView.listener = this
        // A null result keeps the defaults. Data that arrives after the next line reaches only the
        // dialogs, not the account form's texts.
        LaunchManager.instance.provideMessage { data -> if (data != null) pageData = data }
        accountView.setPageData(pageData)
        codeBinding.ivBack.setOnClickListener { showCodePage(false) }
        codeBinding.tvNoMsg.setOnClickListener { showNoMsgTip() }
        // Resending goes through the captcha again, just like the first request.
        codeBinding.tvTime.setOnClickListener { sendCode() }
        // The full code is paired with the mobile saved when the code was requested.
        codeBinding.codeEdit.onComplete = { login(UserApi.loginWithPhoneCode(mobile, it)) }
    }

    override fun onPasswordLogin(account: String, password: String) {
        when {
            account.isEmpty() -> ToastUtils.showToast(getString(R.string.login_input_mobile))
            password.isEmpty() -> ToastUtils.showToast(getString(R.string.login_input_password))
            else -> afterAgreement { login(UserApi.loginWithPassword(account, password)) }
        }
    }

    override fun onCodeLogin(account: String) {
        // Accepts only 1 followed by ten digits. For example, 12345678901 passes, while 1234567890
        // (ten digits) is rejected before any dialog.
        if (!account.matches(Regex("1\\d{10}"))) {
            ToastUtils.showToast(getString(R.string.login_wrong_mobile))
            return
        }
        afterAgreement {
            mobile = account
            sendCode()
        }
    }

    /** The slide captcha first; only a finished slide asks the server for a code. */
    private fun sendCode() {
        LoginCaptchaDialog(this).apply {
            // A null value means the slide was not finished, so no code is requested.
            action1 = ValueConsumer { if (it != null) requestCode() }
        }.show()
    }

    private fun requestCode() {
        showLoading()
        disposables.add(UserApi.requestRegisterCode(mobile).applySchedulers()
            .onErrorReturn { it.toErrorResponse() }
            .subscribe {
                hideLoading()
                // On failure the current page stays as it is and no countdown starts.
                if (it.handleResponse()) {
                    showCodePage(true)
                    startCountdown()
                }
            })
    }

    /**
     * Shared by password and code logins, so both save the session and close the screen the same
     * way.
     */
    private fun login(request: Observable<Response<LoginResult>>) {
        showLoading()
        disposables.add(request.applySchedulers()
            .onErrorReturn { it.toErrorResponse() }
            .subscribe {
                hideLoading()
                if (it.handleResponse(failHintStr = getString(R.string.login_failed))) {
                    UserSession.saveLogin(it.body()?.data, this)
                    finish()
                } else {
                    // A failed login empties the code cells, for either login path, so the code
                    // can be typed again.
                    codeBinding.codeEdit.clear()
                }
            })
    }

    private fun afterAgreement(action: () -> Unit) {
        // With the box already ticked the action runs at once, with no dialog.
        if (accountView.isAgreed) return action()
        val dialog = CenteredDialog(this)
        val binding = DialogLoginAgreementBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        binding.tvTitle.text = pageData.login_protocol_bottom?.title
        binding.tvContent.text = Html.fromHtml(pageData.login_protocol_bottom?.content ?: "")
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvLeft.setOnClickListener { dialog.dismiss() }
        binding.tvRight.setOnClickListener {
            dialog.dismiss()
            // Accepting ticks the box, so later actions skip this dialog and run directly.
            accountView.isAgreed = true
            action()
        }
        dialog.show()
    }

    private fun showNoMsgTip() {
        val dialog = CenteredDialog(this)
        val binding = DialogPhoneMsgTipBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        binding.tvContent.text = pageData.verification_code_tips
        binding.tvEnter.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun showCodePage(show: Boolean) {
        accountView.visibility = if (show) View.GONE else View.VISIBLE
        codeBinding.root.visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            // Masks four digits from index 3. For example, 12345678901 is shown as 123****8901.
            // Only a mobile that matched the regex gets here.
            codeBinding.tvTip.text = getString(R.string.login_code_sent, mobile.replaceRange(3, 7, "****"))
            codeBinding.codeEdit.clear()
        }
    }

    private fun startCountdown() {
        // A resend cancels any running countdown, so two timers never write the same label.
        timer?.cancel()
        codeBinding.tvTime.isEnabled = false
        // 60 seconds with one tick per second. The resend button stays disabled until onFinish.
        timer = object : CountDownTimer(60_000L, 1_000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds left, rounded down. For example, 59,400 ms shows 59.
                codeBinding.tvTime.text = getString(R.string.login_resend_after, (millisUntilFinished / 1000).toInt())
            }

            override fun onFinish() {
                codeBinding.tvTime.isEnabled = true
                codeBinding.tvTime.setText(R.string.login_resend)
            }
        }.start()
    }

    override fun onDestroy() {
        // Stops the timer and the pending requests, so none of them touches the views after the
        // screen is gone.
        timer?.cancel()
        disposables.clear()
        super.onDestroy()
    }
}
