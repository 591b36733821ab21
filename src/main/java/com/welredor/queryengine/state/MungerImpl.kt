/*
 * Merges two CRDT states in three ways (delta, join and append), each tied to one Combination, by
 * walking both state trees together. combineStates hands each pair of values to combineNodes,
 * which requires matching command prefixes, merges those prefixes and then merges the payloads.
 * Group payloads line up their keyed entries in sorted key order and recurse into each entry
 * through maybeRecurse, which calls back into combineNodes. Tuple payloads are cut into chunks per
 * command and each chunk is combined by the Combination. Mismatched shapes give an ErrorValue
 * rather than an exception, and the object keeps no mutable state.
 */
package com.welredor.queryengine.state

import kotlin.math.min

object MungerImpl: CRDTMerger {


    /**
     * Read-only empty remainder that splitAt returns when nothing is left after the first n
     * entries; listOf gives an immutable list, so no caller can add to it.
     */
    private val EMPTY = listOf<ExtendedAlgebra>()

    /**
     * Two prefixes match when both are null, or when they have equal length and each position is
     * either equal or two bounded operations of the same runtime class where at least one has no
     * bound. One null prefix against a non-null one, or different lengths, never match; bounds 5
     * and null match, while bounds 5 and 6 do not.
     */
    private fun sameOperations(left: List<PrimitiveOperation>?, right: List<PrimitiveOperation>?): Boolean =
        when {
            left == null && right == null -> true
            left != null && right != null && left.size == right.size ->
                left.zip(right)
                    .all { (p1, p2) -> p1 == p2 ||
                        (p1 is PrimitiveOperation.BoundedOperation && p2 is PrimitiveOperation.BoundedOperation && p1.javaClass == p2.javaClass &&  (p1.bound == null || p2.bound == null)) }
            else -> false
        }


    /**
     * Orders map nodes by key only, through compareValues, so a null key sorts first; the values
     * are never compared.
     */
    object KeyComparator : Comparator<StateMapNode> {
        override fun compare(o1: StateMapNode, o2: StateMapNode): Int =
            compareValues(o1.first, o2.first)
    }

    /**
     * Copies the entries into key-value pairs sorted ascending by key, the order mergeSortedPairs
     * depends on; zero or one entry is already sorted, so the sort is skipped.
     */
    private fun toSortedList(map: Map<Comparable<Any>, CRDTState>): MutableList<StateMapNode> =
        mutableListOf<StateMapNode>().also { l ->
            map.forEach { (k, v) -> l.add(k to v) }
            if (l.size > 1) {
                l.sortWith(KeyComparator)
            }
        }

    /**
     * delta, join and append differ only in the Combination given to both the top-level
     * combineWith and combineNodes; the top level passes null default commands, so commands come
     * only from the prefixes.
     */
    override fun delta(left: CRDTState, right: CRDTState): CRDTState =
        combineStates(Combination.Clamp, left, right) {
            p1, p2 -> combineNodes(Combination.Clamp, ExtendedAlgebra.Value(p1), ExtendedAlgebra.Value(p2), null)
        }

    override fun join(left: CRDTState, right: CRDTState): CRDTState =
        combineStates(Combination.Join, left, right) {
            p1, p2 -> combineNodes(Combination.Join, ExtendedAlgebra.Value(p1), ExtendedAlgebra.Value(p2), null)
        }

    override fun append(left: CRDTState, right: CRDTState): CRDTState =
        combineStates(Combination.Append, left, right) { p1, p2 ->
            combineNodes(Combination.Append, ExtendedAlgebra.Value(p1), ExtendedAlgebra.Value(p2), null)
        }

    /**
     * Merges two groups of the same variant entry by entry through fn. Differing variants, or
     * CountLimit and UniqueLimit with different n, give an ErrorValue. An Unbounded or Windowed
     * map that merges to nothing is passed to fromNullable as null.
     */
    private fun combineGroups(
        left: CRDTGroup,
        right: CRDTGroup,
        fn: (CRDTState?, CRDTState?) -> CRDTState?
    ): ExtendedAlgebra =
        when {
            left is CRDTGroup.Unbounded && right is CRDTGroup.Unbounded ->
                ExtendedAlgebra.fromNullable(combineMaps(fn, left.value, right.value)
                    .takeIf { it.isNotEmpty() }
                    ?.let { CRDTGroup.Unbounded(it) } )

            left is CRDTGroup.Windowed && right is CRDTGroup.Windowed ->
                ExtendedAlgebra.fromNullable(
                    combineMaps(fn, left.group, right.group)
                        .takeIf { it.isNotEmpty() }
                        ?.let{ CRDTGroup.Windowed(left.key combineLimits right.key, it) }
                )

            left is CRDTGroup.CountLimit && right is CRDTGroup.CountLimit -> {
                // The counts must agree before anything is merged; the limits go through
                // combineLimits, left first, and the entries through fn.
                if (left.n == right.n) {
                    val limit = combineMaps(fn, left.group, right.group)
                    val result = CRDTGroup.CountLimit(left.n, left.limit combineLimits right.limit, limit)
                    // An empty merged group whose merged limit equals the right limit is reported
                    // as Empty, not as a value.
                    if (limit.isEmpty() && result.limit == right.limit) {
                        ExtendedAlgebra.Empty
                    }
                    else {
                        ExtendedAlgebra.fromNullable(result)
                    }

                }
                else ExtendedAlgebra.ErrorValue("non matching counts")
            }
            left is CRDTGroup.UniqueLimit && right is CRDTGroup.UniqueLimit -> {
                if (left.n == right.n) {
                    val limit = combineMaps(fn, left.group, right.group)
                    val result = CRDTGroup.UniqueLimit(left.n, left.limit combineLimits right.limit, limit)
                    if (limit.isEmpty() && result.limit == right.limit) {
                        ExtendedAlgebra.Empty
                    }
                    else {
                        ExtendedAlgebra.fromNullable(result)
                    }
                }
                else ExtendedAlgebra.ErrorValue("non matching counts")
            }
            else -> ExtendedAlgebra.ErrorValue("non matching group types")
        }

    /**
     * Aligns the two maps on their sorted keys; fn sees null for the side that lacks a key, and
     * any key for which fn returns null is dropped. With capacity set to the merged count and load
     * factor 1.0, the HashMap holds every surviving entry without resizing.
     */
    private fun <T> combineMaps(fn: (CRDTState?, CRDTState?) -> T?, m1: Map<Comparable<Any>, CRDTState>, m2: Map<Comparable<Any>, CRDTState>): Map<Comparable<Any>, T> {
        val l = toSortedList(m1)
        val r = toSortedList(m2)
        val m = mergeSortedPairs(fn, l, r)

        val h = HashMap<Comparable<Any>, T>(m.size, 1.0f)
        m.forEach { (k, v) ->
            if (v != null) {
                h[k] = v
            }
        }
        return h
    }

    // Merges two key-sorted lists into m, in ascending key order; each call is a tail call, so
    // the merge takes one stack frame however many keys the lists hold.
    private tailrec fun <T> mergeSortedPairs(
        fn: (CRDTState?, CRDTState?) -> T?,
        left: List<StateMapNode>,
        right: List<StateMapNode>,
        m: MutableList<Pair<Comparable<Any>, T?>> = mutableListOf()
    ): MutableList<Pair<Comparable<Any>, T?>>
    {
        // Once one list is used up, the rest of the other goes to fn against null. Example: left
        // keys a, c and right keys b, c give fn(a, null), fn(null, b), then fn(left c, right c),
        // in that order.
        return when {
            left.isEmpty() -> {
                right.mapTo(m) { it.first to fn(null, it.second) }
            }

            right.isEmpty() -> {
                left.mapTo(m) { it.first to fn(it.second, null) }
            }
            else -> {
                val (h, tail) = left.first()
                val (hr, end) = right.first()
                when {
                    // The smaller key is written first and only its list advances, which keeps m
                    // in ascending order.
                    h < hr -> {
                        val v = fn(tail, null)
                        m.add(h to v)
                        mergeSortedPairs(fn, left.subList(1, left.size), right, m)
                    }

                    h > hr -> {
                        val v = fn(null, end)
                        m.add(hr to v)
                        mergeSortedPairs(fn, left, right.subList(1, right.size), m)
                    }

                    else -> {
                        val v = fn(tail, end)
                        m.add(hr to v)
                        mergeSortedPairs(fn, left.subList(1, left.size), right.subList(1, right.size), m)
                    }
                }

            }
        }
    }

    /**
     * Each value is cast to PrefixedCommands before fn runs, and a null from fn becomes Empty,
     * because combineNodes returns null for empty results.
     */
    private fun combineStates(op: Combination, left: CRDTState, right: CRDTState, fn: (PrefixedCommands, PrefixedCommands) -> ExtendedAlgebra?): CRDTState =
        CRDTState(ExtendedAlgebra.combineWith(op, left.algebra, right.algebra) { p1, p2 -> fn(p1 as PrefixedCommands, p2 as PrefixedCommands) ?: ExtendedAlgebra.Empty})

    private fun combineNodes(
        op: Combination,
        left: ExtendedAlgebra,
        right: ExtendedAlgebra,
        defaultCommands: List<PrimitiveOperation>?
    ): ExtendedAlgebra? {

        // Payloads merge only under matching prefixes, and the merged prefix stays on the result;
        // when that prefix is null, the defaultCommands from the enclosing node drive the payload
        // merge.
        val algebra = ExtendedAlgebra.combineWith(op, left, right) { a1, a2 ->
            val p1 = a1 as PrefixedCommands
            val p2 = a2 as PrefixedCommands
            if (sameOperations(p1.prefix, p2.prefix)) {
                val commands = mergeCommands(p1.prefix, p2.prefix)
                combinePayloads(op, op, commands ?: defaultCommands, p1.source, p2.source)
                    .map { PrefixedCommands(commands, it as AlgebraSource) }
            }
            else ExtendedAlgebra.ErrorValue("Non matching primitive strings")
        }
        // An Empty result, or one whose payload has no entries, is returned as null; anything else
        // has its payload cleaned.
        return if (isEmptyAlgebra(algebra)) null else cleanAlgebra(algebra)
    }

    // left or right may be null; anything but two payloads of the same kind gives an error value.
    private fun combinePayloads(op: Combination, node: Combination, commands: List<PrimitiveOperation>?, left: AlgebraSource?, right: AlgebraSource?): ExtendedAlgebra =
        when {
            // Each keyed entry is merged recursively through maybeRecurse with the current
            // commands, and the merged group is trimmed and wrapped back into the same payload
            // kind.
            left is AlgebraSource.StringGroup && right is AlgebraSource.StringGroup ->
                combineGroups(left.value, right.value) { l, r ->
                    maybeRecurse(op, commands, l?.algebra, r?.algebra)?.let { CRDTState(it) }
                }.map { AlgebraSource.StringGroup((it as CRDTGroup).trim()) }
            left is AlgebraSource.NumberGroup && right is AlgebraSource.NumberGroup ->
                combineGroups(left.value, right.value) { l, r ->
                    maybeRecurse(op, commands, l?.algebra, r?.algebra)?.let { CRDTState(it) }
                }.map { AlgebraSource.NumberGroup((it as CRDTGroup).trim()) }

            // Tuples are merged chunk by chunk under the commands; with no commands, the whole
            // tuple falls to the MaxOperation case of combineByCommands.
            left is AlgebraSource.Tuple && right is AlgebraSource.Tuple ->
                ExtendedAlgebra.Value(AlgebraSource.Tuple(combineCommands(node, commands ?: emptyList(), left.values, right.values)))

            else ->  ExtendedAlgebra.ErrorValue("non matching payloads")
        }

    /**
     * fold decides how a present or absent side is handled; two present sides are combined as
     * nodes, with commands as the default for nested prefixes that carry none.
     */
    private fun maybeRecurse(node: Combination, commands: List<PrimitiveOperation>?, l: ExtendedAlgebra?, r: ExtendedAlgebra?) =
        node.fold(l, r) { p1, p2 -> combineNodes(node, p1 as ExtendedAlgebra, p2 as ExtendedAlgebra, commands) } as ExtendedAlgebra?

    // Combines the lists and drops the trailing empty entries.
    private fun combineCommands(
        node: Combination,
        commands: List<PrimitiveOperation>,
        left: List<ExtendedAlgebra>,
        right: List<ExtendedAlgebra>
    ): List<ExtendedAlgebra> {
        val list = combineByCommands(node, commands, left, right)
        if (list.isNotEmpty()) {
            // Walks backward to the last non-Empty entry. Example: for [A, Empty, B, Empty,
            // Empty], previous() skips indexes 4 and 3 and stops at B, where nextIndex() is 2, so
            // take(3) keeps [A, Empty, B]; a list of only Empty entries ends as emptyList.
            val li = list.listIterator(list.size)
            while (li.hasPrevious()) {
                if (li.previous() is ExtendedAlgebra.Empty) continue
                else return list.take(li.nextIndex() + 1)
            }
        }
        return emptyList()
    }

    // Splits off the first n entries, padding with empty entries when the list is shorter.
    private fun splitAt(
        n: Int,
        list: List<ExtendedAlgebra>
    ): Pair<List<ExtendedAlgebra>, List<ExtendedAlgebra>> {
        val size = list.size
        val pair = when {
            // At equal size the list itself is the first part, with EMPTY as the remainder.
            size == n -> list to EMPTY
            // Example: n = 3 with [x, y] gives [x, y, Empty] and EMPTY, so a chunk has n entries
            // on both sides.
            size < n -> {
                val left = ArrayList<ExtendedAlgebra>(n)
                val p = n - size
                list.forEach {
                    left.add(it)
                }
                for (i in 0 until p) {
                    left.add(ExtendedAlgebra.Empty)
                }
                left to EMPTY
            }
            else -> {
                // Example: n = 2 with [a, b, c, d, e] gives [a, b] and [c, d, e]; lastIndex equals
                // size, so every entry past n goes to the remainder.
                val left   = ArrayList<ExtendedAlgebra>(n)
                val end    = Math.max(0, size - n)
                val right  = ArrayList<ExtendedAlgebra>(end)
                for (i in 0 until n) {
                    left.add(list[i])
                }
                val lastIndex   = end + n
                for (i in n until lastIndex) {
                    right.add(list[i])
                }
                left to right
            }
        }
        return pair
    }

    /**
     * Each command takes its n entries from both lists and combines them with itself, and whatever
     * is left after the last command is combined under a MaxOperation. Example: commands with n =
     * 2 and n = 1 over four-entry tuples cover entries 0 to 1 with the first command, entry 2 with
     * the second and entry 3 with MaxOperation.
     */
    private fun combineByCommands(
        node: Combination,
        commands: List<PrimitiveOperation>,
        left: List<ExtendedAlgebra>,
        right: List<ExtendedAlgebra>
    ): List<ExtendedAlgebra> =
        when {
            commands.isEmpty() -> node.combine(PrimitiveOperation.MaxOperation(), left, right)
            else -> {
                val command = commands.first()
                val (l1, r1) = splitAt(command.n, left)
                val (l2, r2) = splitAt(command.n, right)
                node.combine(command, l1, l2).toMutableList().also {
                    it.addAll(combineByCommands(node, commands.subList(1, commands.size), r1, r2))
                }
            }
        }

    private fun cleanAlgebra(c: ExtendedAlgebra): ExtendedAlgebra {
        val payload = (c.value() as PrefixedCommands?)?.source
        // A Tuple payload that is empty and has no commands is turned into Empty, not kept
        // as an empty value.
        return if (payload is AlgebraSource.Tuple &&
            payload.isEmpty() &&
            (c.value() as PrefixedCommands?)?.prefix == null)
            ExtendedAlgebra.Empty
        else
            c.map { (it as PrefixedCommands).copy(source = it.source.clean()) }
    }

    /**
     * When value() gives null the check is false, so such an algebra goes on to cleanAlgebra
     * instead of becoming null.
     */
    private fun isEmptyAlgebra(c: ExtendedAlgebra): Boolean =
        c == ExtendedAlgebra.Empty ||
                (c.value() as PrefixedCommands?)
                    ?.source?.isEmpty() ?: false

    /**
     * True when the tuple has no values or the group has no contents.
     */
    private fun AlgebraSource.isEmpty(): Boolean = when (this) {
        is AlgebraSource.Tuple -> values.isEmpty()
        is AlgebraSource.NumberGroup -> value.isEmpty()
        is AlgebraSource.StringGroup -> value.isEmpty()
    }

    /**
     * When both lists are present, each position keeps the left command if the two are equal or if
     * the left is bounded with a bound set, and takes the right one otherwise. So a set bound wins
     * over a missing one, and the left wins when both are set. The length is the shorter of the
     * two, which sameOperations has already made equal; if either list is null, the result is
     * null.
     */
    private fun mergeCommands(left: List<PrimitiveOperation>?, right: List<PrimitiveOperation>?): List<PrimitiveOperation>? =
        if (right != null && left != null) {
            var i1 = left.iterator()
            var i2 = right.iterator()
            val np = ArrayList<PrimitiveOperation>(min(left.size, right.size))

            while (i1.hasNext() && i2.hasNext()) {
                var c1 = i1.next()
                val c2 = i2.next()
                np.add(if (c1 == c2 || (c1 is PrimitiveOperation.BoundedOperation && c1.bound != null)) c1 else c2)
            }
            np
        } else null

}
