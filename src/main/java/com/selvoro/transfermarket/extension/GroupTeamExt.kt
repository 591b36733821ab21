/*
 * Finds the team list of one division group by matching each model's name against the group's
 * name.
 */
package com.selvoro.transfermarket.extension

import com.selvoro.transfermarket.data.DivisionGroup
import com.selvoro.transfermarket.data.GroupTeamsModel
import com.selvoro.transfermarket.data.TeamInfoEntity

/**
 * Only the first model whose name equals groupName counts; with no match the result is an empty
 * list.
 */
fun List<GroupTeamsModel>.filterTeamsByGroup(group: DivisionGroup): List<TeamInfoEntity> =
    this.filter { it.name == group.groupName }
        .map { it.teams }
        .firstOrNull() ?: emptyList()
