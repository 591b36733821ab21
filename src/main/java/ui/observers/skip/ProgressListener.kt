package ui.observers.skip

/** A video page's like button and its two icons. */
interface ProgressListener {
    fun setLikeButtonVisible(visible: Boolean)

    fun showLikedIcon()

    fun showUnlikedIcon()
}
