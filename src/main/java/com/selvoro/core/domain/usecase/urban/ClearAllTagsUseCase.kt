/*
 * Contract for a no-argument call that clears the urban tag groups, implemented by
 * ClearAllTagsUseCaseImpl.
 */
package com.selvoro.core.domain.usecase.urban

interface ClearAllTagsUseCase {
    operator fun invoke()
}
