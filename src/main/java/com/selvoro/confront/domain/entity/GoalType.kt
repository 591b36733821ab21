/*
 * The two kinds of goal a GoalPlayDetails can carry; parcels store them by name.
 */
package com.selvoro.confront.domain.entity

enum class GoalType {
    OWN_GOAL,
    REGULAR_GOAL
}
