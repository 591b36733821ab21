/*
 * Contract that reports whether the slug team tag group flag is set.
 */
package com.selvoro.core.domain.usecase.urban

interface IsSlugTeamTagGroupSetUseCase {
    operator fun invoke(): Boolean
}
