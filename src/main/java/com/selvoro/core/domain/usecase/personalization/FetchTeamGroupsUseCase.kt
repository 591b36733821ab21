/*
 * Returns grouped teams, or null when they cannot be obtained.
 */
package com.selvoro.core.domain.usecase.personalization

import com.selvoro.core.domain.entity.personalization.GroupTeams

interface FetchTeamGroupsUseCase {
    suspend operator fun invoke(): List<GroupTeams>?
}
