/*
 * Wraps a suspending execute step so it runs on a background dispatcher and its outcome comes back
 * as a UseCaseResult, with the final hop onto the UI dispatcher.
 */
package com.selvoro.alrotor.player.shared.domain.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

abstract class BaseUseCase<P, R>(
    private val uiDispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.Default
) {

    suspend operator fun invoke(parameters: P): UseCaseResult<R> = coroutineScope {
        val result = withContext(ioDispatcher) {
            // Any exception thrown by execute becomes Error instead of propagating to the caller.
            try {
                UseCaseResult.Success(execute(parameters))
            } catch (throwable: Throwable) {
                UseCaseResult.Error(throwable)
            }
        }

        withContext(uiDispatcher) {
            result
        }
    }

    @Throws(Throwable::class)
    protected abstract suspend fun execute(parameters: P): R
}
