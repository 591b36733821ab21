/*
 * Gathers the exceptions of each Failure among the given results, and hasFailure reports whether
 * any exist.
 */
package com.github.kittinunf.result.coroutines

class SuspendedValidation<E : Exception>(vararg resultSequence: SuspendableResult<*, out E>) {

    val failures: List<E> = resultSequence.filterIsInstance<SuspendableResult.Failure<*, E>>().map { it.exception }

    val hasFailure = failures.isNotEmpty()
}
