/*
 * Holds CRDTState values keyed by comparable keys in group variants that are unbounded, capped by
 * count, windowed from a key, or capped by unique inner keys. Each variant's trim works out a
 * cutoff key and keeps only the entries at or above it through the shared filterFromCutoff helper.
 * CountLimit and UniqueLimit merge their computed cutoff with the stored limit via combineLimits.
 * clean returns the group unchanged except in Unbounded, which drops empty states and cleans the
 * rest.
 */
package com.welredor.queryengine.state

import ui.ValueUtils

sealed interface CRDTGroup {
    fun trim(): CRDTGroup
    fun isEmpty(): Boolean

    data class Unbounded(val value: Map<Comparable<Any>, CRDTState>) : CRDTGroup {
        /**
         * Returning null for an empty state makes mapStates drop that key, so only non-empty
         * states remain, each cleaned.
         */
        override fun clean(): CRDTGroup = withMappedStates { state -> if (state.isEmpty()) null else state.clean() }

        fun withMappedStates(f: (CRDTState) -> CRDTState?): Unbounded = Unbounded(value.mapStates(f))

        override fun isEmpty(): Boolean = value.isEmpty()

        override fun trim(): CRDTGroup = this
    }

    data class CountLimit(val n: Int, val limit: Comparable<Any>?, val group: Map<Comparable<Any>, CRDTState>) : CRDTGroup {
        /**
         * Empty only when no limit has been recorded and there are no entries.
         */
        override fun isEmpty(): Boolean = limit == null && group.isEmpty()

        override fun trim(): CRDTGroup {
            val groupLimit = if (group.size >= n) {
                // Keys are sorted ascending, so index size - n is the n-th highest key; with 5
                // keys and n = 3 this is index 2, keeping the top three.
                group.asSequence().map { it.key }.sortedWith(CountLimitKeyComparator()).elementAt(if (group.size >= n) group.size - n else 0)
            } else {
                null
            }
            val newLimit = groupLimit combineLimits limit
            return CountLimit(n, newLimit, group.filterFromCutoff(newLimit))
        }

        private class CountLimitKeyComparator : Comparator<Comparable<Any>> {
            override fun compare(o1: Comparable<Any>, o2: Comparable<Any>): Int = ValueUtils.compareValues(o1, o2)
        }
    }

    data class Windowed(val key: Comparable<Any>?, val group: Map<Comparable<Any>, CRDTState>) : CRDTGroup {
        override fun isEmpty(): Boolean = key == null && group.isEmpty()

        override fun trim(): CRDTGroup {
            val k = key
            return if (k == null) {
                this
            } else {
                // The window key becomes the lower bound, so entries with keys below it are
                // dropped.
                Windowed(k, group.filterFromCutoff(k))
            }
        }

    }

    data class UniqueLimit(val n: Int, val limit: Comparable<Any>?, val group: Map<Comparable<Any>, CRDTState>) : CRDTGroup {
        override fun isEmpty(): Boolean = limit == null && group.isEmpty()

        override fun trim(): CRDTGroup {
            val uniques = mutableSetOf<Comparable<Any>>()
            var groupLimit: Comparable<Any>? = null

            // Highest keys come first, so the walk collects the most recent entries before older
            // ones.
            val sortedGroup = group.toList().sortedWith(PairKeyDescendingComparator())

            sortedGroup.firstOrNull()?.let {
                // Starts at the highest key, so if no entry yields an unbounded view, trimming
                // keeps only keys at or above the top one.
                groupLimit = it.first
            }

            // Walk keys from highest to lowest until n unique entries have been collected
            for ((key, value) in sortedGroup) {
                // Entries without an unbounded view are skipped without moving groupLimit.
                uniques.addAll(value?.asUnbounded()?.value?.keys ?: continue)

                // With n = 2 and keys 9, 7, 4 holding inner keys {a}, {a}, {b}, the limit moves 9,
                // 7, 4 and stops at 4 once {a, b} is reached.
                groupLimit = key
                if (uniques.size >= n) {
                    break
                }
            }
            val newLimit = groupLimit combineLimits limit
            return UniqueLimit(n, newLimit, group.filterFromCutoff(newLimit))
        }

        private class PairKeyDescendingComparator : Comparator<Pair<Comparable<Any>, CRDTState?>> {
            override fun compare(o1: Pair<Comparable<Any>, CRDTState?>, o2: Pair<Comparable<Any>, CRDTState?>): Int =
                ValueUtils.compareValues(o2.first, o1.first)
        }
    }

    fun clean(): CRDTGroup = this

    fun Map<Comparable<Any>, CRDTState>.mapStates(f: (CRDTState) -> CRDTState?): Map<Comparable<Any>, CRDTState> =
        mapNotNull { (k, v) -> f(v)?.let { newV -> k to newV } }.toMap()

    fun Map<Comparable<Any>, CRDTState>.filterFromCutoff(cutoff: Comparable<Any>?): Map<Comparable<Any>, CRDTState> =
        if (cutoff == null) this else filterKeys { it >= cutoff }
}
