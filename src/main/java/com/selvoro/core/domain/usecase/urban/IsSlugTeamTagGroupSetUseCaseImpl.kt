/*
 * Reads the flag straight from UrbanRepository on each call and caches nothing.
 */
package com.selvoro.core.domain.usecase.urban

class IsSlugTeamTagGroupSetUseCaseImpl(
    private val repository: UrbanRepository
) : IsSlugTeamTagGroupSetUseCase {

    override operator fun invoke(): Boolean = repository.isSlugTeamTagGroupSet()
}
