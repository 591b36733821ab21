/*
 * Builds spoken-style text for where a Playback is, using string and plural resources from the
 * application context. Live media yields either a live-edge phrase or a phrase with the offset
 * from the live point. Other media yields a position phrase, which getCompleteTimeDescription
 * follows with total duration or remaining time. Every time value passes through
 * getFormattedTimeString, which turns it into localized hour, minute and second parts. Both public
 * entry points return null for a null Playback.
 */
package io.meltaria.player.utils

import com.selvoro.video.player.PlayerOption
import com.selvoro.video.player.R
import com.selvoro.video.player.plugin.control.seek.SeekControl
import com.selvoro.video.player.plugin.control.seek.SeekDirection

import io.meltaria.player.base.BaseObject
import io.meltaria.player.components.Playback
import io.meltaria.player.extensions.asHours
import io.meltaria.player.extensions.asMinutes
import io.meltaria.player.extensions.asSeconds

import kotlin.math.absoluteValue

/**
 * With showLeftTime the suffix states remaining time instead of total duration.
 */
fun Playback?.getCompleteTimeDescription(showLeftTime: Boolean = false): String? {
    if (this == null) return null
    return when (this.mediaType) {
        Playback.MediaType.LIVE -> this.getLiveTimeDescription()
        else -> getVodTimePositionDescription() + getVodTimeComplementDescription(showLeftTime)
    }
}

/**
 * For non-live media only the position phrase is returned, with no duration or remaining-time
 * suffix.
 */
fun Playback?.getTimeDescription(seekDetails: SeekControl? = null): String? {
    if (this == null) return null
    return when (this.mediaType) {
        Playback.MediaType.LIVE -> this.getLiveTimeDescription(seekDetails)
        else -> this.getVodTimePositionDescription()
    }
}

// Joins the non-empty hour, minute and second parts, putting " e " before the seconds
private fun getFormattedTimeString(position: Double): String {
    val seconds = position.asSeconds().toInt()
    val minutes = position.asMinutes().toInt()
    val hours = position.asHours().toInt()

    val secondDescription: String? = BaseObject.applicationContext.resources?.getQuantityString(R.plurals.second, seconds)
    val minuteDescription: String? = BaseObject.applicationContext.resources?.getQuantityString(R.plurals.minute, minutes)
    val hourDescription: String? = BaseObject.applicationContext.resources?.getQuantityString(R.plurals.hour, hours)

    // A unit with a zero count becomes an empty string, so it drops out of the joined result.
    val hourFormat = if (hours > 0) "%d %s".format(hours, hourDescription) else ""
    val minuteFormat = if (minutes > 0) "%d %s".format(minutes, minuteDescription) else ""
    val secondFormat = if (seconds > 0) "%d %s".format(seconds, secondDescription) else ""

    // Example: hours 0, minutes 2, seconds 5 gives " 2 <minute word> e 5 <second word>", with a
    // leading space left by the empty hour part.
    if (secondFormat.isNotEmpty() && (hourFormat.isNotEmpty() || minuteFormat.isNotEmpty())) {
        return "$hourFormat $minuteFormat e $secondFormat"
    } else if (secondFormat.isEmpty()) {
        return "$hourFormat $minuteFormat"
    }

    return secondFormat
}

private fun Playback.getVodTimePositionDescription(seekDirection: SeekDirection? = null): String {
    // Example: duration 120 and position 117.5 is within 3 seconds of the end, so the end phrase
    // wins over any formatted position.
    val finishedMedia = this.position >= this.duration - END_OF_VIDEO_DELTA_IN_SECONDS
    val formattedPosition = getFormattedTimeString(this.position)
    return when {
        finishedMedia -> BaseObject.applicationContext.getString(R.string.end_time_position_description)
        formattedPosition.isNullOrBlank() -> BaseObject.applicationContext.getString(R.string.initial_time_position_description)
        seekDirection == null -> BaseObject.applicationContext.getString(R.string.time_position_description).format(formattedPosition)
        else -> BaseObject.applicationContext.getString(R.string.seek_time_position_description).format(mapDirection(seekDirection), formattedPosition)
    }
}

private fun Playback.getVodTimeComplementDescription(showLeftTime: Boolean = false): String {
    val formattedDuration = getFormattedTimeString(this.duration)
    val formattedRemainTime = getFormattedTimeString(this.duration - this.position)

    val durationAux = BaseObject.applicationContext.getString(R.string.time_duration_description).format(formattedDuration)
    val leftTimeAux = BaseObject.applicationContext.getString(R.string.time_left_description).format(formattedRemainTime)

    // The leading space separates this suffix from the position phrase it is appended to.
    return " ${if (showLeftTime) leftTimeAux else durationAux}"
}

private fun Playback.getLiveTimeDescription(seekDetails: SeekControl? = null): String {
    // Taking the absolute gap means it does not matter whether position or duration is larger.
    val offsetFromLiveAbsolute = (this.position - this.duration).absoluteValue

    // Example: with DVR in use, a 12-second offset gives the live-edge phrase and a 45-second
    // offset gives the offset phrase.
    return getLiveLiteralAnnouncement(
        offsetFromLiveAbsolute,
        isLiveEdge = !this.isDvrInUse || offsetFromLiveAbsolute < DEFAULT_SYNC_BUFFER_IN_SECONDS
    )
}

private fun Playback.getLiveLiteralAnnouncement(
    timeDescription: Double,
    isLiveEdge: Boolean
) = when {
    isLiveEdge -> this.liveTimeDescriptionRes()
    else -> BaseObject.applicationContext.getString(R.string.live_time_description).format(getFormattedTimeString(timeDescription))
}

private fun Playback.getLiveFeedbackAnnouncement(
    seekDetails: SeekControl,
    timeDescription: Double,
    isLiveEdge: Boolean,
    isDvrAvailable: Boolean
): String {
    getFormattedTimeString(timeDescription)
    throw NullPointerException()
}

/**
 * Any direction other than RIGHT maps to the left-direction phrase.
 */
fun mapDirection(direction: SeekDirection): String = when {
    direction == SeekDirection.RIGHT -> {
        BaseObject.applicationContext.getString(R.string.seek_direction_right_description)
    }
    else -> {
        BaseObject.applicationContext.getString(R.string.seek_direction_left_description)
    }
}

private fun Playback?.liveTimeDescriptionRes(): String {
    // The option counts only when it is stored as a Boolean; a missing entry or another type falls
    // back to false.
    val hasOptionLiveContent = this?.options?.get(PlayerOption.IS_LIVE_CONTENT.value) as? Boolean ?: false

    val nowOnTvDescription = if (hasOptionLiveContent) {
        BaseObject.applicationContext.getString(R.string.live_time_description_live)
    } else {
        BaseObject.applicationContext.getString(R.string.now_on_tv_description)
    }

    // The chosen phrase fills the placeholder of the live-edge base string.
    return BaseObject.applicationContext.getString(R.string.live_time_description_live_edge_base, nowOnTvDescription)
}

/**
 * Offsets from the live point below this many seconds count as being at the live edge.
 */
private const val DEFAULT_SYNC_BUFFER_IN_SECONDS = 30
/**
 * Positions within this many seconds of the duration count as the end of the media.
 */
private const val END_OF_VIDEO_DELTA_IN_SECONDS = 3.0
