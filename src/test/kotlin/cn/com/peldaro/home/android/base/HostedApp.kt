package cn.com.peldaro.home.android.base

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.MemoryChunkType
import com.facebook.soloader.SoLoader
import com.tool.common.fresco.FrescoInitializer
import com.tool.common.storage.StorageDirs
import com.tool.common.util.ProcessUtils
import java.io.File
import org.robolectric.shadows.ShadowMediaPlayer
import stubs.server.StandInServer

/**
 * WHApplication as a device runs it, with the host's part done first: the process name (read from
 * /proc on a device), ARouter's route cache (filled from the APK's dex on a device: here the
 * ARouter$$ tables of the build) and ARouter itself, the stand-in server's address, native code off
 * for Fresco (its pipeline on Java memory), a fresh view-model factory.
 */
open class HostedApp : WHApplication() {

    /** Consent given at an earlier start; a first start has none (PrivacyDialog asks for it). */
    protected open val agreed = true

    companion object {
        val server: StandInServer by lazy { StandInServer() }
        val baseUrl: String by lazy { server.start(0) }
    }

    override fun attachBaseContext(base: Context) {
        System.setProperty("wh.server.url", baseUrl)
        SoLoader.setInTestMode()
        ProcessUtils::class.java.getDeclaredField("processName").apply { isAccessible = true }.set(null, base.packageName)
        ProcessUtils::class.java.getDeclaredField("processNameInitialized").apply { isAccessible = true }.set(null, true)
        val info = base.packageManager.getPackageInfo(base.packageName, 0)
        val routes = File("target/classes/com/alibaba/android/arouter/routes").list().orEmpty()
            .filter { it.startsWith("ARouter$$") && !it.contains("$$$") }
            .map { "com.alibaba.android.arouter.routes." + it.removeSuffix(".class") }.toSet()
        base.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
            .putStringSet("ROUTER_MAP", routes)
            .putString("LAST_VERSION_NAME", info.versionName)
            .putInt("LAST_VERSION_CODE", info.versionCode)
            .commit()
        // A new process: ARouter not yet started (its state is static, kept from an earlier test's application
        // and its route map), no AndroidViewModelFactory or storage folders kept from an earlier test's application.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        for (resolved in listOf("cacheDirResolved", "filesDirResolved")) {
            StorageDirs::class.java.getDeclaredField(resolved).apply { isAccessible = true }.setBoolean(null, false)
        }
        for (holder in listOf("launcher.ARouter", "launcher._ARouter")) {
            Class.forName("com.alibaba.android.arouter.$holder").getDeclaredField("hasInit").apply { isAccessible = true }.set(null, false)
        }
        Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear").apply { isAccessible = true }.invoke(null)
        base.getSharedPreferences("PreferenceStore", Context.MODE_PRIVATE).edit()
            .putBoolean("privacy_agreed", agreed).commit()
        super.attachBaseContext(base)
    }

    /**
     * After the app's own start: Fresco again on Java memory (a device has the native memory chunks it starts on);
     * the device's media player plays any video it is given (as long as the stand-in's seed video, 2 s).
     */
    override fun onCreate() {
        super.onCreate()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2_000, 0) }
        if (!Fresco.hasBeenInitialized()) return
        Fresco.shutDown()
        Fresco.initialize(this, FrescoInitializer.buildPipelineConfig(this).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build())
    }
}
