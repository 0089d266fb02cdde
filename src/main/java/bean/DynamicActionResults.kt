package bean

/** A dynamic pinned (isTop) or unpinned; topTime as the server gave it. */
class PinTopResult(val trendsId: String, val isTop: Boolean, val topTime: String?)

/** A dynamic made public (status 1) or private (status 2). */
class PrivateOrPublicResult(val trendsId: String, val status: Int?)
