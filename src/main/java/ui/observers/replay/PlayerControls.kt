package ui.observers.replay

/** A video page's play/pause button and its two icons. */
interface PlayerControls {
    fun setPlayPauseVisible(visible: Boolean)

    fun showPlayIcon()

    fun showPauseIcon()
}
