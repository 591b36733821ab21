/*
 * Averages the numbers at valuePath over the filtered elements of an array property and passes the
 * mean to transform; a missing array or no kept elements gives transform(0.0).
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject

class ArrayMean(
    private val arrayPath: List<String>,
    private val predicates: Predicates,
    private val filter: (PropertyObject) -> Boolean,
    private val transform: (Double) -> Any?,
    private val valuePath: List<String>
) : (PropertyObject) -> Any? {
    override fun invoke(propertyObject: PropertyObject): Any? {
        val list = propertyObject.resolve(arrayPath)
            ?.let { predicates.collectPropertyObjects(it, filter) }
        return if (list != null && list.isNotEmpty()) {
            // Missing or non-numeric values add 0 but still count in the divisor, so values 4 and
            // missing give 2.0.
            transform(list.sumOf { predicates.asDouble(it.resolve(valuePath)) ?: 0.0 } / list.size)
        } else {
            transform(0.0)
        }
    }
}
