/*
 * Declares a query for whether the slug team tag group is set.
 */
package com.selvoro.domain.usecase.urban

interface IsSlugTeamTagGroupSetUseCase {
    operator fun invoke() : Boolean
}
