/*
 * Resolves a property path and returns true when at least one predicate accepts the value; a null
 * object, unresolved path or empty predicate list gives false.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject

class AnyPredicate(private val propertyPath: List<String>, private val predicates: List<(Any?) -> Boolean>) : (PropertyObject?) -> Boolean {
    override fun invoke(propertyObject: PropertyObject?): Boolean =
        propertyObject?.resolve(propertyPath)?.let { property ->
            predicates.any { it(property) }
        } ?: false
}
