// Stand-in for the device camera the scanner previews and reads frames from: nothing is opened and no frame
// arrives, so codes are read from pictures the user picks; the torch is only a remembered state.
package com.tool.common.zxing.camera

import android.view.SurfaceHolder

class CameraManager {
    var isOpen = false
        private set
    var isTorchOn = false
        private set

    fun openDriver(holder: SurfaceHolder) {
        isOpen = true
    }

    fun closeDriver() {
        isOpen = false
        isTorchOn = false
    }

    fun setTorch(on: Boolean) {
        isTorchOn = isOpen && on
    }
}
