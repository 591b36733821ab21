/*
 * Contract for storing the slug team tag group flag as a boolean.
 */
package com.selvoro.core.domain.usecase.urban

interface SetSlugTeamGroupUseCase {
    operator fun invoke(isSet: Boolean)
}
