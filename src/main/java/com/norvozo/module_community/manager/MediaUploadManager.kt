/*
 * Uploads a batch of picked media files and reports the result through a Bolts Task. uploadMedias
 * starts one upload per file on an io thread. For each file, uploadMedia fills in metadata, asks
 * CommunityApi for signed upload info, and then uploadToSignedUrl sends the file body and marks
 * the model as uploaded or not. The upload-info call and the upload call both turn their errors
 * into error responses, so a failed request yields a model instead of failing the batch. Byte
 * counts from every file add up to a single progress share that is posted to the main thread.
 */
package com.norvozo.module_community.manager

import android.net.Uri
import bolts.Task
import bolts.TaskCompletionSource
import com.norvozo.util_base_module.utils.TimeUtils
import com.luck.picture.lib.config.PictureMimeType
import com.tool.common.entity.param.UploadInfoRes
import com.tool.common.entity.param.UploadParam
import com.tool.common.net.applySchedulers
import com.tool.common.net.handleResponse
import com.tool.common.net.toErrorResponse
import com.tool.common.net.ProgressRequestBody
import com.tool.common.net.RetrofitProvider
import com.tool.common.util.FileUtils2
import com.tool.common.util.MediaBitmapUtils
import com.tool.common.util.optional.IterableChain
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import community.api.CommunityApi
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response
import entity.UploadMediaFile
import java.io.File
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

class MediaUploadManager private constructor() {

    companion object {
        const val IMAGE = "image"
        const val VIDEO = "video"

        val ins = SingletonHolder.SINGLETON

        private object SingletonHolder {
            val SINGLETON = MediaUploadManager()
        }
    }

    /**
     * Holds only the latest batch, because each uploadMedias call replaces it without disposing
     * the previous one.
     */
    private var compositeSubscription: CompositeDisposable? = null

    /**
     * After dispose the subscribe callbacks no longer run, so the Task of the cancelled batch is
     * never completed here.
     */
    fun cancelUploads() {
        compositeSubscription?.dispose()
    }

    /** [onProgress] hears, on the main thread, the share (0..1) of the files' bytes sent so far. */
    fun uploadMedias(medias: List<UploadMediaFile>?, onProgress: ((Float) -> Unit)? = null): Task<List<UploadMediaFile>> {
        val tcs = TaskCompletionSource<List<UploadMediaFile>>()

        // This returns before any subscription is made, so compositeSubscription keeps the
        // previous batch.
        if (medias == null || medias.isEmpty()) {
            tcs.setError(RuntimeException("invalid params: 文件为空"))
            return tcs.task
        }

        // Medias without a path add 0; for example, files of 300 and 700 bytes give a total of
        // 1000.
        val total = medias.sumOf { m -> m.media?.availablePath?.let { File(it).length() } ?: 0L }
        // Keeps the latest byte count of each file; it must be a concurrent map because uploads
        // report from several io threads at once.
        val sent = ConcurrentHashMap<UploadMediaFile, Long>()
        val progress: (UploadMediaFile, Long) -> Unit = { media, bytes ->
            sent[media] = bytes
            // The share is taken when the main thread runs, so a later post never shows less than an earlier one.
            if (onProgress != null) AndroidSchedulers.mainThread().scheduleDirect {
                // With 300 bytes sent on one file and 200 on the other, this posts 500/1000 = 0.5;
                // a total of 0 posts 1.
                onProgress(if (total > 0) minOf(1f, sent.values.sum().toFloat() / total) else 1f)
            }
        }

        // flatMap runs the uploads concurrently, so the list is in completion order; any error
        // that still reaches here fails the whole Task.
        val subscribe = Observable.fromIterable(medias)
                .flatMap { startUpload(it, progress) }
                .observeOn(AndroidSchedulers.mainThread())
                .toList()
                .toObservable()
                .subscribe(
                        { resolveValidity(tcs, it) },
                        { failTask(tcs, it) }
                )

        compositeSubscription = CompositeDisposable().apply { add(subscribe) }

        return tcs.task
    }

    private fun startUpload(media: UploadMediaFile, progress: (UploadMediaFile, Long) -> Unit): Observable<UploadMediaFile> {
        // defer makes uploadMedia, including the MD5 and dimension work, run on the io thread at
        // subscription time instead of on the caller's thread.
        return Observable.defer { uploadMedia(media, progress) }.subscribeOn(Schedulers.io())
    }

    private fun uploadMedia(model: UploadMediaFile, progress: (UploadMediaFile, Long) -> Unit): Observable<UploadMediaFile> {
        // A media with no path is passed through unchanged: no metadata, no request, uploaded left
        // as it was.
        val filePath = model.media?.availablePath ?: return Observable.just(model)

        val file = File(filePath)
        val mediaType = if (PictureMimeType.isHasVideo(model.media?.mimeType)) VIDEO else IMAGE
        val uploadParam = UploadParam().apply {
            fileType = file.extension
            fileName = file.name
            resourceType = mediaType
            contentLength = file.length().toString()
            // Videos are private and everything else is public-read; the value is copied to the
            // model so callers see it.
            acl = if (mediaType == VIDEO) "private" else "public-read"
        }
        model.acl = uploadParam.acl


        // This runs while the observable is being built, which startUpload defers to an io
        // thread.
        applyMediaMetadata(model)

        // An error becomes an error Response, which uploadToSignedUrl treats as invalid and
        // answers with the model unchanged.
        return CommunityApi.getUploadInfo(uploadParam)
                .onErrorReturn(::toErrorResponse)
                .flatMap { uploadToSignedUrl(model, file, mediaType, it, progress) }

    }

    private fun applyMediaMetadata(model: UploadMediaFile) {
        val filePath = model.media?.availablePath ?: return

        val file = File(filePath)

        model.fileName = file.name
        model.uploadTime = TimeUtils.format(System.currentTimeMillis())
        model.fileMd5 = FileUtils2.getFileMd5(file.absolutePath)

        val mimeType = model.media?.mimeType
        var fileExt: String? = null
        if (mimeType != null) {
            // The subtype after the slash is taken and lowercased before the replace, so
            // "image/JPEG" gives "jpg", "video/mp4" gives "mp4", and "image/" gives "".
            val lastDot = mimeType.indexOf("/")
            fileExt = if (lastDot >= 0 && mimeType.length > lastDot + 1) mimeType.substring(lastDot + 1) else ""
            fileExt = fileExt.lowercase(Locale.getDefault()).replace("jpeg", "jpg")
        }
        model.fileExt = fileExt

        model.resourceType = if (PictureMimeType.isHasVideo(model.media?.mimeType)) VIDEO else IMAGE

        // Images are measured directly; videos take the size of their cover image, and with no
        // cover the width and height stay as they were.
        if (PictureMimeType.isHasImage(model.media?.mimeType)) {
            val options = MediaBitmapUtils.getImageDimensions(file)
            model.width = options[0]
            model.height = options[1]
        } else if (PictureMimeType.isHasVideo(model.media?.mimeType)) {
            val coverMedia = model.coverMedia

            val coverMediaPath = coverMedia?.availablePath

            if (coverMediaPath != null) {
                val options = MediaBitmapUtils.getImageDimensions(File(coverMediaPath))
                model.width = options[0]
                model.height = options[1]
            }
        }
    }

    private fun failTask(tcs: TaskCompletionSource<List<UploadMediaFile>>, e: Throwable) {
        tcs.setError(toException(e))
    }

    private fun toException(e: Throwable): Exception {
        // Errors that are not Exceptions are wrapped because setError takes an Exception.
        return if (e is Exception) e else RuntimeException(e)
    }

    private fun toErrorResponse(throwable: Throwable): Response<UploadInfoRes> {
        return throwable.toErrorResponse()
    }

    private fun uploadToSignedUrl(model: UploadMediaFile, file: File, resourceType: String, urlRes: Response<UploadInfoRes>,
                                  progress: (UploadMediaFile, Long) -> Unit): Observable<UploadMediaFile> {
        val valid = urlRes.handleResponse(false)

        val signUrlEntity = urlRes.body()?.data

        // Both the response check and the payload's valid() must pass; otherwise the file is
        // skipped without an upload.
        if (valid && signUrlEntity?.valid() == true) {
            val uploadUrl = signUrlEntity!!.signUrl ?: ""
            val fileId = signUrlEntity.fileId ?: ""

            model.filePath = signUrlEntity.filePath ?: ""

            val parse = Uri.parse(uploadUrl)
            val mediaType = (resourceType + "/*").toMediaTypeOrNull()
            // Each report replaces this file's earlier count in the shared map rather than adding
            // to it.
            val body = ProgressRequestBody(file.asRequestBody(mediaType)) { current, _ -> progress(model, current) }

            // The service is built for the signed URL's scheme and host, and the full URL is then
            // passed to upload.
            return RetrofitProvider.getService(parse.scheme + "://" + parse.host)
                    .upload(uploadUrl, body)
                    .onErrorReturn(::toFailureResponse)
                    .map { updateModelAfterUpload(model, fileId, it) }

        }
        return Observable.just(model)
    }

    private fun toFailureResponse(throwable: Throwable): Response<Any> {
        return throwable.toErrorResponse()
    }

    private fun updateModelAfterUpload(model: UploadMediaFile, fileId: String, it: Response<Any>): UploadMediaFile {
        model.fileId = fileId
        model.uploaded = it.isSuccessful
        return model
    }

    private fun resolveValidity(tcs: TaskCompletionSource<List<UploadMediaFile>>, it: List<UploadMediaFile>) {

        // Items whose isSelected is false were uploaded but are left out of the result.
        val list = IterableChain.wrap(it).filter { it.isSelected }.toList()

        tcs.setResult(list)
    }
}
