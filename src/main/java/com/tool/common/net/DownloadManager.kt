/*
 * Streams a URL's body into savePath/fileName in 8 KB chunks. It reports progress to the task's
 * listener while writing, then calls onSuccess or onFailed.
 */
package com.tool.common.net

import okhttp3.Request
import java.io.File

/** Downloads a file with the shared client, on the calling thread, reporting progress in percent. */
object DownloadManager {

    class Task {
        var url: String? = null
        var fileName: String? = null
        var savePath: String? = null
        var listener: Listener? = null
    }

    interface Listener {
        fun onProgress(curr: Int)
        fun onSuccess()
        fun onFailed()
    }

    @JvmStatic
    fun download(task: Task) {
        val listener = task.listener
        // A null savePath or fileName becomes an empty string here; nothing is written until a
        // successful response arrives.
        val target = File(task.savePath ?: "", task.fileName ?: "")
        try {
            // A null url becomes "", which the request builder rejects with an exception, so it
            // ends in the catch below as a failure.
            NetworkClient.getClient().newCall(Request.Builder().url(task.url ?: "").build()).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) {
                    listener?.onFailed()
                    // This returns from download itself, not just from the use block, so onSuccess
                    // below is skipped.
                    return
                }
                target.parentFile?.mkdirs()
                val total = body.contentLength()
                var done = 0L
                body.byteStream().use { input ->
                    target.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            done += n
                            // contentLength is -1 when the size is unknown, and then no progress
                            // is sent. For example, 4096 of 8192 bytes gives 50.
                            if (total > 0) listener?.onProgress((done * 100 / total).toInt())
                        }
                    }
                }
            }
            listener?.onSuccess()
        } catch (e: Exception) {
            // Removes a partly written file before reporting the failure.
            target.delete()
            listener?.onFailed()
        }
    }
}
