/*
 * Wraps the Umeng SDK in a singleton that holds one context and hands it to every MobclickAgent
 * event call. Call preInit (which also sets the app key, the channel and automatic page
 * collection) or init first, because until then appContext is null.
 */
package app.analytics

import android.annotation.SuppressLint
import android.content.Context
import com.tool.common.util.AppConfig
import com.tool.common.util.GsonUtils
import com.tool.common.util.LogUtils
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

@SuppressLint("StaticFieldLeak")

object UmengAnalytics {

    private var appContext: Context? = null
    fun init(context: Context) {
        appContext = context
        UMConfigure.init(context,
                UMConfigure.DEVICE_TYPE_PHONE,
            null
        )
    }

    fun trackEvent(eventId: String) {
        MobclickAgent.onEvent(appContext, eventId)
    }

    fun logEventWithParams(eventId: String, map: Map<String, String>, showDebugLog: Boolean = false) {
        // The log needs both a debug build and a caller that opts in, since showDebugLog defaults
        // to false.
        if (AppConfig.isDebug() && showDebugLog) {

            LogUtils.logLong(javaClass.simpleName, "eventId：$eventId====${GsonUtils.toJson(map)}")
        }

        MobclickAgent.onEvent(appContext, eventId, map)
    }

    fun trackEventObject(eventId: String, map: Map<String, Any?>) {
        MobclickAgent.onEventObject(appContext, eventId, map)
    }

    fun preInit(context: Context, appKey: String, channel: String){
        appContext = context
        UMConfigure.preInit(context,appKey,channel)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    }
}
