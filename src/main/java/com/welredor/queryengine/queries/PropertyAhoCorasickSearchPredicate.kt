package com.welredor.queryengine.queries

import eventmodels.PropertyObject

internal class PropertyAhoCorasickSearchPredicate(
    private val ps: List<String>,
    private val predicates: Predicates,
    private val fsm: AhoCorasickFsm
) : (PropertyObject?) -> Boolean {
    override fun invoke(b: PropertyObject?): Boolean {
        val p = b?.valueAt(ps)

        val s = when {
            b == null -> null
            p == null -> null
            else -> Predicates.stringOf(predicates, p)
        }

        // A missing object, path value or string form gives false; only a converted string reaches
        // the automaton search.
        return when {
            b == null -> false
            p == null -> false
            s == null -> false
            else -> predicates.matchesAhoCorasick(fsm, s)
        }
    }
}
