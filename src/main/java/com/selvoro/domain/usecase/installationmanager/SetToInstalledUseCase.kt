/*
 * Declares the action that records installation; it takes and returns nothing.
 */
package com.selvoro.domain.usecase.installationmanager

interface SetToInstalledUseCase {
    operator fun invoke()
}
