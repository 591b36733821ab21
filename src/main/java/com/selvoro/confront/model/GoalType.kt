/*
 * Tells an own goal apart from a regular goal.
 */
package com.selvoro.confront.model

enum class GoalType {
    OWN_GOAL, REGULAR_GOAL
}
