/*
 * Contract for suspending reads of the update type string and update flag.
 */
package com.selvoro.core.domain.repository

interface SplashRepository {
    suspend fun getUpdateType(): String
    suspend fun shouldUpdate(): Boolean
}
