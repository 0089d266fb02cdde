package com.tool.common.util

import androidx.core.app.NotificationManagerCompat
import com.norvozo.util_base_module.utils.AppContext

/**
 * Settings of the app that the user can change outside it (system settings); refreshed when the
 * main screen comes back to the front.
 */
object AppSettings {

    @Volatile
    var notificationsEnabled: Boolean = true
        private set

    @JvmStatic
    fun refresh() {
        notificationsEnabled = NotificationManagerCompat.from(AppContext.getContext()).areNotificationsEnabled()
    }
}
