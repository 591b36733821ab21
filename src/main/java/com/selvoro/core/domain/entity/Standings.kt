/*
 * Declares eleven standings statistics, from POSITION to VARIATION, in ordinal order.
 */
package com.selvoro.core.domain.entity

enum class Standings {
    POSITION, GOALS_FOR,  GOALS_AGAINST, GOALS_BALANCE, DRAWS, LOSSES, WINS, MATCHES_PLAYED, POINTS, WINNING_PERCENTAGE, VARIATION
}
