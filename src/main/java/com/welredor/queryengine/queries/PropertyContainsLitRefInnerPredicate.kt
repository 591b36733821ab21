/*
 * Matches a value whose text form from the predicates helper equals the literal exactly.
 */
package com.welredor.queryengine.queries

internal class PropertyContainsLitRefInnerPredicate(
    private val predicates: Predicates,
    private val literal: String
) : (Any?) -> Boolean {
    override fun invoke(b: Any?): Boolean {
        return predicates.asString(b) == literal
    }
}
