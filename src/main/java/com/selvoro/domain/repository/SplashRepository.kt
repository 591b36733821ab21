/*
 * Contract with suspending checks for whether an update is needed and of which type.
 */
package com.selvoro.domain.repository

interface SplashRepository {
    suspend fun shouldUpdate(): Boolean
    suspend fun getUpdateType(): String
}
