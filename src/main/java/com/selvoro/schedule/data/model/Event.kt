/*
 * Pairs an optional Match and Dispute; sport and category default to an empty string but still
 * accept null.
 */
package com.selvoro.schedule.data.model

data class Event(
        val sport: String? = "",
        val category: String? = "",
        val match: Match? = null,
        val dispute: Dispute? = null
)
