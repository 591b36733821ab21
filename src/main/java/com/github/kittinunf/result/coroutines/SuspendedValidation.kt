package com.github.kittinunf.result.coroutines

class SuspendedValidation(vararg resultSequence: SuspendableResult) {

    /**
     * Keeps only failures, in argument order; successes are dropped, and no arguments give an
     * empty list.
     */
    val failures: List<Exception> = resultSequence.filterIsInstance<SuspendableResult.Failure>().map { it.error }

    val hasFailure = failures.isNotEmpty()
}
