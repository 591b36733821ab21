/*
 * Enumerates five penalty states, from missed and goal to dismissed.
 */
package com.selvoro.confront.model

enum class PenaltyType {
    MISSED,
    GOAL,
    DEFAULT,
    GLOWING,
    DISMISSED
}
