/*
 * Predicate that returns true for every input, null included.
 */
package com.welredor.queryengine.queries

object AlwaysPredicate : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean = true
}
