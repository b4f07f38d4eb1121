package media

/** Something that an image view can show: its uri, and whether it animates. */
interface MediaSource {
    val isAnimated: Boolean
    val uri: String
}
