/*
 * Turns the repository's group-teams result into a plain list, dropping the error.
 */
package com.selvoro.core.domain.usecase.personalization

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.core.domain.entity.personalization.GroupTeams
import com.selvoro.core.domain.repository.PersonalizationRepository

class FetchTeamGroupsUseCaseImpl(
    private val repository: PersonalizationRepository
) : FetchTeamGroupsUseCase {
    /**
     * Any non-success result becomes null, so callers cannot tell why it failed.
     */
    override suspend operator fun invoke(): List<GroupTeams>? =
        when (val result = repository.getGroupTeams()) {
            is SuspendableResult.Success -> {
                // Rebuilds each group from its name and entities only.
                result.value.map {
                    GroupTeams(it.name, it.entities)
                }
            }
            else -> null
        }
}
