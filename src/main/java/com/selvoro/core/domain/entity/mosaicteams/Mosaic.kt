/*
 * Pairs an optional group name with its non-null list of teams.
 */
package com.selvoro.core.domain.entity.mosaicteams

data class Mosaic(val groupName: String?, val teams: List<Team>)
