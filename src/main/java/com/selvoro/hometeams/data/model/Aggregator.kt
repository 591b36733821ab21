/*
 * Pairs a required name with a required list of Entity teams.
 */
package com.selvoro.hometeams.data.model

import com.selvoro.core.domain.entity.Entity

data class Aggregator(
    val name: String,
    val teams: List<Entity>
)
