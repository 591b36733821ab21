/*
 * Process-wide coroutine scope that runs all of its dispatched work on one dedicated executor
 * thread, one task at a time.
 */
package com.selvoro.video.player.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext

internal object SingleThreadScope : CoroutineScope {
    private val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    val instance: SingleThreadScope get() = this

    override val coroutineContext: CoroutineContext
        get() = dispatcher
}
