/*
 * Declares an operation that records a list of secondary team entities.
 */
package com.selvoro.domain.usecase.urban

import com.selvoro.domain.entity.Entity

interface SetSecondaryTeamsUseCase {
    operator fun invoke(entities: List<Entity>)
}
