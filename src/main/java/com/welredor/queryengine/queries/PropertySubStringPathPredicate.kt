/*
 * Resolves the path on an object and tests, ignoring case, whether its text form contains the
 * substring.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject

internal class PropertySubStringPathPredicate(
    private val sub: String?,
    private val predicates: Predicates,
    private val propertyPath: List<String>
) : (PropertyObject?) -> Boolean {
    override fun invoke(b: PropertyObject?): Boolean {
        return when {
            // A null substring gives false; a null object or text also ends in false.
            sub == null -> false
            else -> predicates.asString(b?.resolve(propertyPath))?.contains(sub, true) ?: false
        }
    }
}
