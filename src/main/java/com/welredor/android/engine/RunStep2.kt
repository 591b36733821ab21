/*
 * Ignores its Long argument and returns the completable from the third-party data processor's
 * process.
 */
package com.welredor.android.engine

import io.reactivex.Completable

internal class RunStep2(private val eventSyncManager: EventSyncManager) : (Long) -> Completable {
    override fun invoke(it: Long): Completable =
        eventSyncManager.thirdPartyDataProcessor.process()
}
