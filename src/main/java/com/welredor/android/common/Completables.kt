/*
 * Combines several Completables into one that waits for all of them to finish and reports at most
 * one error.
 */
package com.welredor.android.common

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import outcome.Failure
import outcome.Outcome
import outcome.Outcomes
import outcome.Success
import java.util.concurrent.atomic.AtomicInteger

internal object Completables {
    // Merges the sources without terminating on the first error; an error is only signalled
    // when the last source to finish has failed
    fun safeMergeArray(vararg sources: Completable): Completable {
        // Counts the sources still running. Each item from the merge decrements it, so only the
        // final item reaches zero. With no sources the merge is empty and the result completes.
        val activeSources = AtomicInteger(sources.size)

        // Each source becomes a Single that yields an Outcome, and its errors become a Failure
        // value. The merge itself therefore never errors and keeps waiting for the rest.
        return sources.map { it.toSingleDefault<Outcome<Throwable>>(Outcomes.throwablePredicate()).onErrorReturn(::toFailure) }
            .asIterable()
            .let { Single.merge(it) }
            .filter { maybeThrowable -> (activeSources.decrementAndGet() == 0) && maybeThrowable.isFailure }
            .flatMapCompletable { maybeThrowable ->
                val b: CompletableSource = when (maybeThrowable) {
                    is Success -> Completable.complete()
                    is Failure -> Completable.error(maybeThrowable.asFailure())
                }
                b
            }
    }

    /**
     * Wraps a throwable as a Failure so it can serve as the onErrorReturn mapper.
     */
    private fun toFailure(t: Throwable) = Outcomes.failure(t)
}
