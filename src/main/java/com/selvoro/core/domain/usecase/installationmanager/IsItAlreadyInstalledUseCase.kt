/*
 * Contract for checking installation state and reading or setting a veteran flag.
 */
package com.selvoro.core.domain.usecase.installationmanager

interface IsItAlreadyInstalledUseCase {
    operator fun invoke(): Boolean
    fun isUserVeteran(): Boolean
    fun setUserVeteran()
}
