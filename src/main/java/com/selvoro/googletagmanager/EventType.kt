/*
 * Maps each kind of tracking event to its string key; GoogleTagManager sends the TRACK_EVENT and
 * TRACK_VIEW keys as Firebase event names.
 */
package com.selvoro.googletagmanager

enum class EventType(val key: String) {
    TRACK_EVENT(key = "trackEvent"),
    TRACK_VIEW(key = "screenView"),
    COMMON_HIT(key = "common-hit"),
    COMMON_EVENT(key = "common-event"),
    COMMON_SCREEN_TIME(key = "common-screentime"),
    PROFILE_TEAM_CHOOSE(key = "profile-team-choose"),
    EVENT_INTERACTIONS(key = "ge-home-live-interactions")
}
