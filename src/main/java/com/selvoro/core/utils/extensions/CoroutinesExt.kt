/*
 * Runs each suspend function in its own child coroutine and returns only when all finish; one
 * failure cancels the others and is rethrown.
 */
package com.selvoro.core.utils.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.awaitAll(vararg functions: suspend () -> Unit) {
    coroutineScope {
        functions.forEach {
            launch {
                it()
            }
        }
    }
}
