/*
 * Phase of a match; the isNow extension tests only NOW.
 */
package com.selvoro.core.widgets.components.model

enum class MatchMoment {
    FUTURE,
    NOW,
    PAST;
}
