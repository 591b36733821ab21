/*
 * Groups matches into past, now and future lists, each nullable.
 */
package com.selvoro.domain.entity.schedule

data class Schedule(
    val past: List<Match>?,
    val now: List<Match>?,
    val future: List<Match>?
)
