/*
 * Counts the elements of an array property that pass filter and passes the count to transform; a
 * missing array counts as 0.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject

class ArrayLength(
    private val arrayPath: List<String>,
    private val predicates: Predicates,
    private val filter: (Any?) -> Boolean,
    private val transform: (Int) -> Any?
) : (PropertyObject) -> Any? {
    override fun invoke(propertyObject: PropertyObject): Any? =
        propertyObject.resolve(arrayPath)
            ?.let { predicates.filterArrayElements(it, filter) }
            ?.size
            ?.let { transform(it) }
            ?: transform(0)
}
