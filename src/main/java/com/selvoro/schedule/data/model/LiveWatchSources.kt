/*
 * Describes one place to watch a match live; every field is optional.
 */
package com.selvoro.schedule.data.model

data class LiveWatchSources(
    val name: String? = null,
    val cta: String? = null,
    val officialLogoUrl: String? = null
)
