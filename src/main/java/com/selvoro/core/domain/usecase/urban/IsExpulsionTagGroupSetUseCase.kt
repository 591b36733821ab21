/*
 * Contract that reports whether the expulsion tag group flag is currently set.
 */
package com.selvoro.core.domain.usecase.urban

interface IsExpulsionTagGroupSetUseCase {
    operator fun invoke(): Boolean
}
