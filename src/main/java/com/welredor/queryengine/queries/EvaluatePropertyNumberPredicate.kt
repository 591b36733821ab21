/*
 * Resolves a property, converts it to a double and calls block with that value first and n second;
 * with a less-than block, property 3 and n 5 give true.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject

class EvaluatePropertyNumberPredicate(
    private val propertyPath: List<String>,
    private val predicates: Predicates,
    private val block: (Double, Double) -> Boolean,
    private val n: Number
) : (PropertyObject?) -> Boolean {
    override fun invoke(propertyObject: PropertyObject?): Boolean {
        return when (propertyObject) {
            null -> false
            else -> {
                val ob = propertyObject.resolve(propertyPath)
                // An unresolved or non-numeric value never reaches block and yields false.
                ob?.let { predicates.asDouble(it) }?.let { block(it, n.toDouble()) } ?: false
            }
        }
    }
}
