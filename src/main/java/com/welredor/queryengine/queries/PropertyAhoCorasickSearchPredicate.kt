/*
 * Resolves the path on an object, converts the value to text and searches it with the given
 * Aho-Corasick automaton through the predicates helper.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject

internal class PropertyAhoCorasickSearchPredicate(
    private val ps: List<String>,
    private val predicates: Predicates,
    private val fsm: AhoCorasickFsm
) : (PropertyObject?) -> Boolean {
    override fun invoke(b: PropertyObject?): Boolean {
        val p = b?.resolve(ps)

        val s = when {
            b == null -> null
            p == null -> null
            else -> predicates.asString(p)
        }

        // A null object, null resolved value or null text gives false without searching.
        return when {
            b == null -> false
            p == null -> false
            s == null -> false
            else -> predicates.ahoCorasickSearch(fsm, s)
        }
    }
}
