/*
 * Tells individual athletes from teams; Contestant defaults to TEAM.
 */
package com.selvoro.schedule.data.model

enum class ContestantType {
    ATHLETE,
    TEAM
}
