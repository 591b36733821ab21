package com.welredor.queryengine.queries

import eventmodels.PropertyObject

/**
 * Same null handling as the literal variant, but each element is tested with the supplied compare.
 */
internal class PropertyContainsPredicate(
    private val propertyPath: List<String>,
    private val predicates: Predicates,
    private val compare: (Any?) -> Boolean
) : (PropertyObject?) -> Boolean {
    override fun invoke(b: PropertyObject?): Boolean {
        val p = b?.valueAt(propertyPath)

        return when {
            b == null -> false
            p == null -> false
            else -> {
                Predicates.arrayAnyOf(predicates, p, compare)
            }
        }
    }
}
