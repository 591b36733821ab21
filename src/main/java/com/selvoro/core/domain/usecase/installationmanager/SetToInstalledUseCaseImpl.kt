/*
 * Marks installation complete via the repository; IsItAlreadyInstalledUseCase reads the result
 * through the same repository interface.
 */
package com.selvoro.core.domain.usecase.installationmanager

import com.selvoro.core.domain.repository.InstallationManagerRepository

class SetToInstalledUseCaseImpl(
    private val repository: InstallationManagerRepository,
) : SetToInstalledUseCase {

    override operator fun invoke() {
        repository.setToInstalled()
    }
}
