package com.welredor.android.metrics

/** The public SDK calls whose use and time are measured through trackApiCall. */
enum class ApiFunction {
    ADD_REACTION_SEGMENTS,
    TRACK_AD_VIEW_MEDIA_TRACKER,
    COMPLETION_AD_TRACKER,
}
