package cn.com.peldaro.home.android.update

import com.tool.common.storage.StorageDirs
import com.tool.common.util.FileUtils2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.functions.Consumer
import java.io.File
import java.io.IOException

/**
 * Apk 版本更新: 把本地的 apk 文件复制到 App 内部存储空间,
 * 复制完成后通过 copyCallback 回调新路径
 */
object ApkPathCache {

	/**
	 * 把原 apk 文件复制到 App 内部存储路径
	 * @param path 原 apk 文件路径
	 * @return apk 在内部存储的新路径
	 */
	private fun copyToCache(path: String): String {
		// The target keeps the source file name, so a path that already equals the cache location
		// is returned unchanged and not copied.
		val apk = File(path)
		val dirPath = StorageDirs.getInternalCacheFolder("apk") + apk.name
		return if (dirPath != path) {
			val target = File(dirPath)
			// A failed copy is logged and passed on as an error; no path is returned.
			try {
				FileUtils2.copy(apk, target)
			} catch (e: IOException) {
				e.printStackTrace()
				target.delete()
				throw e
			}
			target.absolutePath
		} else path
	}

	/**
	 * 异步复制 apk 文件, 复制完成后在主线程通过 copyCallback 回调新路径
	 */
	fun fetchCachedApk(filePath: String, copyCallback: Consumer<String>?) {
		Observable.just(filePath).subscribeOn(Schedulers.io())
			.map { path -> copyToCache(path) //异步执行 复制文件
			}.observeOn(AndroidSchedulers.mainThread()).doOnNext(copyCallback //主线程回调
			).subscribe({ }, { e -> e.printStackTrace() })
	}

}
