/*
 * Declares a check that returns whether installation has already been recorded.
 */
package com.selvoro.domain.usecase.installationmanager

interface IsItAlreadyInstalledUseCase {
    operator fun invoke(): Boolean
}
