/*
 * Declares one operation that saves GeUris data, with no arguments or result.
 */
package com.selvoro.domain.usecase

interface GeUrisUseCase {
    fun saveGeUris()
}
