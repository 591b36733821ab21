/*
 * Three-way state of a championship value: up, down or equal.
 */
package com.selvoro.hometeams.domain.entity

enum class ChampionshipState {
    UP, DOWN, EQUAL
}
