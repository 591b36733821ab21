package ui.observers

/** A video page's close button, shown or hidden by the shorts screen's close setting. */
interface VisibilityListener2 {
    fun setCloseButtonVisible(visible: Boolean)
}
