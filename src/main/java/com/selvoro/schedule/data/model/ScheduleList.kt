/*
 * Mirrors the three nullable lists of Events as a plain class with no helpers.
 */
package com.selvoro.schedule.data.model

class ScheduleList(
    val past: List<Event>? = null,
    val now: List<Event>? = null,
    val future: List<Event>? = null
)
