/*
 * Answers that query by delegating directly to the repository's stored flag.
 */
package com.selvoro.domain.usecase.urban

class IsSlugTeamTagGroupSetUseCaseImpl(private val repository: UrbanRepository)  : IsSlugTeamTagGroupSetUseCase {

    override operator fun invoke() : Boolean {
        return repository.isSlugTeamTagGroupSet()
    }
}
