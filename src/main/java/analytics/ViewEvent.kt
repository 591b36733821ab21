/*
 * A sealed set of view events: a screen view with no data, plus share and video-view events
 * carrying a private id, title and position.
 */
package analytics

sealed class ViewEvent {
    data object ScreenView : ViewEvent()
    data class Share(
        private val id: String,
        private val title: String,
        private val position: Int,
    ) : ViewEvent()

    data class ViewVideo(
        private val id: String,
        private val title: String,
        private val position: Int,
    ) : ViewEvent()
}
