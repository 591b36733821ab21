/*
 * Lists the play kinds; PlayType parcels these by name, so renaming matters.
 */
package com.selvoro.confront.model

enum class PlayTypeId {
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
