/*
 * Names standings statistics such as position, goals, results, points and variation.
 */
package com.selvoro.domain.entity

enum class Standings {
    POSITION,
    GOALS_FOR,
    GOALS_AGAINST,
    GOALS_BALANCE,
    DRAWS,
    LOSSES,
    WINS,
    MATCHES_PLAYED,
    POINTS,
    WINNING_PERCENTAGE,
    VARIATION;
}
