/*
 * Describes one watch source; every field is optional and defaults to null.
 */
package com.selvoro.core.domain.entity

data class LiveWatchSources(
    val name: String? = null,
    val description: String? = null,
    val url: String? = null,
    val cta: String? = null,
    val logoUrl: String? = null,
    val id: Int? = null
)
