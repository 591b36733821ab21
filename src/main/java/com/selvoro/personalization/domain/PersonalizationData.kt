/*
 * Holds a heart team, secondary teams, championships and sports, each defaulting to null or empty.
 */
package com.selvoro.personalization.domain

import com.selvoro.domain.entity.Entity

data class PersonalizationData(
    val heartTeam: Entity? = null,
    val secondaryTeams: List<Entity> = emptyList(),
    val championships: List<Entity> = emptyList(),
    val sports: List<Entity> = emptyList(),
)
