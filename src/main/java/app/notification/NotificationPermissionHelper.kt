/*
 * Checks whether the app may post notifications. On request, it also shows a dialog that an
 * outside touch cannot close, and the dialog's confirm button opens the app's system details
 * settings page. All functions sit in the companion object, so Kotlin callers need no instance.
 * showCustomDialog and showNotificationTip differ only in where their message comes from, and both
 * send confirmation to openAppDetailSettings. isNotificationEnabled looks up an AppOpsManager
 * constant and method by reflection and compares the result with MODE_ALLOWED. If reflection
 * fails, it falls back to NotificationManager.
 */
package app.notification

import android.app.Activity
import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.AppContext
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class NotificationPermissionHelper {


    companion object {
        /**
         * 通知权限名称
         */
        const val OP_POST_NOTIFICATION: String = "OP_POST_NOTIFICATION"

        /**
         * 通知权限方法
         */
        const val CHECK_OP_NO_THROW: String = "checkOpNoThrow"

        /**
         * 自定义Dialog弹窗
         *
         * @param activity activity
         * @param msg      提示内容
         */
        @JvmStatic
        fun showCustomDialog(activity: Activity?, msg: String) {
            // A null activity makes the call do nothing, so no dialog is built.
            if (activity == null) return
            val dialog = CommonDialog(activity)
            dialog.setMessage(msg)
            // The listener keeps a reference to the same activity and uses it to launch the
            // settings screen.
            dialog.setOnConfirmListener { openAppDetailSettings(activity) }
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        }

        /**
         * 打开app详细设置
         *
         * @param activity 目标Activity
         */
        fun openAppDetailSettings(activity: Activity?) {
            if (activity == null) return
            val intent = Intent()
            // NEW_TASK lets the settings screen start in a task of its own.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The package name comes from AppContext, not from the activity, so the page opened is
            // for the package AppContext reports.
            intent.data = Uri.fromParts("package", AppContext.getPackageName(), null)
            activity.startActivity(intent)
        }

        /**
         * 检测通知是否开启
         *
         * @param context context
         * @return boolean (true: 通知已开启)
         */
        fun isNotificationEnabled(context: Context): Boolean {
            val mAppOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val appInfo = context.applicationInfo
            val pkg = context.applicationContext.packageName
            val uid = appInfo.uid

            var appOpsClass: Class<*>? = null
            /* 通过Java反射机制获取class */
            try {
                appOpsClass = Class.forName(AppOpsManager::class.java.name)
                // The signature (int, int, String) matches checkOpNoThrow(op, uid, packageName).
                // If no such public method is found, NoSuchMethodException sends control to the
                // fallback below.
                val checkOpNoThrowMethod: Method? = appOpsClass.getMethod(
                    CHECK_OP_NO_THROW, *arrayOf<Class<*>>(
                        Int::class.javaPrimitiveType!!,
                        Int::class.javaPrimitiveType!!,
                        String::class.java
                    )
                )
                val opPostNotificationValue: Field? =
                    appOpsClass.getDeclaredField(OP_POST_NOTIFICATION)
                // The field is read as a static value, so the object passed to get is ignored. The
                // result is then unboxed to an Int op code.
                val value = opPostNotificationValue!![Int::class.java] as Int
                // Only MODE_ALLOWED yields true. Any other returned mode yields false directly and
                // never reaches the platform fallback.
                return (checkOpNoThrowMethod!!.invoke(
                    mAppOps,
                    value,
                    uid,
                    pkg
                ) as Int) == AppOpsManager.MODE_ALLOWED

            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }

            // If any of the caught reflection errors occurs, the platform notification setting is
            // used where available; otherwise notifications are reported as off.
            // Other exceptions, such as a failed cast, are not caught and propagate.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                return manager.areNotificationsEnabled()
            }
            // This is reached only when reflection failed and the device runs below API 24, where
            // areNotificationsEnabled is unavailable.
            return false
        }

        /**
         * 显示开启通知提示
         *
         * @param activity activity
         */
        fun showNotificationTip(activity: Activity?) {
            if (activity == null) return
            val dialog = CommonDialog(activity)
            // The message is fixed here, whereas showCustomDialog takes its text from the caller.
            dialog.setMessage("示例应用发现您关闭了通知提醒，这样会错\n过交易双方的重要信息，建议您打开:\n设置-通知-示例应用 开启")
            dialog.setOnConfirmListener { openAppDetailSettings(activity) }
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        }

    }


}
