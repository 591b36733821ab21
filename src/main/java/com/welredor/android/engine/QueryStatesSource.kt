/*
 * Exposes the engine's query-state stream as a QueryStatesProvider, transforming each emission
 * with queryStatesObservableMapper.
 */
package com.welredor.android.engine

import com.welredor.android.engine.model.QueryState
import io.reactivex.Observable

class QueryStatesSource internal constructor(private val engine: CloseableEngine) : QueryStatesProvider {
    override fun queryStates(): Observable<Pair<String, Map<String, QueryState>>> =
        engine.queryStates().map(queryStatesObservableMapper())
}
