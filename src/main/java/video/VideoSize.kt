package video

/** The width and height of the video at [key] (0x0 when unknown). */
class VideoSize(val key: String?, var width: Int, var height: Int)
