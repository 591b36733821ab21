/*
 * Holds an athlete's popular name as one non-null string.
 */
package com.selvoro.schedule.data.model

data class Athlete(
    val popularName: String,
)
