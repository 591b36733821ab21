/*
 * Builds the team-group list from two repository calls, first the groups and then the other teams.
 * It returns null unless both calls succeed.
 */
package com.selvoro.domain.usecase.personalization

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.domain.entity.personalization.GroupTeams
import com.selvoro.domain.repository.PersonalizationRepository

class FetchTeamGroupsUseCaseImpl(
    private val repository: PersonalizationRepository
) : FetchTeamGroupsUseCase {

    override suspend fun invoke(): List<GroupTeams>? {
        val result = repository.getGroupTeams()
        // Both calls always run in this order, so a failed first call does not skip the second.
        val otherTeamsResult = repository.getOtherTeams()
        return if (result is SuspendableResult.Success &&
            otherTeamsResult is SuspendableResult.Success) {
            val teams = result.get().map { GroupTeams(name = it.name, entities = it.entities) }
            // The other teams are appended last as one group named "Outros", so two fetched groups
            // give three.
            teams + listOf(GroupTeams(name = "Outros", entities = otherTeamsResult.get()))
        } else null
    }
}
