package video

/** A video to preview: its address and whether it is a file on this device. */
data class PreviewEvent(val url: String, val isLocal: Boolean)
