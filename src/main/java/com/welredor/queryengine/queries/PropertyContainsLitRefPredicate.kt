/*
 * Resolves the path on an object and asks the predicates helper whether any element of the result
 * equals the literal as text.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject

internal class PropertyContainsLitRefPredicate(
    private val propertyPath: List<String>,
    private val predicates: Predicates,
    private val literal: String
) : (PropertyObject?) -> Boolean {
    override fun invoke(b: PropertyObject?): Boolean {
        val p = b?.resolve(propertyPath)

        return when {
            b == null -> false
            p == null -> false
            else -> {
                // Each element goes through the literal-text inner check.
                predicates.arrayAnyMatch(p, PropertyContainsLitRefInnerPredicate(predicates, literal))
            }
        }
    }
}
