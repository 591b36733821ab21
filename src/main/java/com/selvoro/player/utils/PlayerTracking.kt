/*
 * Turns player commands into analytics events sent through GoogleTagManager, and builds screen
 * names and a GA4 bundle from page URIs. Each tracking method uses a fixed category and action. It
 * takes the label from the command, uses the command's media id as the screen name, and sometimes
 * attaches the music-stream volume. That volume is read from the AudioManager each time a method
 * runs, so it reflects the level at that moment. The URI helpers share no state with the event
 * methods.
 */
package com.selvoro.player.utils

import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import com.selvoro.googletagmanager.GoogleTagManager
import com.selvoro.googletagmanager.tag.EventActionTag
import com.selvoro.googletagmanager.tag.EventCategoryTag
import com.selvoro.googletagmanager.tag.EventLabelTag
import com.selvoro.googletagmanager.tag.EventPropertyTag
import com.selvoro.googletagmanager.tag.ScreenNameTag
import com.selvoro.videocontent.core.util.PlayerCommand
import com.selvoro.videocontent.domain.model.VideoContentDomain

class PlayerTracking(context: Context, private val googleTagManager: GoogleTagManager) {
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * Returns the last capture group, which is the path segment just before "/video/". For
     * example, "site.com.br/esporte/video/x" gives "esporte". Returns null when nothing matches.
     */
    private fun extractEditorialPathFromUrl(url: String): String? {
        val editorialPathRegex = Regex(EDITORIAL_PATH_PATTERN)
        return editorialPathRegex.find(url)?.groupValues?.lastOrNull()
    }

    /**
     * Sends the player's plain-text events: category, action and label as given, the media id as
     * the screen name and the volume, when there is one, as the event property.
     */
    private fun GoogleTagManager.trackEventToAllServices(
        category: String,
        action: String,
        label: String,
        screenName: String,
        property: Int?,
    ) = trackEventToAllServices(
        screenName = ScreenNameTag.ForReactCompatibility(screenName),
        category = EventCategoryTag.ForReactCompatibility(category),
        action = EventActionTag.ForReactCompatibility(action),
        label = EventLabelTag.ForReactCompatibility(label),
        property = property?.let { volume -> EventPropertyTag.Empty().apply { tag = volume.toString() } },
    )

    /**
     * Sends the raw stream volume, not the percentage that the click methods compute.
     */
    fun autoNextClickAutomaticPLayTracking(event: PlayerCommand.LoadWithVolume) {
        val videoId = event.viewPort.value
        val volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

        googleTagManager.trackEventToAllServices("autonext-videos",
            "automatic play",
            videoId,
            event.mediaId,
            volume
        )
    }

    fun autoNextClickCancelTracking(event: PlayerCommand.LoadMedia) {
        val videoId = event.viewPort.value

        googleTagManager.trackEventToAllServices("autonext-videos",
            "click | cancel",
            videoId,
            event.mediaId,
            null,
        )
    }

    /**
     * The volume is scaled and then truncated: a stream volume of 9 becomes 60, and 7 becomes 46.
     */
    fun autoNextClickPLayTracking(event: PlayerCommand.PlayWithVolume) {
        val videoId = event.viewPort.value
        val volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        val normalizedVolume =  (volume * PERCENTAGE_RATING_VOLUME_MULTPLIER).toInt()

        googleTagManager.trackEventToAllServices("autonext-videos",
            "click | play",
            videoId,
            event.mediaId,
            normalizedVolume,
        )
    }

    fun autoNextClickRecommendationItemTracking(event: PlayerCommand.SeekMedia) {
        // The seek position, turned into text, is sent as the label.
        val videoId = event.position.toString()
        val volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        val normalizedVolume = (volume * PERCENTAGE_RATING_VOLUME_MULTPLIER).toInt()
        googleTagManager.trackEventToAllServices("flow-videos",
            "click",
            videoId,
            event.mediaId,
            normalizedVolume
        )
    }

    /**
     * Joins the ids as "a, b, " and then keeps only the text before the first comma, so only the
     * first id is sent. An empty list gives an empty label. Any element that is not a
     * VideoContentDomain makes the cast throw.
     */
    fun autoNextClickReplayTracking(event: PlayerCommand.LoadPlaylist) {
        val videoIds = StringBuilder()
        event.videosList.forEach { videoDomain ->
            videoIds.append("${(videoDomain as VideoContentDomain).id}, ")
        }

        googleTagManager.trackEventToAllServices("flow-videos",
            "click | reveja",
            videoIds.toString().substringBefore(","),
            event.mediaId,
            null
        )
    }

    /**
     * Builds the label the same way as the replay event: only the first playlist id is kept.
     */
    fun autoNextImpressionRecommendationTracking(event: PlayerCommand.PlayPlaylist) {
        val videoIds = StringBuilder()
        event.videosList.forEach { videoDomain ->
            videoIds.append("${(videoDomain as VideoContentDomain).id}, ")
        }

        googleTagManager.trackEventToAllServices("flow-videos",
            "impression",
            videoIds.toString().substringBefore(","),
            event.mediaId,
            null
        )
    }

    /**
     * The 100-character limit applies after the "pv | " prefix is added. For example,
     * "news.example/politica/noticia/x.ghtml" gives "pv | politica/noticia/x". The bare
     * "news.example/" gives "pv | news.example". A URI without that host is kept whole, apart from
     * any ".ghtml" suffix.
     */
    fun normalizeScreenName(uri: String): String =
        if (uri != "news.example/") {
            "pv | " + uri.substringAfter("news.example/").substringBefore(".ghtml").take(100)
        } else {
            "pv | " + uri.substringBefore("/").take(100)
        }

    /**
     * For example, "site/video/abc.ghtml" gives "pv | abc". Without "/video/", the whole URI is
     * used.
     */
    fun normalizeScreenNameVideo(uri: String): String =
        "pv | " + uri.substringAfter("/video/").substringBefore(".ghtml").take(100)

    fun trackingVideoContentGA4(uri: String): Bundle {
        return Bundle().apply {
            putString("screen_name", normalizeScreenNameVideo(uri))
            putString("content_type_internal", "pagina de videos")
            val pathEditoria = extractEditorialPathFromUrl(uri)
            // An empty string is stored when the URI has no section before "/video/".
            putString("path_editoria", pathEditoria ?: "")
        }
    }

    companion object {
        /**
         * The first group matches an optional ".br". The second captures a lowercase section name
         * made of letters, digits and hyphens.
         */
        private const val EDITORIAL_PATH_PATTERN = ".com(.br)?\\/([a-z0-9-]+)\\/video\\/"

        // Scales the 0..15 stream volume to a 0..100 percentage
        private const val PERCENTAGE_RATING_VOLUME_MULTPLIER = 6.666666666666667
    }
}
