/*
 * Asks the server whether a newer version exists and reports the answer through a callback. A
 * network error becomes an error response rather than an Rx error, so every check reaches the
 * callback. When an update is offered and the activity is still open, a dialog asks the user.
 * Consent starts a download on the io scheduler into the "apk" cache folder. The download listener
 * verifies the file and posts the installer start or a failure toast through AsyncUtil.
 */
package cn.com.peldaro.home.android.update

import android.app.Activity
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.tool.common.entity.response.UpdateAppModel
import com.tool.common.net.DownloadManager
import com.tool.common.net.NetApi
import com.tool.common.net.applySchedulers
import com.tool.common.net.handleResponse
import com.tool.common.net.toErrorResponse
import com.tool.common.storage.StorageDirs
import com.tool.common.util.AsyncUtil
import com.tool.common.util.ToastUtils
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.security.MessageDigest

/**
 * Version check (op 8001). When the server offers an update, the user is asked; on consent the
 * package is downloaded, checked against its MD5 and handed to InstallPackageActivity.
 */
class AppUpdateManager private constructor() {

    /** [type] 1 is the check at start-up. [callback] gets true (update offered), false (none) or null (check failed). */
    fun checkUpdate(type: Int, activity: Activity, callback: (Boolean?) -> Unit) {
        // Each call makes one request and subscribes without keeping the disposable.
        NetApi.checkAppUpdate()
            .applySchedulers()
            .onErrorReturn { it.toErrorResponse() }
            .doOnNext { response ->
                if (!response.handleResponse(false)) return@doOnNext callback(null)
                val model = response.body()?.data
                // An update needs update == "1" and a non-empty URL. For example, "1" with an
                // empty URL counts as no update. A null model also counts as none.
                val hasUpdate = model?.update == "1" && !model.update_url.isNullOrEmpty()
                // hasUpdate is true only when model is non-null, which is what the !! relies on. A
                // finishing activity gets no dialog, but the callback still gets true.
                if (hasUpdate && !activity.isFinishing) askToUpdate(activity, model!!)
                // Runs right after the dialog is shown, not after the user's choice.
                callback(hasUpdate)
            }
            .subscribe()
    }

    private fun askToUpdate(activity: Activity, model: UpdateAppModel) {
        CommonDialog(activity).apply {
            // Falls back to a fixed "new version found" text when the server sends no message.
            setMessage(model.update_msg ?: "发现新版本")
            setButtonText("以后再说", "立即更新")
            // Only the confirm button is given an action.
            setOnConfirmListener { download(activity, model) }
        }.show()
    }

    private fun download(activity: Activity, model: UpdateAppModel) {
        ToastUtils.showToast("正在下载新版本…")
        // Every download uses the same folder and the same name, update.apk.
        val dir = StorageDirs.getCacheFolder("apk")
        val name = "update.apk"
        // The download call runs off the main thread.
        Schedulers.io().scheduleDirect {
            DownloadManager.download(DownloadManager.Task().apply {
                url = model.update_url
                fileName = name
                savePath = dir
                listener = object : DownloadManager.Listener {
                    override fun onProgress(curr: Int) {}

                    override fun onSuccess() {
                        val apk = File(dir, name)
                        val md5 = model.update_file_md5
                        // The check is skipped when the server sends no MD5. Otherwise the
                        // comparison ignores case, because md5Of yields lowercase hex. A mismatch
                        // takes the same path as a failed download: the toast, and no install.
                        if (!md5.isNullOrEmpty() && !md5.equals(md5Of(apk), ignoreCase = true)) return onFailed()
                        // Posted through AsyncUtil instead of being started from the download
                        // listener's own thread.
                        AsyncUtil.postDelayed({ InstallPackageActivity.start(activity, apk.absolutePath) }, 0)
                    }

                    override fun onFailed() {
                        AsyncUtil.postDelayed({ ToastUtils.showToast("下载失败，请稍后重试") }, 0)
                    }
                }
            })
        }
    }

    /**
     * Reads the whole file into memory. Each of the 16 digest bytes becomes two lowercase hex
     * digits (a byte of -1 gives "ff"), giving 32 characters.
     */
    private fun md5Of(file: File): String =
        MessageDigest.getInstance("MD5").digest(file.readBytes()).joinToString("") { "%02x".format(it) }

    companion object {
        /**
         * Created eagerly when the companion is first used. All callers of getInstance share it.
         */
        private val instance = AppUpdateManager()

        @JvmStatic
        fun getInstance(): AppUpdateManager = instance
    }
}
