package com.welredor.android.engine

import io.reactivex.Completable as e_2

/**
 * The Long argument is ignored, and each call runs third-party data processing.
 */
internal class RunStep2(private val eventSyncManager: EventSyncManager) : (Long) -> e_2 {
    override fun invoke(it: Long): e_2 =
        eventSyncManager.thirdPartyDataProcessor.process()
}
