/*
 * Contract giving the update type as an integer code and whether to update.
 */
package com.selvoro.core.domain.usecase.home

interface SplashUseCase {
    suspend fun getUpdateType(): Int
    suspend fun shouldUpdate(): Boolean
}
