package state

import detail.DynamicDetailInfo

/** A finished page of the video detail feed; data is null when the request failed. */
class DynamicDetailState(val pageNo: Int, val data: DynamicDetailInfo?)
