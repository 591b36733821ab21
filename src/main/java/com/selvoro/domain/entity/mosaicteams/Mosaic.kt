/*
 * A named group of teams; the name may be null but the team list may not.
 */
package com.selvoro.domain.entity.mosaicteams

data class Mosaic(
    val groupName: String?,
    val teams: List<Team>
)
