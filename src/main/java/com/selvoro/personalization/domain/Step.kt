/*
 * Lists four selection steps: heart team, secondary team, championship and sport.
 */
package com.selvoro.personalization.domain

enum class Step {
    HEART_TEAM_SELECTION,
    SECONDARY_TEAM_SELECTION,
    CHAMPIONSHIP_SELECTION,
    SPORT_SELECTION,
}
