/*
 * The two kinds of contestant: an individual athlete or a team.
 */
package com.selvoro.sportcomponents.schedule.data.model

enum class ContestantType {
    ATHLETE,
    TEAM
}
