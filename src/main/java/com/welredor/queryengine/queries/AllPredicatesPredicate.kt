/*
 * Resolves a property path on the object and returns true only when every predicate accepts the
 * value; a null object or unresolved path gives false.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject

class AllPredicatesPredicate(private val propertyPath: List<String>, private val predicates: List<(Any?) -> Boolean>) : (PropertyObject?) -> Boolean {
    override fun invoke(propertyObject: PropertyObject?): Boolean =
        propertyObject?.resolve(propertyPath)?.let { property ->
            predicates.all { it(property) }
        } ?: false
}
