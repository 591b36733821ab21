/*
 * Declares installed and veteran flags, each with a check and a no-argument setter.
 */
package com.selvoro.core.domain.repository

interface InstallationManagerRepository {
    fun isItAlreadyInstalled(): Boolean
    fun isUserVeteran(): Boolean
    fun setToInstalled()
    fun setUserVeteran()
}
