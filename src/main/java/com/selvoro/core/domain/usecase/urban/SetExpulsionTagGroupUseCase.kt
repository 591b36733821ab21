/*
 * Contract for storing the expulsion tag group flag as a boolean.
 */
package com.selvoro.core.domain.usecase.urban

interface SetExpulsionTagGroupUseCase {
    operator fun invoke(isSet: Boolean)
}
