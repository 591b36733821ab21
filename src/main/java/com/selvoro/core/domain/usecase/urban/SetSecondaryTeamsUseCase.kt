/*
 * Contract for tagging a list of entities as secondary teams.
 */
package com.selvoro.core.domain.usecase.urban

import com.selvoro.core.domain.entity.Entity

interface SetSecondaryTeamsUseCase {
    operator fun invoke(entities: List<Entity>)
}
