/*
 * Logs the debug message from runStep3Message, with null as the first argument, and leaves the
 * received engine untouched.
 */
package com.welredor.android.engine

internal class RunStep3(private val eventSyncManager: EventSyncManager) : (CloseableEngine) -> Unit {
    override fun invoke(engine: CloseableEngine) : Unit =
        eventSyncManager.logger.d(null, runStep3Message())
}
