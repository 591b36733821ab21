package ui.observers.volume

/** A video page's mute button and its two icons. */
interface VolumeListener {
    fun setMuteButtonVisible(visible: Boolean)

    fun showMutedIcon()

    fun showUnmutedIcon()
}
