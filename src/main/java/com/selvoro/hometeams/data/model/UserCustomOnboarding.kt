/*
 * Wraps a required list of team aggregators, with no default value.
 */
package com.selvoro.hometeams.data.model

data class UserCustomOnboarding(
    val teamAggregators: List<Aggregator>
)
