/*
 * Each public method picks a fixed action string and passes the video's data to send, which builds
 * one event under the category shorts.
 */
package tracking

import com.selvoro.googletagmanager.GoogleTagManager
import com.selvoro.googletagmanager.horizon.CommonEventSchema

/**
 * Sends the short-video rail's interactions to Horizon through the tag manager: one common event
 * per interaction, labelled with the video's title, position and id.
 */
class Tracking(private val googleTagManager: GoogleTagManager) {

    /**
     * The action strings are sent verbatim, so editing one renames the event.
     */
    fun favorite(title: String, index: Int, videoId: String) = send("click | favoritar", title, index, videoId)

    fun unfavorite(title: String, index: Int, videoId: String) = send("click | desfavoritar", title, index, videoId)

    fun click(title: String, index: Int, videoId: String) = send("click | video", title, index, videoId)

    fun view(title: String, index: Int, videoId: String) = send("view | video", title, index, videoId)

    fun position(title: String, index: Int, videoId: String) = send("scroll | posicao", title, index, videoId)

    fun engagement(title: String, index: Int, videoId: String) = send("engajamento | video", title, index, videoId)

    /**
     * The label joins title, index and id with " | "; for example, title "Gol", index 3 and id
     * "v9" give "Gol | 3 | v9".
     */
    private fun send(action: String, title: String, index: Int, videoId: String) {
        googleTagManager.trackHorizon(
            CommonEventSchema(
                category = CATEGORY,
                action = action,
                label = "$title | $index | $videoId"
            )
        )
    }

    private companion object {
        /**
         * The category of every event this class sends.
         */
        const val CATEGORY = "shorts"
    }
}
