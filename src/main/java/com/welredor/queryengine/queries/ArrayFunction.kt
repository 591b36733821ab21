/*
 * Folds numbers drawn from the filtered elements of an array property into one double with
 * combine, then passes the result through transform.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject

class ArrayFunction(
    private val arrayPath: List<String>,
    private val predicates: Predicates,
    private val filter: (PropertyObject) -> Boolean,
    private val initial: Double,
    private val transform: (Double) -> Any?,
    private val combine: (Double, Double) -> Double,
    private val valuePath: List<String>
) : (PropertyObject) -> Any? {
    /**
     * An element whose value at valuePath is missing or non-numeric adds initial instead: with
     * initial 0 and ArraySum, values 2 and missing give 0+2+0 = 2. A missing array yields
     * transform(initial).
     */
    override fun invoke(propertyObject: PropertyObject): Any? =
        propertyObject.resolve(arrayPath)
            ?.let { predicates.collectPropertyObjects(it, filter) }
            ?.fold(initial) { acc, json -> combine(acc, json.resolve(valuePath)?.let { predicates.asDouble(it) } ?: initial) }
            ?.let { transform(it) }
            ?: transform(initial)
}
