package image

/** Bridge parameter of sdicHomeApp_browseImage: the images to show and the one shown first. */
class ImageBrowseParam {
    var images: List<Image?> = emptyList()
    var currIndex: Int = 0

    class Image {
        var url: String? = null
        var title: String? = null
    }
}
