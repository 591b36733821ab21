/*
 * Groups matches into past, now and future lists; each may be null.
 */
package com.selvoro.core.domain.entity.schedule

data class Schedule(
    val past: List<Match>?,
    val now: List<Match>?,
    val future: List<Match>?,
)
