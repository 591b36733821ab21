/*
 * Answers the installed check by returning the repository's isItAlreadyInstalled result directly,
 * with no caching or extra logic.
 */
package com.selvoro.domain.usecase.installationmanager

import com.selvoro.domain.repository.InstallationManagerRepository

class IsItAlreadyInstalledUseCaseImpl(
    private val repository: InstallationManagerRepository
) : IsItAlreadyInstalledUseCase {
    override fun invoke(): Boolean {
        return repository.isItAlreadyInstalled()
    }
}
