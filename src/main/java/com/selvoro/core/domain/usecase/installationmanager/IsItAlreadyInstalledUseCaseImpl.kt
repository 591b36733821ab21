/*
 * Delegates every installation and veteran check unchanged to the repository, keeping no state of
 * its own.
 */
package com.selvoro.core.domain.usecase.installationmanager

import com.selvoro.core.domain.repository.InstallationManagerRepository

class IsItAlreadyInstalledUseCaseImpl(
    private val repository: InstallationManagerRepository,
) : IsItAlreadyInstalledUseCase {
    override operator fun invoke(): Boolean {
        return repository.isItAlreadyInstalled()
    }

    override fun isUserVeteran(): Boolean {
        return repository.isUserVeteran()
    }

    /**
     * Takes no argument, so the flag can only be turned on here.
     */
    override fun setUserVeteran() {
        repository.setUserVeteran()
    }
}
