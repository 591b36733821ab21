/*
 * Implements saveGeUris by passing the call straight to the injected repository's saveGeUri,
 * adding no logic of its own.
 */
package com.selvoro.domain.usecase

import com.selvoro.domain.repository.GeUrisRepository

class GeUrisUseCaseImpl(
    private val geUriRepositoryImpl: GeUrisRepository
) : GeUrisUseCase {
    override fun saveGeUris() {
        geUriRepositoryImpl.saveGeUri()
    }
}
