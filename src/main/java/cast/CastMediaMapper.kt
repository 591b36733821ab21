/*
 * Translates between Cast framework media objects and the app's own models. A remote MediaStatus
 * becomes MediaInfo2, LanguageSettings or PlaybackInfo, and a MediaInfo2 becomes a load request
 * whose custom data carries its token and metadata. The track-id helpers rewrite the receiver's
 * active track list to switch language. The object keeps no state, so its calls may come in any
 * order.
 */
package cast

import android.net.Uri
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.MediaTrack
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.common.images.WebImage
import kotlin.math.max
import mn.Language
import mn.LanguageSettings
import mn.MediaInfo2
import org.json.JSONObject
import logging.Logger
import tv.com.selvoro.globocastsdk.api.models.PlaybackInfo

internal object CastMediaMapper {
    /**
     * Replaces the first active track id with the language id and keeps the rest. For example, [3,
     * 7, 9] with language 5 gives [5, 7, 9], while [] or [4] gives [5]. Returns null when the
     * status or its active ids are null.
     */
    fun activeTrackIds(status: MediaStatus?, language: Language): LongArray? = status?.activeTrackIds?.let { ids ->
        val newIds = when {
            ids.size <= 1 -> longArrayOf(language.id.toLong())
            ids.size > 1 -> {
                LongArray(max(ids.size, 1)).apply {
                    for (idx in indices) {
                        this[idx] = if (idx == 0) language.id.toLong() else ids[idx]
                    }
                }
            }
            else -> null
        }
        newIds
    }

    /**
     * Keeps the first active id, puts the language id second and drops any further ids. For
     * example, [3, 7, 9] with language 5 gives [3, 5], and with a null language just [3]. A list
     * of at most one id becomes [language id], or an empty array when the language is null.
     */
    fun trackIdsForLanguage(status: MediaStatus?, language: Language?): LongArray? = status?.activeTrackIds?.let { ids ->
        val newIds = when {
            ids.size <= 1 -> {
                language?.let { longArrayOf(it.id.toLong()) } ?: LongArray(0)
            }
            ids.size > 1 -> {
                val n = if (language == null) 1 else 2
                LongArray(n).apply {
                    for (idx in indices) {
                        this[idx] = if (idx == 1) language?.id?.toLong() ?: 0 else ids[idx]
                    }
                }
            }
            else -> null
        }

        newIds
    }

    /**
     * Subtitles are only text tracks whose content type is "text/vtt", while audio tracks pass
     * with any content type.
     */
    fun toTrackSettings(status: MediaStatus?): LanguageSettings? = status?.mediaInfo?.mediaTracks?.toList()?.let { tracks ->
        val subtitles = tracks.mapNotNull { toLanguageSettings(status, it, MediaTrack.TYPE_TEXT, "text/vtt") }
        val audios = tracks.mapNotNull { toLanguageSettings(status, it, MediaTrack.TYPE_AUDIO) }

        LanguageSettings(audios, subtitles)
    }

    /**
     * Title and subtitle fall back to empty strings, and the image URL is built from the content
     * id alone. The position comes from the status, not from the client's approximate position.
     */
    fun toCastMedia(status: MediaStatus?): MediaInfo2? {
        val info = status?.mediaInfo ?: return null

        val id = info.contentId
        val title = info.metadata?.getString(MediaMetadata.KEY_TITLE) ?: ""
        val subtitle = info.metadata?.getString(MediaMetadata.KEY_SUBTITLE) ?: ""
        val imageUrl = "https://s01.video.cdn.example/x720/$id.jpg"

        return MediaInfo2(id, title, subtitle, imageUrl, null, status.streamPosition, info.streamDuration, null)
    }

    fun buildLoadRequest(media: MediaInfo2): com.google.android.gms.cast.MediaLoadRequestData {
        // The entry under this key must be an Int to select the Cast media type; any other value,
        // or none, uses the movie type.
        val mediaType = (media.metadata["chromecast_media_type_key"] as? Int) ?: MediaMetadata.MEDIA_TYPE_MOVIE
        val mediaMetadata = MediaMetadata(mediaType).apply {
            putString(MediaMetadata.KEY_TITLE, media.title)
            putString(MediaMetadata.KEY_SUBTITLE, media.subtitle)
            addImage(WebImage(Uri.parse(media.imageUrl)))
        }

        // A missing duration is sent as 0.
        val metadata = MediaInfo.Builder(media.id)
            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
            .setContentType("application/video-id")
            .setMetadata(mediaMetadata)
            .setStreamDuration(media.duration ?: 0)
            .setCustomData(media.toCustomData())
            .build()

        // A missing position is sent as 0, so playback starts from the beginning.
        return com.google.android.gms.cast.MediaLoadRequestData.Builder()
            .setMediaInfo(metadata)
            .setCurrentTime(media.position ?: 0)
            .build()
    }

    /**
     * Seeks relative to the current approximate position, and a missing position counts as 0. For
     * example, 12,500 ms becomes 12.5 s in toPlaybackInfo and 12,500 ms again here, so seconds =
     * 10 seeks to 22,500 ms. A negative value seeks backwards, and a null client or status gives
     * null.
     */
    fun toPlaybackPosition(seconds: Int, progress: RemoteMediaClient?): MediaSeekOptions? =
        toPlaybackInfo(progress?.mediaStatus, progress?.approximateStreamPosition)
            ?.let {
                val position = it.position
                if (position != null) {
                    val time = (position * 1000.0).toLong()
                    MediaSeekOptions.Builder()
                        .setResumeState(0)
                        .setPosition(time + (seconds.toLong() * 1000))
                        .build()
                } else null
            }

    fun toPlaybackInfo(status: MediaStatus?, positionMs: Long?): PlaybackInfo? {
        if (status == null) return null

        val state = when (status.playerState) {
            MediaStatus.PLAYER_STATE_PLAYING -> PlaybackInfo.State.PLAYING
            MediaStatus.PLAYER_STATE_PAUSED -> PlaybackInfo.State.PAUSED
            MediaStatus.PLAYER_STATE_BUFFERING -> PlaybackInfo.State.BUFFERING
            MediaStatus.PLAYER_STATE_LOADING -> PlaybackInfo.State.LOADING
            MediaStatus.PLAYER_STATE_IDLE -> PlaybackInfo.State.IDLE
            else -> PlaybackInfo.State.UNKNOWN
        }

        val position = (positionMs?.toFloat() ?: 0f) / 1_000f

        return PlaybackInfo(
            position = position,
            duration = status.mediaInfo?.let {
                // duration stays null when the status has no media info.
                it.streamDuration / 1_000f
            },
            state = state
        )
    }

    fun toLanguageSettings(status: MediaStatus?, mediaTrack: MediaTrack?, trackType: Int, contentType: String? = null): Language? =
        mediaTrack
            ?.takeIf { mediaTrack.type == trackType && (contentType == null || mediaTrack.contentType == contentType) }
            ?.let {
                // Any failure is logged and the track dropped, as is a track whose name is null.
                try {
                    // A track is active when its id is in the status's active id list; the id is
                    // narrowed to Int for Language.
                    val isActive = status?.activeTrackIds?.contains(mediaTrack.id) ?: false
                    mediaTrack.name?.let { name -> Language(mediaTrack.id.toInt(), name, isActive) }
                } catch (e: Throwable) {
                    Logger.get().log("GoogleCastMapMediaTrack", "Error while mapping media tracks to LanguageSettings: ${e.message ?: "no-message"}")
                    null
                }
            }

    /**
     * Puts the token first, then an optional nested "upa" object, then every metadata entry at top
     * level. A metadata key named "token" or "upa" overwrites the value put before it.
     */
    private fun MediaInfo2.toCustomData(): JSONObject = JSONObject().also { json ->
        json.put("token", token)

        positionAdjustStart?.toLong()?.let {
            val upa = JSONObject()
            upa.put("fullyWatchedThreshold", it)
            json.put("upa", upa)
        }

        metadata.keys.forEach { key ->
            try {
                // A value that JSONObject rejects is logged and skipped, and the remaining keys
                // are still copied.
                json.put(key, metadata[key])
            } catch (t: Throwable) {
                Logger.get().log("GoogleCastMessageFactory", "CreateCustomData - Could not parse mediaMetadata to json: ${t.message}")
            }
        }
    }
}
