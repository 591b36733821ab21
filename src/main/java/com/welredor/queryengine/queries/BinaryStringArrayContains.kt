/*
 * Resolves the path, takes its string form and checks it against hashSet through
 * Predicates.hashedContains; a null object, unresolved path or null string form gives false.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject

class BinaryStringArrayContains(
    private val ps: List<String>,
    private val predicates: Predicates,
    private val hashSet: Set<String>
) : (PropertyObject?) -> Boolean {
    override fun invoke(propertyObject: PropertyObject?): Boolean {
        return if (propertyObject == null) false else
            propertyObject.resolve(ps)?.let { predicates.asString(it) }?.let { with(predicates) { it.hashedContains(hashSet) } } == true
    }
}
