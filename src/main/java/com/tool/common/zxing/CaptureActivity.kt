/*
 * The camera follows the preview surface: it opens in surfaceCreated and closes in
 * surfaceDestroyed, not in onResume or onPause. A picked picture is copied to a cache file off the
 * main thread, then read by QrCodeDecoder, and the result lands in onDecoded. When nothing is
 * found, the screen shows a toast and stays open.
 */
package com.tool.common.zxing

import android.net.Uri
import android.os.Bundle
import android.view.SurfaceHolder
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.zxing.Result
import com.tool.common.base.BaseActivity
import com.tool.common.databinding.ActivityScannerBinding
import com.tool.common.routerservice.AppRouterService
import com.tool.common.util.AsyncUtil
import com.tool.common.util.FileUtils2
import com.tool.common.util.ToastUtils
import com.tool.common.util.zxing.QrCodeDecoder
import com.tool.common.zxing.camera.CameraManager
import java.io.File

/**
 * QR scanner: the camera preview under a viewfinder, the torch, and "album" to read a code from a picture the
 * user picks. A code read is handed to the app's AppRouterService and the screen closes.
 */
@Route(path = "/CaptureActivity/service")
class CaptureActivity : BaseActivity(), SurfaceHolder.Callback {

    private val binding by lazy { ActivityScannerBinding.inflate(layoutInflater) }
    private val cameraManager = CameraManager()

    /**
     * Registered as a field initialiser, so it exists before the activity starts, as the Activity
     * Result API requires. A null uri, which is what a cancelled pick returns, does nothing.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) decodePicked(uri)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.titleTv.text = "扫一扫"
        binding.rightTv.text = "相册"
        binding.leftTv.setOnClickListener { finish() }
        binding.rightTv.setOnClickListener { pickImage.launch("image/*") }
        binding.btnFlash.setOnClickListener {
            // Toggles the torch and then reads isTorchOn back, so the button's selected state
            // matches what the manager reports.
            cameraManager.setTorch(!cameraManager.isTorchOn)
            it.isSelected = cameraManager.isTorchOn
        }
        // Opening the camera waits for this callback's surfaceCreated.
        binding.scannerView.holder.addCallback(this)
    }

    private fun decodePicked(uri: Uri) {
        AsyncUtil.execute {
            // The name is fixed, so each pick overwrites the previous copy.
            val file = File(cacheDir, "scan_picked_image")
            val copied = runCatching {
                // The !! turns a null stream into an exception. runCatching catches it like any
                // copy failure, so copied becomes false.
                contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { FileUtils2.copyStream(input, it) } }
            }.isSuccess
            AsyncUtil.runOnUiThread {
                // Decoding is started from the UI thread. decodeFromUrl works in the background
                // and calls back through AsyncUtil.runOnUiThread, so onDecoded runs on the UI
                // thread on both branches.
                if (copied) QrCodeDecoder.decodeFromUrl(this, file.absolutePath) { onDecoded(it) } else onDecoded(null)
            }
        }
    }

    private fun onDecoded(result: Result?) {
        if (result == null) {
            ToastUtils.showToast("未识别到二维码")
            return
        }
        // When getInstance returns null, the result is dropped but the screen still closes.
        AppRouterService.getInstance()?.handleScanResult(this, result)
        finish()
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        cameraManager.openDriver(holder)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        cameraManager.closeDriver()
        // Clears the button so it does not show the torch as on once the camera is closed.
        binding.btnFlash.isSelected = false
    }
}
