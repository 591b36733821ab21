/*
 * Holds the SDK settings for one workspace, mapped from the server's snake_case JSON keys named in
 * each @Json annotation. Only maxCachedEvents may be null, and reactions maps each integration's
 * name to its segment ids.
 */
package com.welredor.android.config.api.model

import com.squareup.moshi.Json

/** The SDK settings the server sends for a workspace. */
data class SdkConfiguration(
    @Json(name = "event_size_limit") val eventSizeLimit: Int,
    @Json(name = "max_cached_events") val maxCachedEvents: Int?,
    @Json(name = "jitter_time_in_seconds") val jitterTimeInSeconds: Long,
    @Json(name = "error_window_seconds") val errorWindowSeconds: Long,
    @Json(name = "max_error_count") val maxErrorCount: Int,
    @Json(name = "suppress_transition_events_with_page_tracker") val suppressTransitionEventsWithPageTracker: Boolean,
    @Json(name = "reactions") val reactions: Map<String, Reaction>,
    @Json(name = "classification_models") val classificationModels: ClassificationModels,
) {
    /** The segment ids sent to one ad integration (e.g. "dfp"). */
    data class Reaction(@Json(name = "ids") val ids: List<Double>)

    /**
     * Both fields have defaults, so the object can be built without either one: disabled, with a
     * debounce of 0 ms.
     */
    data class ClassificationModels(
        @Json(name = "is_enabled") val isEnabled: Boolean = false,
        @Json(name = "debounce_ms") val debounceMs: Long = 0L,
    )
}
