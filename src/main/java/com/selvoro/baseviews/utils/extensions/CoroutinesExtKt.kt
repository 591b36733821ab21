/*
 * Runs all given suspend blocks concurrently and suspends until every one completes; one failure
 * cancels the others.
 */
package com.selvoro.baseviews.utils.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.awaitAll(vararg blocks: suspend () -> Unit) {
    coroutineScope {
        blocks.forEach { block ->
            launch {
                block()
            }
        }
    }
}
