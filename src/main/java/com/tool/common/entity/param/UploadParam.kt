package com.tool.common.entity.param

import com.tool.common.entity.response.BaseModel
import com.tool.common.entity.response.ProguardKeep

/** Body of op 7001: asks where to put one media file. acl "private" or "public-read". */
class UploadParam {
    var fileType: String? = null
    var fileName: String? = null
    var resourceType: String? = null
    var contentLength: String? = null
    var acl: String? = null
}

/** Answer of op 7001: the signed URL to PUT the file to, and the id and path it will have. */
class UploadInfoRes : BaseModel() {
    var data: UploadInfo? = null

    class UploadInfo : ProguardKeep {
        var signUrl: String? = null
        var fileId: String? = null
        var filePath: String? = null

        fun valid(): Boolean = !signUrl.isNullOrEmpty() && !fileId.isNullOrEmpty()
    }
}

/** Body of the follow lists (ops 7049-7053); userId names whose list, none = mine. */
class FollowListParam {
    var userId: String? = null
    var pageNum: Int = 1
    var pageSize: Int = 20
}
