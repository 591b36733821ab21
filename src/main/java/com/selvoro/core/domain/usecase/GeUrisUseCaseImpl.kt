/*
 * Saves GeUris by forwarding each call straight to the repository's saveGeUri, adding no logic of
 * its own.
 */
package com.selvoro.core.domain.usecase

import com.selvoro.core.domain.repository.GeUrisRepository

class GeUrisUseCaseImpl(private val geUriRepositoryImpl: GeUrisRepository) : GeUrisUseCase {

    override suspend fun saveGeUris() {
        geUriRepositoryImpl.saveGeUri()
    }

}
