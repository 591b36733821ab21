/*
 * Records installation by calling the repository's setToInstalled on each invoke and returning
 * nothing.
 */
package com.selvoro.domain.usecase.installationmanager

import com.selvoro.domain.repository.InstallationManagerRepository

class SetToInstalledUseCaseImpl(
    private val repository: InstallationManagerRepository
) : SetToInstalledUseCase {
    override fun invoke() {
        repository.setToInstalled()
    }
}
