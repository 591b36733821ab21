package com.welredor.queryengine.queries

/**
 * Passes shortCircuit through unchanged to Predicates.boolLoopMatchesOf.
 */
class BoolLoop(private val fs: List<(Any?) -> Boolean>, private val shortCircuit: Boolean) : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean = Predicates.boolLoopMatchesOf(fs, shortCircuit, item)
}
