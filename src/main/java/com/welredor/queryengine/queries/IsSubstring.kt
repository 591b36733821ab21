/*
 * Case-insensitive search for sub in the item's string form; a null sub or null string form gives
 * false, and an empty sub matches any non-null text.
 */
package com.welredor.queryengine.queries

class IsSubstring(private val sub: String?, private val predicates: Predicates) : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean {
        return if (sub == null) false else predicates.asString(item)?.let { text -> text.contains(sub, ignoreCase = true) } ?: false
    }
}
