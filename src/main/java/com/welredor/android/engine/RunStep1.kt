/*
 * Ignores its Long argument and returns the engine single produced by the sync manager's
 * createEngineFor.
 */
package com.welredor.android.engine

import io.reactivex.SingleSource

internal class RunStep1(private val eventSyncManager: EventSyncManager) : (Long) -> SingleSource<out CloseableEngine> {
    override fun invoke(it: Long): SingleSource<out CloseableEngine> = eventSyncManager.createEngineFor()
}
