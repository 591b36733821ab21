/*
 * Pairs a standings kind with its integer value, such as a position.
 */
package com.selvoro.confront.domain.entity

data class Standings(
    val standingsType: StandingsType,
    val value: Int,
)
