/*
 * Contract for deciding at startup whether and how an app update is requested.
 */
package com.selvoro.domain.usecase.home

interface SplashUseCase {
    suspend fun shouldUpdate(): Boolean
    suspend fun getUpdateType(): Int
}
