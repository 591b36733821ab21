/*
 * Declares a suspending team-group fetch that may return null instead of groups.
 */
package com.selvoro.domain.usecase.personalization

import com.selvoro.domain.entity.personalization.GroupTeams

interface FetchTeamGroupsUseCase {
    suspend operator fun invoke(): List<GroupTeams>?
}
