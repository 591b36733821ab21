/*
 * Builds one JSON payload that describes a single playback event: the app instance id, an optional
 * user id, a microsecond timestamp, user properties and a one-element events array. Settings come
 * from maps in Options that are read lazily. Video data and counters come from the
 * GaPlaybackTracker session, and EPG fields come from liveProgram. buildPayload is the only public
 * entry point: it checks app_instance_id first, then calls buildUserProperties and buildEvents,
 * and buildEvents calls buildVideoParams. On every build, buildVideoParams calls the session's
 * consumeSlice and take… methods, so build one payload per event.
 */
package com.selvoro.video.player.plugin.container.ga

import android.content.Context
import android.os.Build
import com.selvoro.video.player.PlayerOption
import com.selvoro.video.player.device.PlayerInfo
import com.selvoro.video.player.di.SharedDependencyGraph
import com.selvoro.video.player.extensions.metricsSession
import com.selvoro.video.player.plugin.container.VideoInfo2
import com.selvoro.video.player.plugin.container.epg.LiveProgram
import com.selvoro.video.player.time.TimeProvider
import com.selvoro.video.player.util.isAndroidTv
import com.selvoro.video.player.util.formatDurationRange
import io.meltaria.player.base.Options
import java.util.Locale
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

/**
 * The default TimeProvider is looked up in SharedDependencyGraph when the builder is created.
 * Callers can pass their own provider, for example to get fixed timestamps.
 */
internal class GA4PayloadBuilder(
    private val context: Context?,
    private val action: GAAction,
    private val options: Options,
    private val session: GaPlaybackTracker,
    private val liveProgram: LiveProgram?,
    private val platformInfo: PlayerInfo,
    private val timeProvider: TimeProvider =
        SharedDependencyGraph.dependencies.getValue(TimeProvider::class).invoke() as TimeProvider
) {

    /**
     * This is null when the GA4_ENDPOINT_KEYS option is missing, is not a map, or holds a
     * non-String under this key. Because it is lazy, it is first read by the require check in
     * buildPayload.
     */
    private val appInstanceId by lazy {
        (options[PlayerOption.GA4_ENDPOINT_KEYS.value] as? Map<*, *>)?.get("app_instance_id") as? String
    }
    private val userId by lazy {
        (options[PlayerOption.GA4_ENDPOINT_KEYS.value] as? Map<*, *>)?.get("user_id") as? String
    }
    /**
     * These entries are copied into the event params last, so a key that matches a built-in param
     * replaces it, because JSONObject.put overwrites.
     */
    private val eventParams by lazy { options[PlayerOption.GA4_EVENT_PARAMS.value] as? Map<*, *> }
    /**
     * Each entry is expected to be a map holding a "value" key. Other shapes are skipped by
     * putUserProperties.
     */
    private val userProperties by lazy { options[PlayerOption.GA4_USER_PROPERTIES.value] as? Map<*, *> }

    /**
     * Adds user properties from [userProperties] to the given [JSONObject].
     *
     * Only entries whose value is a map holding a non-null "value" are included.
     */
    private fun JSONObject.putUserProperties() {
        // Values are stringified and wrapped as {"value": ...}. This runs after the built-in
        // properties, so a matching key replaces them.
        userProperties?.forEach { (key, value) ->
            (value as? Map<*, *>)?.let { map ->
                map["value"]?.let {
                    putWrappedValue(key.toString(), it.toString())
                }
            }
        }
    }

    /**
     * Adds custom event parameters from [eventParams] to the given [JSONObject].
     */
    private fun JSONObject.putEventParams() {
        // Values go through toString, so a null map value is written as the string "null".
        eventParams?.forEach { (key, value) ->
            put(key.toString(), value.toString())
        }
    }

    /**
     * Adds media rights to the given [JSONObject].
     */
    private fun JSONObject.putMediaRights(mediaRights: List<String>) {
        // An empty list adds nothing. Otherwise it adds up to four keys ending in _1 to _4.
        mediaRights.toSplitVideoMediaRights().forEach { (key, value) ->
            put(key, value)
        }
    }

    /**
     * Null, zero and negative values are left out. Because callers map flags to 1 or 0, only set
     * flags and positive counters appear, and they are written as strings.
     */
    private fun JSONObject.putPositiveInt(name: String, value: Int?) {
        if (value != null && value > 0) {
            put(name, value.toString())
        }
    }

    /**
     * Produces the nested {"value": x} shape that is used for every user property.
     */
    private fun JSONObject.putWrappedValue(name: String, value: Any) {
        put(name, JSONObject().apply { put("value", value) })
    }

    /**
     * Null, empty and whitespace-only strings are left out. Callers that need a key to always be
     * present pass a fallback such as "undefined".
     */
    private fun JSONObject.putIfNotBlank(name: String, value: String?) {
        if (value.isNullOrBlank().not()) {
            put(name, value)
        }
    }

    /**
     * Rename the video kind to the expected value for GA4 schema.
     */
    private fun VideoInfo2.formatVideoKind() =
        KIND_ALIASES.getOrElse(kind.lowercase(Locale.getDefault())) { kind.lowercase(Locale.getDefault()) }

    /**
     * Splits the given media rights into multiple entries, not able to fit more than 4 slices of
     * 500 characters each. Once the slices are full, the remaining rights are not included.
     *
     * @return The map with the media rights slices.
     */
    private fun List<String>.toSplitVideoMediaRights(): Map<String, String> {
        // Slices are keyed from 1. For example, three labels of 300 characters each become slice 1
        // (301 characters) and slice 2 (301 characters) and then slice 3, because each label plus
        // its separator overflows 500 on its own.
        val slices = mutableMapOf<Int, StringBuilder>()
        var index = 1
        var sliceBuilder = StringBuilder()
        for (label in this) {
            val labelWithSeparator = "$label|"
            // The 500 limit counts the trailing "|". Once that separator is dropped, a slice holds
            // at most 499 characters.
            if (sliceBuilder.length + labelWithSeparator.length <= 500) {
                sliceBuilder.append(labelWithSeparator)
            } else {
                // When the fourth slice is full, the loop stops. Every later label is dropped,
                // even a short one that might still fit.
                if (index == 4) {
                    break
                }
                index++
                sliceBuilder = StringBuilder(labelWithSeparator)
            }
            // Rewrites the same key while filling a slice. A rollover stores the new builder under
            // the next index.
            slices[index] = sliceBuilder
        }
        // Each slice drops its trailing separator
        return slices.map { (index, value) ->
            "${GA4Schema.GA4Params.VIDEO_MEDIA_RIGHTS.value}_$index" to value.dropLast(1).toString()
        }.toMap()
    }

    /**
     * The array always holds exactly one event. Its name comes from action.getFormattedNameGA4.
     */
    private fun buildEvents(): JSONArray {
        val events = JSONArray()
        val event = JSONObject().apply {
            put(GA4Schema.GA4.EVENT_NAME.value, action.getFormattedNameGA4())
            put(GA4Schema.GA4.EVENT_PARAMS.value, buildVideoParams())
        }
        events.put(event)
        return events
    }

    /**
     * The ambient and platform properties are always present. The manufacturer and model are added
     * only when isAndroidTv() is true. Custom properties come last and can replace these.
     */
    private fun buildUserProperties(): JSONObject {
        return JSONObject().apply {
            putWrappedValue(GA4Schema.GA4UserProperties.AMBIENT.value, "app")
            putWrappedValue(GA4Schema.GA4UserProperties.PLATFORM.value, platformInfo.deviceType)
            if (isAndroidTv()) {
                putWrappedValue(
                    GA4Schema.GA4UserProperties.PLATFORM_MANUFACTURER.value,
                    Build.MANUFACTURER
                )
                putWrappedValue(
                    GA4Schema.GA4UserProperties.PLATFORM_MODEL.value,
                    Build.MODEL
                )
            }

            putUserProperties()
        }
    }

    /**
     * require throws IllegalArgumentException when the id is null or exactly empty. A
     * whitespace-only id passes the check.
     */
    @Throws
    fun buildPayload(): JSONObject {
        require(appInstanceId != null && appInstanceId != "") { "app_instance_id is null or empty" }
        // orEmpty only turns the lazy nullable value into a String. A delegated property cannot be
        // smart-cast after the require check.
        val appInstanceId = appInstanceId.orEmpty()
        val userId = userId.orEmpty()
        // Converts milliseconds to microseconds, so 1_700_000_000_123 ms becomes
        // 1_700_000_000_123_000. The value is sent as a string.
        val timestamp = timeProvider.currentTimeMillis() * 1000L

        return JSONObject().apply {
            put(GA4Schema.GA4.APP_INSTANCE_ID.value, appInstanceId)
            // The user id is left out when it is absent or blank.
            putIfNotBlank(GA4Schema.GA4.USER_ID.value, userId)
            put(GA4Schema.GA4.TIMESTAMP_MICROS.value, timestamp.toString())
            put(GA4Schema.GA4.USER_PROPERTIES.value, buildUserProperties())
            put(GA4Schema.GA4.EVENTS.value, buildEvents())
        }
    }

    private fun buildVideoParams(): JSONObject {
        return JSONObject().apply {
            // When the session has no videoInfo, the params object stays empty, and the event is
            // sent with only its name.
            val videoInfo = session.videoInfo ?: return@apply

            val isLive = session.videoInfo?.isLive == true

            // put common parameters always
            put(GA4Schema.GA4Params.ARCHIVED.value, if (videoInfo.archived) "acervo" else "grade")
            put(GA4Schema.GA4Params.SUBSCRIBER_ONLY.value, if (videoInfo.subscriberOnly) "fechado" else "aberto")
            putIfNotBlank(GA4Schema.GA4Params.VIDEO_ID.value, videoInfo.videoId.toString())
            putIfNotBlank(GA4Schema.GA4Params.CHANNEL.value, videoInfo.channel)
            putIfNotBlank(GA4Schema.GA4Params.PROGRAM.value, videoInfo.program)
            putIfNotBlank(GA4Schema.GA4Params.EPISODE_NAME.value, videoInfo.title)

            // The domain is "<packageName>_<os>", or "undefined" when there is no Context.
            val domain = context?.packageName?.let { "${it}_${platformInfo.os}" } ?: "undefined"
            putIfNotBlank(GA4Schema.GA4Params.DOMAIN.value, domain)

            putIfNotBlank(GA4Schema.GA4Params.KIND.value, videoInfo.formatVideoKind())
            putIfNotBlank(GA4Schema.GA4Params.CATEGORY.value, videoInfo.category.lowercase(Locale.getDefault()))

            // The pay-TV provider is lowercased with the default locale. It is left out when the
            // option is not set.
            putIfNotBlank(GA4Schema.GA4Params.GSAT_OP.value, options[PlayerOption.PAY_TV_SERVICE_PROVIDER.value]?.toString()?.lowercase(Locale.getDefault()))
            putIfNotBlank(GA4Schema.GA4Params.CHANNEL_ID.value, videoInfo.channelId.toString())
            putIfNotBlank(GA4Schema.GA4Params.PROGRAM_ID.value, videoInfo.programId.toString())

            // Always written, as "true" or "false", from session.hasStartOffset.
            put(GA4Schema.GA4Params.KEEP_WATCHING.value, session.hasStartOffset.toString())
            put(GA4Schema.GA4Params.AD_LOAD_ERROR.value, "false")

            putIfNotBlank(GA4Schema.GA4Params.EXHIBITED_AT.value, videoInfo.exhibitedAt)
            putIfNotBlank(GA4Schema.GA4Params.CREATED_AT.value, videoInfo.createdAt)

            // Sends the duration divided by 1000. The raw duration also feeds formatDurationRange
            // in the VOD branch.
            putIfNotBlank(GA4Schema.GA4Params.LENGTH.value, (videoInfo.duration / 1000).toString())

            put(GA4Schema.GA4Params.AUTO_PLAY.value, "true")
            putIfNotBlank(GA4Schema.GA4Params.QUALITY.value, options[PlayerOption.VIDEO_QUALITY.value]?.toString()?.lowercase(Locale.getDefault()))
            // The player and schema versions are fixed literals, so they must be edited here when
            // either changes.
            put(GA4Schema.GA4Params.PLAYER_VERSION.value, "48.0.0")
            put(GA4Schema.GA4Params.SCHEMA_VERSION.value, "16.0")
            // The "undefined" fallback keeps the affiliate key present even when
            // videoInfo.affiliate is null.
            putIfNotBlank(GA4Schema.GA4Params.AFFILIATE_CODE.value, videoInfo.affiliate ?: "undefined")
            putIfNotBlank(GA4Schema.GA4Params.SERVICE_ID.value, videoInfo.serviceId?.toString())
            putMediaRights(videoInfo.mediaRights)

            put(GA4Schema.GA4Params.CONNECTIVITY.value, if (session.isOffline) "offline" else "online")

            putIfNotBlank(GA4Schema.GA4Params.AUDIO.value, session.container.playback?.selectedAudio?.language)
            putIfNotBlank(GA4Schema.GA4Params.AUDIO_ROLE.value, session.container.playback?.selectedAudio?.role)
            putIfNotBlank(GA4Schema.GA4Params.SUBTITLE.value, session.container.playback?.selectedSubtitle?.language)
            putIfNotBlank(GA4Schema.GA4Params.SUBTITLE_ROLE.value, session.container.playback?.selectedSubtitle?.role)
            // When there is no metrics session, a new random UUID is created on each build, so
            // separate events do not share that id.
            putIfNotBlank(GA4Schema.GA4Params.VIDEO_SESSION_ID.value, session.container.sharedData.metricsSession?.videoSessionId ?: run { UUID.randomUUID().toString() })

            // The start flag and the playtime are written only when the action tracks them and the
            // value is positive.
            putPositiveInt(GA4Schema.GA4Params.VIDEO_START.value, if (action.trackStart) 1 else 0)
            putPositiveInt(GA4Schema.GA4Params.VIDEO_PLAYTIME.value, if (action.trackSecondsWatched) session.playElapsed else 0)

            // Live events get the DVR label and the EPG fields. The EPG fields are left out when
            // liveProgram is null.
            if (isLive) {
                putIfNotBlank(GA4Schema.GA4Params.DVR.value, session.getDvrLabel())
                putIfNotBlank(GA4Schema.GA4Params.EPG_CHANNEL_ID.value, liveProgram?.channelId?.toString())
                putIfNotBlank(GA4Schema.GA4Params.EPG_PROGRAM.value, liveProgram?.program)
                putIfNotBlank(GA4Schema.GA4Params.EPG_CHANNEL.value, liveProgram?.channel)
                putIfNotBlank(GA4Schema.GA4Params.EPG_PROGRAM_ID.value, liveProgram?.programId?.toString())
            } else {
                // put VOD-only parameters
                putIfNotBlank(GA4Schema.GA4Params.LENGTH_RANGE.value, formatDurationRange(videoInfo.duration))
                putPositiveInt(GA4Schema.GA4Params.VIDEO_COMPLETE.value, if (action.trackComplete) 1 else 0)
                // consumeSlice is called for 10, 25, 50, 75, 90 and 100, in that order, only when
                // calculateBucket is set. Each result is written only if it is positive.
                putPositiveInt(
                    GA4Schema.GA4Params.VIDEO_BUCKET10.value,
                    if (action.calculateBucket) session.consumeSlice(10) else 0
                )
                putPositiveInt(
                    GA4Schema.GA4Params.VIDEO_BUCKET25.value,
                    if (action.calculateBucket) session.consumeSlice(25) else 0
                )
                putPositiveInt(
                    GA4Schema.GA4Params.VIDEO_BUCKET50.value,
                    if (action.calculateBucket) session.consumeSlice(50) else 0
                )
                putPositiveInt(
                    GA4Schema.GA4Params.VIDEO_BUCKET75.value,
                    if (action.calculateBucket) session.consumeSlice(75) else 0
                )
                putPositiveInt(
                    GA4Schema.GA4Params.VIDEO_BUCKET90.value,
                    if (action.calculateBucket) session.consumeSlice(90) else 0
                )
                putPositiveInt(
                    GA4Schema.GA4Params.VIDEO_BUCKET100.value,
                    if (action.calculateBucket) session.consumeSlice(100) else 0
                )

                // Both action.trackSeek and session.isSeekPending must be true. Nothing here
                // clears the pending flag.
                putPositiveInt(
                    GA4Schema.GA4Params.VIDEO_SEEK.value,
                    if (action.trackSeek && session.isSeekPending) 1 else 0
                )
                // The skip keys are filled from takePauseHitAlt, takeSeekHitAlt,
                // takeCompleteHitAlt and takeErrorHitAlt in this pairing. They are called only
                // when trackSkipActions is set.
                putPositiveInt(GA4Schema.GA4Params.VIDEO_SKIP_RECAP_DISPLAYED.value, if (action.trackSkipActions) session.takePauseHitAlt() else 0)
                putPositiveInt(GA4Schema.GA4Params.VIDEO_SKIP_RECAP_CLICKED.value, if (action.trackSkipActions) session.takeSeekHitAlt() else 0)
                putPositiveInt(GA4Schema.GA4Params.VIDEO_SKIP_INTRO_DISPLAYED.value, if (action.trackSkipActions) session.takeCompleteHitAlt() else 0)
                putPositiveInt(GA4Schema.GA4Params.VIDEO_SKIP_INTRO_CLICKED.value, if (action.trackSkipActions) session.takeErrorHitAlt() else 0)
            }

            // The load flag needs trackLoading and a positive session.position. The load time
            // reuses that same position.
            putPositiveInt(GA4Schema.GA4Params.VIDEO_LOAD.value, if (action.trackLoading && session.position > 0) 1 else 0)
            putPositiveInt(GA4Schema.GA4Params.VIDEO_LOADTIME.value, if (action.trackLoading) session.position else 0)

            // These three take… calls run on every build, whatever the action is and whether the
            // video is live or VOD.
            putPositiveInt(GA4Schema.GA4Params.START_OVER_CLICKED.value, session.takeShareClick())
            putPositiveInt(GA4Schema.GA4Params.QUICK_SEEK_TAPPED.value, session.takeAdClick())
            putPositiveInt(GA4Schema.GA4Params.RECAP_AUTO_SKIP.value, session.takeStopHitAlt())

            // The category is fixed. The action name and label come from the action and the
            // session, and the ambient and platform values repeat the user properties.
            put(GA4Schema.GA4Params.EVENT_CATEGORY.value, "video")
            putIfNotBlank(GA4Schema.GA4Params.EVENT_ACTION.value, action.getFormattedName())
            putIfNotBlank(GA4Schema.GA4Params.EVENT_LABEL.value, session.getActionLabel(action))
            putIfNotBlank(GA4Schema.GA4Params.AMBIENT_NAME.value, "app")
            putIfNotBlank(GA4Schema.GA4Params.PLATFORM_NAME.value, platformInfo.deviceType)
            // Called last so that configured params can replace any built-in param that has the
            // same key.
            putEventParams()
        }
    }

    companion object {

        /**
         * Keys are matched after lowercasing with the default locale. Unknown kinds pass through
         * lowercased, so "Episode" becomes "full" and "Trailer" becomes "trailer".
         */
        private val KIND_ALIASES: HashMap<String, String> = hashMapOf(
            "excerpt" to "short",
            "segment" to "short",
            "episode" to "full"
        )
    }
}
