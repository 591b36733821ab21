package com.selvoro.core.domain.repository

/**
 * Both flags can only be set; nothing in this interface resets them.
 */
interface InstallationManagerRepository {
    val isItAlreadyInstalled: Boolean
    val isUserVeteran: Boolean
    fun setToInstalled()
    fun setUserVeteran()
}
