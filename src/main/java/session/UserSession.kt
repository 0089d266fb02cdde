/*
 * Static helpers for login state. saveLogin moves the launch data out of the login response,
 * stores login and user data, and opens the home screen if an activity is given. isLoggedIn needs
 * both a stored access token and a client id. logout clears both stores and restarts at the login
 * screen on a fresh task.
 */
package session

import android.app.Activity
import android.content.Intent
import cn.com.peldaro.home.android.hall.MainActivity
import cn.com.peldaro.home.android.user.login.LoginActivity
import com.norvozo.util_base_module.utils.ActivityTracker
import com.tool.common.login.entity.LoginInfo
import com.tool.common.login.manager.LoginManager
import com.tool.common.manager.LaunchManager
import com.tool.common.user.UserManager

class UserSession {
    companion object {
        fun saveLogin(info: LoginInfo?, activity: Activity?) {
            // init_data goes to LaunchManager and is then nulled, so it is not saved again with
            // the login info.
            if (info?.init_data != null) {
                LaunchManager.instance.saveLaunchModel(info.init_data)
                info.init_data = null
            }
            LoginManager.getInstance().saveLoginInfo(info)
            UserManager.getInstance().saveUserModel(info?.userInfo)
            activity?.let {
                startHomeActivity(it)
            }
        }

        fun openHome(activity: Activity) {
            startHomeActivity(activity)
        }


        /**
         * The caller's own intent is reused and changed in place, so its extras and data carry
         * over; setClass only changes the target to MainActivity.
         */
        private fun startHomeActivity(activity: Activity) {
            activity.startActivity(
                (activity.intent ?: Intent()).apply {
                    setClass(activity, MainActivity::class.java)
                }
            )
        }

        /**
         * 是否是登录状态
         */
        fun isLoggedIn(): Boolean {
            // A missing login info or token becomes "", so null and empty both mean logged out;
            // e.g. token "abc" with client id "" returns false.
            val loginToken = LoginManager.getInstance().loginInfo?.accessToken ?: ""
            val hadLoggedToken = loginToken.isNotEmpty()
            val clientId = UserManager.getInstance().userModel?.clientId ?: ""
            val hasClientId = clientId.isNotEmpty()
            return hadLoggedToken && hasClientId
        }

        fun logout(activity: Activity? = null) {
            // 清除用户信息
            LoginManager.getInstance().clearLogin()
            UserManager.getInstance().clearUser()
            // 打开登录页面
            val targetActivity = activity ?: ActivityTracker.getInstance().currentActivity
            // NEW_TASK with CLEAR_TASK removes the back stack, so Back cannot return to logged-in
            // screens.
            targetActivity?.startActivity(
                Intent(
                    targetActivity,
                    LoginActivity::class.java
                ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
    }
}
