package com.selvoro.core.domain.usecase

/**
 * Domain entry point for persisting GeUris; storage is left to a repository.
 */
interface GeUrisUseCase {

    /**
     * Saves the GeUris list through the repository
     */
    suspend fun saveGeUris()
}
