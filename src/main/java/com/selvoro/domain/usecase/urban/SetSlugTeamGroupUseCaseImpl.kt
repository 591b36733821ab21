/*
 * Stores the flag by passing it directly to the repository without any checks.
 */
package com.selvoro.domain.usecase.urban

class SetSlugTeamGroupUseCaseImpl(private val repository: UrbanRepository)  : SetSlugTeamGroupUseCase {

    override operator fun invoke(isSet: Boolean) {
        repository.setSlugTeamTagGroupSet(isSet)
    }
}
