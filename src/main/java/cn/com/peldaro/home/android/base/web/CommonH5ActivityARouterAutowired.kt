/*
 * When ARouter injects a CommonH5Activity, this fills its webUrl and pageTitle from the launching
 * intent's "web_url" and "page_title" string extras.
 */
package cn.com.peldaro.home.android.base.web

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CommonH5Activity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException for any other target; a missing extra sets its field
        // to null.
        val substitute = target as CommonH5Activity

        substitute.webUrl = substitute.intent.getStringExtra("web_url")

        substitute.pageTitle = substitute.intent.getStringExtra("page_title")

    }

}
