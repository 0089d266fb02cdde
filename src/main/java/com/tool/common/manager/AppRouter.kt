package com.tool.common.manager

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.tool.common.entity.param.NavigationParam
import com.tool.common.entity.param.RefreshParam

/** Opens the app's pages from what H5 pages and server data name: route paths, page numbers, click targets, links. */
class AppRouter {

    object MessageRouter {
        /** Back to the main screen on its message tab, whose page marks the messages read as it loads. */
        @JvmStatic
        fun markRead(imid: String?) {
            ARouter.getInstance().build("/MainActivity/service").withString("main_tab", "tab3").withString("imid", imid).navigation()
        }

        /** A server click target: "h5" opens the link in the H5 screen, "native" a route path. */
        @JvmStatic
        fun openPage(clickType: String?, clickUrl: String?, context: Context?) {
            if (clickUrl.isNullOrEmpty()) return
            when (clickType) {
                "h5" -> openUrl(clickUrl)
                "native" -> if (clickUrl.startsWith("/")) ARouter.getInstance().build(clickUrl).navigation(context)
            }
        }

        @JvmStatic
        fun openUrl(url: String?) {
            ARouter.getInstance().build("/CommonH5Activity/service").withString("web_url", url).navigation()
        }
    }

    object RouterManager {
        private val pages = mapOf(7 to "/DynamicDetailActivity/service", 10 to "/DynamicAddActivity/service")

        /** A numbered page (10: the post editor, type 1 post or 2 article) with refresh extras. */
        @JvmStatic
        fun dispatch(page: Int, param: RefreshParam?, replace: Boolean, type: Int) {
            ARouter.getInstance().build(pages[page] ?: return)
                .withBoolean("needRefresh", param?.needRefresh ?: false)
                .withBoolean("clearStack", param?.clearStack ?: false)
                .withBoolean("replace", replace)
                .withInt("type", type)
                .navigation()
        }

        /** A numbered page (7: a post's detail, [url] holding the post id) for a link of a given type. */
        @JvmStatic
        fun navigate(page: Int, url: String, type: Int, param: NavigationParam?) {
            ARouter.getInstance().build(pages[page] ?: return)
                .withString("trendsId", url)
                .withInt("type", type)
                .withString("title", param?.title)
                .withString("source", param?.source)
                .navigation()
        }
    }
}
