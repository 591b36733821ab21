/*
 * Serializable event-type constants; kotlinx.serialization encodes each by its constant name, e.g.
 * OWN_GOAL.
 */
package com.selvoro.confront.model

import kotlinx.serialization.Serializable

@Serializable
enum class ApiRawTrLanceTipo {
    NORMAL,
    IMPORTANT,
    GOAL,
    OWN_GOAL,
    CARD,
    YELLOW_CARD,
    RED_CARD,
    SUBSTITUTION,
    PENALTY,
    DEFAULT,
    POSTGAME,
    POSTGAME_HIGHLIGHT,
    TWITTER
}
