/*
 * Negates the hashed lookup in Predicates.hashedContains, but a null object, unresolved path or
 * null string form still gives false rather than true.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject

class BinaryStringArrayNotContains(
    private val ps: List<String>,
    private val predicates: Predicates,
    private val hashSet: Set<String>
) : (PropertyObject?) -> Boolean {
    override fun invoke(propertyObject: PropertyObject?): Boolean {
        return if (propertyObject == null) false else
            propertyObject.resolve(ps)?.let { predicates.asString(it) }?.let { with(predicates) { it.hashedContains(hashSet) } }?.not() == true
    }
}
