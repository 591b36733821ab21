/*
 * Maps each analytics event kind to the string key sent with it, read through the key property.
 */
package com.selvoro.core.googletagmanager

enum class EventType(val key: String) {
    TRACK_EVENT("trackEvent"),
    TRACK_VIEW("screenView"),
    COMMON_HIT("common-hit"),
    COMMON_EVENT("common-event"),
    COMMON_SCREEN_TIME("common-screentime"),
    PROFILE_TEAM_CHOOSE("profile-team-choose"),
    EVENT_INTERACTIONS("ge-home-live-interactions"),
    ;
}
