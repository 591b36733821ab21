/*
 * Contract that reports whether installation was already marked and records that it was.
 */
package com.selvoro.domain.repository

interface InstallationManagerRepository {
    fun isItAlreadyInstalled(): Boolean
    fun setToInstalled()
}
