/*
 * Groups events into past, now and future lists, any of which may be null.
 */
package com.selvoro.schedule.data.model

data class Events(
    val past: List<Event>? = null,
    val now: List<Event>? = null,
    val future: List<Event>? = null
) {
    fun isEmpty(): Boolean {
        return past.isNullOrEmpty() && now.isNullOrEmpty() && future.isNullOrEmpty()
    }

    /**
     * Concatenates in past, now, future order, skipping null lists, into a fresh mutable list.
     */
    fun getAllEvents(): List<Event> {
        val events = ArrayList<Event>()
        this.past?.let { events.addAll(it) }
        this.now?.let { events.addAll(it) }
        this.future?.let { events.addAll(it) }
        return events
    }

    companion object {
        fun empty(): Events {
            return Events(listOf(), listOf(), listOf())
        }
    }
}
