/*
 * Declares an operation that stores the slug team tag group flag.
 */
package com.selvoro.domain.usecase.urban

interface SetSlugTeamGroupUseCase {
    operator fun invoke(isSet: Boolean)
}
