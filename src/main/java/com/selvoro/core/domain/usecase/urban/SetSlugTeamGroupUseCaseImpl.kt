/*
 * Passes isSet to UrbanRepository, and IsSlugTeamTagGroupSetUseCaseImpl reads this flag back.
 */
package com.selvoro.core.domain.usecase.urban

class SetSlugTeamGroupUseCaseImpl(
    private val repository: UrbanRepository
) : SetSlugTeamGroupUseCase {

    override operator fun invoke(isSet: Boolean) {
        repository.setSlugTeamTagGroupSet(isSet)
    }
}
