/*
 * Receives the same engine, third-party data, lookalikes and segments tuple that
 * InitializeEngineStep1 emits, and only logs the debug message from runStep4Message, with null as
 * the first argument.
 */
package com.welredor.android.engine

import arrow.core.Tuple4
import com.welredor.android.engine.model.LookalikeData

internal class RunStep4(private val eventSyncManager: EventSyncManager) : (Tuple4<CloseableEngine, Map<String, List<String>>, LookalikeData, Pair<String, Set<String>>>) -> Unit {
    override fun invoke(result: Tuple4<CloseableEngine, Map<String, List<String>>, LookalikeData, Pair<String, Set<String>>>): Unit =
        eventSyncManager.logger.d(null, runStep4Message())
}
