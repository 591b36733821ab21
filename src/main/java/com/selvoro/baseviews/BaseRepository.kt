/*
 * Gives repositories a coroutine scope on the IO dispatcher under a supervisor job, and execute,
 * which runs a suspend block there and returns its result.
 */
package com.selvoro.baseviews

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

abstract class BaseRepository : CoroutineScope {

	private val job = SupervisorJob()
	override val coroutineContext: CoroutineContext get() = Dispatchers.IO + job

	protected suspend fun <T> execute(block: suspend () -> T): T = withContext(coroutineContext) {
		block()
	}
}
