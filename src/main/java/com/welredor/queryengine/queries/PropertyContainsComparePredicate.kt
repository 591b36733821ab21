/*
 * Returns true only when the given value is null.
 */
package com.welredor.queryengine.queries

internal object PropertyContainsComparePredicate : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean {
        return p1 == null
    }
}
