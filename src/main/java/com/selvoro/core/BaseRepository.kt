/*
 * Base for repositories: execute runs a suspending block on the IO dispatcher under a supervisor
 * job this class holds.
 */
package com.selvoro.core

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

abstract class BaseRepository : CoroutineScope {

    private val job: CompletableJob = SupervisorJob()
    override val coroutineContext: CoroutineContext get() = Dispatchers.IO + job

    /**
     * Suspends the caller until the block returns its result.
     */
    protected suspend fun <T> execute(function: suspend () -> T): T = withContext(coroutineContext) {
        function()
    }
}
