/*
 * Matches an item whose string form from Predicates.asString equals value exactly, with case
 * counting.
 */
package com.welredor.queryengine.queries

class ArrayContainsLitRef(private val predicates: Predicates, private val value: String) : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean = predicates.asString(item) == value
}
