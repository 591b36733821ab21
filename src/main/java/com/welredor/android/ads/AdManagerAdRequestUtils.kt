package com.welredor.android.ads

import android.annotation.SuppressLint
import androidx.annotation.Keep
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.welredor.android.AudienceSdk
import com.welredor.android.logging.Logger
import com.welredor.android.metrics.ApiFunction

/**
 * Only the "dfp" activations are used, and a missing key gives an empty list. The read is wrapped
 * in trackApiCall under ADD_REACTION_SEGMENTS.
 */
fun getReactionSegments(welredor: AudienceSdk): List<String> = welredor.trackApiCall(ApiFunction.ADD_REACTION_SEGMENTS) {
    welredor.currentActivations["dfp"] ?: emptyList()
}

@SuppressLint("VisibleForTests")
@Keep
fun AdManagerAdRequest.Builder.addWelredorTargeting(welredor: AudienceSdk): AdManagerAdRequest.Builder {
    // Segments are read once, so the logged, recorded and sent lists are always the same.
    val segments = getReactionSegments(welredor)
    logAppendedSegments(welredor.logger(), segments)
    welredor.recordGamTargeting(segments)
    // The "welredor" key is added even when the segment list is empty.
    return addCustomTargeting(
        "welredor",
        segments
    ).addCustomTargeting(
        "ptime",
        TimestampFormatter.formatNow()
    ).addCustomTargeting("puid", welredor.currentUserId())
        .addCustomTargeting("prmtvwid", welredor.workspaceId())
        .apply {
            // View and session ids are only sent when present
            val viewId: String? = welredor.viewId()
            if (viewId != null) {
                addCustomTargeting("prmtvvid", viewId)
            }
            val sessionId: String? = welredor.sessionId()
            if (sessionId != null) {
                addCustomTargeting("prmtvsid", sessionId)
            }
        }
}

private fun logAppendedSegments(logger: Logger, segments: List<String>) {
    logger.log {
        // An empty list joins to an empty string, so a readable message is logged in its place.
        val segmentsString = segments.joinToString()
        "Exampleco segments appended to Google Ad request: ".plus(
            if (segmentsString.isNotEmpty()) segmentsString else "Segment list is empty"
        )
    }
}

/**
 * Adds the targeting parameters to this builder and then builds the request
 * with the Google Ads SDK.
 *
 * @return Returns an AdManagerAdRequest as built by the Google Ads SDK
 */
@SuppressLint("VisibleForTests")
@Keep
public fun AdManagerAdRequest.Builder.buildWithWelredorTargeting(welredor: AudienceSdk): AdManagerAdRequest {
    return addWelredorTargeting(welredor).build()
}

/** The targeting helpers for callers that reach them through one object. */
object AdManagerAdRequestUtils {
    @JvmStatic
    fun addWelredorTargeting(builder: AdManagerAdRequest.Builder, welredor: AudienceSdk): AdManagerAdRequest.Builder =
        builder.addWelredorTargeting(welredor)
}
