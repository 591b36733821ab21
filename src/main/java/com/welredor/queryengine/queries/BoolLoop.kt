package com.welredor.queryengine.queries

/**
 * Passes shortCircuit through unchanged to Predicates.boolLoopValue.
 */
class BoolLoop(private val fs: List<(Any?) -> Boolean>, private val shortCircuit: Boolean) : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean = Predicates.boolLoopValue(fs, shortCircuit, item)
}
