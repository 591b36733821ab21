/*
 * Passes isSet to UrbanRepository, and IsExpulsionTagGroupSetUseCaseImpl reads the same flag back.
 */
package com.selvoro.core.domain.usecase.urban

class SetExpulsionTagGroupUseCaseImpl(
    private val repository: UrbanRepository
) : SetExpulsionTagGroupUseCase {

    override operator fun invoke(isSet: Boolean) {
        repository.setExpulsionTagGroupSet(isSet)
    }
}
