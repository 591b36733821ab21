/*
 * Maps a pair of a string and its event-sync query states to the same string paired with the sizes
 * returned by queryStateSizes.
 */
package com.welredor.android.engine

import com.welredor.android.engine.model.QueryState
import com.welredor.android.engine.model.queryStateSizes

internal object QueryStatesSizeMapper : (Pair<String, Map<String, QueryState.EventSyncQueryState>>) -> Pair<String, List<Int>> {
    override fun invoke(pair: Pair<String, Map<String, QueryState.EventSyncQueryState>>) =
        pair.first to queryStateSizes(pair.second)
}
