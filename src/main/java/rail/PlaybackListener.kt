package rail

/** A video page's share button, shown or hidden by the shorts screen's share setting. */
interface PlaybackListener {
    fun setShareButtonVisible(visible: Boolean)
}
