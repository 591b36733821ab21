/*
 * Contract for marking the app as installed, called as a function.
 */
package com.selvoro.core.domain.usecase.installationmanager

interface SetToInstalledUseCase {
    operator fun invoke()
}
