package startup

import com.tool.common.manager.LaunchManager
import com.tool.common.user.UserManager

/**
 * Start-up work that may run off the main thread once the user has agreed to the privacy policy:
 * reads the stored user and launch models from disk into their memory caches.
 */
object BackgroundInitializer {

    @JvmStatic
    fun init() {
        UserManager.getInstance().getUserModel()
        LaunchManager.instance.getLaunchModel()
    }
}
