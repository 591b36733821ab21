/*
 * Matches an item whose string form from Predicates.asString equals literal exactly, with case
 * counting.
 */
package com.welredor.queryengine.queries

class ArrayContainsLitRefLiteral(private val predicates: Predicates, private val literal: String) : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean = predicates.asString(item) == literal
}
