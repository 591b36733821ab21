/*
 * Picks the entities of one team group out of a list of groups, or an empty list when no group has
 * that name.
 */
package com.selvoro.personalization.extensions

import com.selvoro.core.domain.entity.Entity
import com.selvoro.core.domain.entity.personalization.GroupTeams
import com.selvoro.personalization.domain.TeamGroup

/**
 * Names are compared exactly and case-sensitively, and only the first match counts, so two groups
 * both named "Europa" yield just the first one's entities.
 */
fun List<GroupTeams>.filterTeamsByGroup(group: TeamGroup): List<Entity> =
    this.filter { it.name == group.groupName }
        .takeIf { it.isNotEmpty() }
        ?.map { it.entities }
        ?.firstOrNull() ?: emptyList()
