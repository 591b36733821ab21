/*
 * Either the value a use case produced or the Throwable that stopped it.
 */
package com.selvoro.alrotor.player.shared.domain.usecase

sealed interface UseCaseResult<out T> {

    data class Success<out T>(
        val data: T
    ) : UseCaseResult<T>

    data class Error(val throwable: Throwable) : UseCaseResult<Nothing>
}
