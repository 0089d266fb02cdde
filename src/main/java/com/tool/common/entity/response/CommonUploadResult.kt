package com.tool.common.entity.response

/** Answer of the multipart uploads to fileUrl(). */
class CommonUploadResult<T> : BaseModel() {
    var data: T? = null
}

class CommonUploadFileInfo : ProguardKeep {
    var url: String? = null
    var fileName: String? = null
    var size: Long? = null
}

/** Answer of the image upload to imageUrl(): data is the stored image's URL. */
class CommonUploadStrRes : BaseModel() {
    var data: String? = null
}
