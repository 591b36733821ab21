/*
 * Lifts an already-built RhinoEventSyncEngine into a Single typed as CloseableEngine, so it can
 * serve as a flatMap step.
 */
package com.welredor.android.engine

import com.welredor.android.rhinoengine.RhinoEventSyncEngine
import io.reactivex.Single
import io.reactivex.SingleSource

internal object CreateEngineMapper : (RhinoEventSyncEngine) -> SingleSource<out CloseableEngine> {
    /**
     * Single.just creates no deferred work: it emits this same instance on every subscription.
     */
    override fun invoke(it: RhinoEventSyncEngine): SingleSource<out CloseableEngine> {
        return Single.just(it)
    }
}
