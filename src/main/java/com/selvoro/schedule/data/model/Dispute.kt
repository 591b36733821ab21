/*
 * Every field defaults to null; startHour stays unparsed text, and liveWatchSources may be null
 * rather than empty.
 */
package com.selvoro.schedule.data.model

data class Dispute(
        val name: String? = null,
        val startHour: String? = null,
        val phase: String? = null,
        val moment: String? = null,
        val liveWatchSources: List<LiveWatchSources>? = null

)
