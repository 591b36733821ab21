/*
 * Kinds of value a Standings entry can hold: position or points.
 */
package com.selvoro.confront.domain.entity

enum class StandingsType {
    POSITION,
    POINTS,
}
