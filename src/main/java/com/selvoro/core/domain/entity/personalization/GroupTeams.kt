/*
 * Pairs a group name with an optional entity list that defaults to null, not empty.
 */
package com.selvoro.core.domain.entity.personalization

import com.selvoro.core.domain.entity.Entity

data class GroupTeams(
    val name: String,
    val entities: List<Entity>? = null,
)
