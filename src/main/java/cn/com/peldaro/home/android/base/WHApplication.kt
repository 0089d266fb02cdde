/*
 * Sets up the application at start-up, registering shared singletons and third-party libraries in
 * a fixed order. attachBaseContext registers the app with AppContext and installs MultiDex before
 * onCreate runs. onCreate then sets up configuration and utilities; only when PushSwitches is
 * enabled does it go on to configure Rx schedulers, routing, networking, image loading, analytics
 * pre-initialisation and the video player. Work that needs the user's privacy consent sits in
 * initAfterPrivacyAgreed, which onCreate calls only if consent is already stored. The companion
 * block registers default pull-to-refresh header and footer factories once, when the class is
 * initialised.
 */
package cn.com.peldaro.home.android.base

import android.content.Context
import android.view.View
import androidx.multidex.MultiDex
import cn.com.peldaro.home.android.R
import com.bytedance.tools.codelocator.CodeLocator
import com.bytedance.tools.codelocator.config.CodeLocatorConfig
import com.norvozo.util_base_module.permissions.PermissionUtil
import com.norvozo.util_base_module.utils.AppContext
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tool.common.base.BaseApplication
import com.tool.common.fresco.FrescoInitializer
import com.tool.common.manager.LaunchManager
import com.tool.common.net.NetworkClient
import com.tool.common.net.RxSchedulerSetup
import com.tool.common.net.SchedulerType
import com.tool.common.process.PushSwitches
import com.tool.common.util.AppConfig
import com.tool.common.util.ApplicationHolder
import com.tool.common.util.PrivacyAgreement
import com.tool.common.util.ToolUtils
import app.analytics.UmengAnalytics
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager

open class WHApplication : BaseApplication() {

    companion object {
        /**
         * Runs once when the class is initialised, so the factories are in place before any
         * SmartRefreshLayout in the process asks for a default header or footer.
         */
        init {
            //设置默认头部
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                layout.setPrimaryColorsId(R.color.color_FFFFFFFF, R.color.color_FF666666)
                // Lets the list content move down together with the header while the user pulls.
                layout.setEnableHeaderTranslationContent(true)
                // The inflated layout must have a ClassicsHeader as its root, or this cast throws.
                View.inflate(context, R.layout.view_clasics_header_view, null) as ClassicsHeader
            }
            //设置默认底部加载更多
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
                View.inflate(context, R.layout.view_classics_footer_view, null) as ClassicsFooter
            }
        }
    }

    private fun initArouter() {
        if (AppContext.isDebug()) {           // 这两行必须写在init之前，否则这些配置在init过程中将无效
            com.alibaba.android.arouter.launcher.ARouter.openLog()      // 打印日志
            com.alibaba.android.arouter.launcher.ARouter.openDebug()      // 开启调试模式(如果在InstantRun模式下运行，必须开启调试模式！线上版本需要关闭,否则有安全风险)
        }
        com.alibaba.android.arouter.launcher.ARouter.init(this) // 尽可能早，推荐在Application中初始化

    }

    private fun initThirdPartySdk() {
        try {
            RxSchedulerSetup.setupRxSchedulers()
        } catch (e: Exception) {
            if (AppContext.isDebug()) {
                // Debug builds rethrow so a scheduler setup failure crashes at once, while release
                // builds ignore it and carry on starting up.
                throw RuntimeException("impossible", e);
            }
        }
    }

    /**
     * Starts what waits for the privacy consent: at start-up once it is given, or from the privacy
     * dialog (MainActivity) when the user agrees in this process.
     */
    fun initAfterPrivacyAgreed() {
        val instance = AppConfig
        LaunchManager.instance.requestLaunchModel()
        //正式初始化
        UmengAnalytics.init(this)
        //后台初始化
        SchedulerType.Io.execute(Runnable { startup.BackgroundInitializer.init() })

        //Debug 布局
        if (instance.isCodeLocatorEnabled()) {
            // Inflater hooking for layout inspection is installed only when AppConfig reports it
            // enabled.
            CodeLocator.config(CodeLocatorConfig.Builder().debug(true).enableHookInflater(true).build())
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // AppContext is filled here, before onCreate, so code running from this point on can reach
        // the context; onCreate sets it again.
        AppContext.setContext(this)
        AppContext.init(this)
        // MultiDex has to be installed in attachBaseContext, before classes from secondary dex
        // files are loaded.
        MultiDex.install(this)
        com.tool.common.util.ContextSetup.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        val instance = AppConfig
        // AppConfig is initialised first because later steps read its flags for analytics and
        // CodeLocator.
        instance.init(this)

        AppContext.setContext(this)
        AppContext.init(this)

        ToolUtils.init(this)
        com.tool.common.manager.AppManager.init(this)

        // 以下初始化仅在该开关开启时执行
        if (PushSwitches.isEnabled()) {
            PermissionUtil.setEnabled(true)
            initThirdPartySdk()
            // 阿里路由
            initArouter()
            // 网络
            NetworkClient.init(null, this)
            ApplicationHolder.getInstance().init(this)
            // 图片
            FrescoInitializer.initialize(this)
            // Pre-initialisation comes before the consent check, so the later UmengAnalytics.init
            // call always follows it.
            if (!instance.isAnalyticsDisabled()) {
                //预初始化
                UmengAnalytics.preInit(this, "YOUR_UMENG_APP_KEY", com.tool.common.util.ChannelUtil.getChannel())
            }
            //是否同意隐私政策
            if (PrivacyAgreement.getInstance().isAgreed()) {
                initAfterPrivacyAgreed()
            }
            // Player logging follows the debug flag, and decoding uses IjkPlayer.
            VideoViewManager.setConfig(
                VideoViewConfig.newBuilder()
                    // 打开调试日志，线上版本建议关闭
                    .setLogEnabled(AppContext.isDebug())
                    //使用IjkPlayer解码
                    .setPlayerFactory(IjkPlayerFactory.create())
                    .build()
            )
        }


    }

}
