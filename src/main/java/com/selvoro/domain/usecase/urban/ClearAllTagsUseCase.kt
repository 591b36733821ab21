/*
 * Declares a no-argument operation that resets the notification tag groups.
 */
package com.selvoro.domain.usecase.urban

interface ClearAllTagsUseCase {
    operator fun invoke()
}
