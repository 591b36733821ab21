/*
 * Forwards the engine's combined external inputs to SyncEngine.updateData, reordering the triple's
 * parts into the argument order that call takes.
 */
package com.welredor.android.engine

import com.welredor.android.engine.model.LookalikeData

internal class DataChangeHandler(
    private val engine: SyncEngine
) : (Triple<Map<String, List<String>>, LookalikeData, Pair<String, Set<String>>>) -> Unit {

    override fun invoke(
        triple: Triple<Map<String, List<String>>, LookalikeData, Pair<String, Set<String>>>
    ) {

        // The pair is split: its string goes first and its set goes last, with the map and
        // LookalikeData between them.
        engine
            .updateData(
                triple.third.first,
                triple.first,
                triple.second,
                triple.third.second
            )
    }
}
