/*
 * Resolves the path and checks, through the predicates helper, whether any element of the value
 * satisfies the compare function.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject

internal class PropertyContainsPredicate(
    private val propertyPath: List<String>,
    private val predicates: Predicates,
    private val compare: (Any?) -> Boolean
) : (PropertyObject?) -> Boolean {
    override fun invoke(b: PropertyObject?): Boolean {
        val p = b?.resolve(propertyPath)

        return when {
            // A null object or null resolved value gives false without calling compare.
            b == null -> false
            p == null -> false
            else -> {
                predicates.arrayAnyMatch(p, compare)
            }
        }
    }
}
