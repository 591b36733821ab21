/*
 * Pairs a group name with its entities; the list defaults to null, not empty.
 */
package com.selvoro.domain.entity.personalization

import com.selvoro.domain.entity.Entity

data class GroupTeams(
    val name: String,
    val entities: List<Entity>? = null
)
