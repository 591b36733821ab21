/*
 * Converts a JSON tree into a CRDTState by matching the shape of its flattened leaves. The parse
 * entry point hands the tree to parseState. parseState maps JSON null to an empty state and
 * otherwise flattens nested arrays into one leaf list. buildState then classifies that list as a
 * group with a cutoff, an unbounded string-keyed group, or a numeric tuple, each optionally
 * prefixed by operations parsed from a leading command string. Group payload values recurse
 * through parseState, and the cutoff's JSON type picks the GroupFactory that decides between
 * string keys and numeric keys.
 */
package com.welredor.queryengine.state

import kotlin.math.pow
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

@Suppress( "UnnecessaryVariable")
object Parse {

    /**
     * Exposed as a static method for Java callers; delegates to parseState, the same routine used
     * for nested group values.
     */
    @JvmStatic
    fun parse(tree: JsonElement): CRDTState {
        return parseState(tree)
    }

    /**
     * Shared recursion point: the top-level input and every group payload value pass through here,
     * so a null anywhere becomes Empty rather than a one-slot tuple.
     */
    private fun parseState(tree: JsonElement): CRDTState {
        return when (tree) {
            is JsonNull -> CRDTState(ExtendedAlgebra.Empty)
            else -> buildState(tree.flatten())
        }
    }

    /**
     * Returns the depth-first leaves of nested arrays in order, dropping array structure; a
     * non-array receiver yields a one-element list, and objects stay single leaves without being
     * entered. Example: ["p",[1,[2]],{}] yields "p", 1, 2, {}.
     */
    private fun JsonElement.flatten(): List<JsonElement> {
        fun collectLeaves(list: ArrayList<JsonElement>, element: JsonElement) {
            when (element) {
                is JsonArray -> element.forEach { collectLeaves(list, it) }
                else -> list.add(element)
            }
        }

        // Counts leaves only to presize the list: the first element is counted by a nested call
        // and the rest by a tail call on a copy without it, so [1,[2,3]] gives 1, then 1+2 = 3.
        // Empty arrays add nothing.
        tailrec fun countLeaves(i:Int, ele: JsonElement): Int {
            return when {
                ele !is JsonArray -> i + 1
                ele.size == 0 -> i
                else -> countLeaves(i + countLeaves(0, ele.first()), JsonArray(ele.drop(1)))
            }
        }

        return ArrayList<JsonElement>(countLeaves(0, this)).apply { collectLeaves(this, this@flatten) }
    }

    /**
     * Cases are tried in order and the first matching shape wins, e.g. ["p", {...}] hits the
     * two-element case before the general command-prefixed tuple. Group and primitive command
     * strings never overlap, because parsePrimitiveCommands rejects 'w', 'u' and 'x'.
     */
    private fun buildState(tree: List<JsonElement>): CRDTState = when  {
        tree.isEmpty() -> CRDTState(ExtendedAlgebra.Empty)
        // Shape: operations, group command, cutoff, payload object, e.g. ["p", "u3", 10, {...}];
        // the cutoff is not type-checked here and parseCutoff turns an object cutoff into an error
        // value.
        tree.size == 4 && tree[0].isPrimitiveCommand() && tree[1].isGroupCommand() && tree[3] is JsonObject -> {
            CRDTState(parseCutoff(tree[0].commandsOf(), tree[1].jsonPrimitive.content, tree[2], tree[3] as JsonObject))
        }
        // Same shape without a command prefix, so the operation list is passed as null.
        tree.size == 3 && tree[0].isGroupCommand() && tree[2] is JsonObject -> {
            CRDTState(parseCutoff(null, tree[0].jsonPrimitive.content, tree[1], tree[2] as JsonObject))
        }
        // A lone object is an unbounded string-keyed group with no cutoff, unlike the "w" command,
        // which builds a Windowed group through a factory.
        tree.size == 1 && tree[0] is JsonObject -> {
            CRDTState(ExtendedAlgebra.Value(PrefixedCommands(null, parseUnboundedGroup(tree[0] as JsonObject))))
        }
        tree.size == 2 && tree[0].isPrimitiveCommand() && tree[1] is JsonObject -> {
            val commands = tree[0].commandsOf()
            val payload = parseUnboundedGroup(tree[1] as JsonObject) // UnBounded
            CRDTState(ExtendedAlgebra.Value(PrefixedCommands(commands, payload)))
        }
        // Any longer list headed by a command string treats the remaining leaves as tuple slots.
        tree.size > 1 && tree[0].isPrimitiveCommand() -> {
            CRDTState(ExtendedAlgebra.Value(PrefixedCommands(tree[0].commandsOf(), parseTuple(tree.drop(1)))))
        }
        else -> CRDTState(ExtendedAlgebra.Value(PrefixedCommands(null, parseTuple(tree))))
    }


    /**
     * Chooses the group factory from the cutoff's JSON type and builds the group with the given
     * operations as prefix; object cutoffs produce ErrorValue instead of a group.
     */
    private fun parseCutoff(
        primitiveOperations: List<PrimitiveOperation>?,
        commandString: String,
        cutoffJson: JsonElement,
        payloadObject: JsonObject
    ): ExtendedAlgebra {
        fun createGroupState(cutoff: Any?, value: JsonObject, groupFactory: GroupFactory): PrefixedCommands {
            return parseGroupCommand(cutoff, primitiveOperations, commandString, value, groupFactory)
        }

        // Null and numeric cutoffs use NumberGroupFactory, with null meaning no cutoff, and string
        // cutoffs use StringGroupFactory with the raw text; the factories' casts rely on this
        // pairing.
        fun JsonElement.parseCutoff(): ExtendedAlgebra = when (this) {
            is JsonNull -> ExtendedAlgebra.Value(createGroupState(null, payloadObject, GroupFactory.NumberGroupFactory))
            is JsonObject -> ExtendedAlgebra.ErrorValue("{bad cutoff}")
            is JsonArray -> ExtendedAlgebra.ErrorValue("{bad cutoff}")
            is JsonPrimitive -> if (this.isString) ExtendedAlgebra.Value(createGroupState(this.content, payloadObject, GroupFactory.StringGroupFactory))
                else ExtendedAlgebra.Value(createGroupState(this.content.parseNumber(), payloadObject, GroupFactory.NumberGroupFactory))
        }

        return cutoffJson.parseCutoff()
    }

    private fun String.parseNumber(): NumericValue {
        return this.toLongOrNull()?.let { NumericValue.LongValue(it) } ?: NumericValue.DoubleValue(this.toDouble())
    }

    /**
     * Scans the string once, left to right. p, m, n and v each append an operation, and a single
     * digit right after an operation is applied to it with withN. b followed by digits, optionally
     * with one dot, reads a bound that the next p or m takes. Any other character or misplaced
     * digit rejects the whole string with null.
     */
    private fun String.parsePrimitiveCommands(): PrimitiveCommands? {
        fun Char.toOp(): PrimitiveOperation.Op? {
            return when (this) {
                'p' -> PrimitiveOperation.Op.ADD
                'm' -> PrimitiveOperation.Op.MUL
                'n' -> PrimitiveOperation.Op.MIN
                'v' -> PrimitiveOperation.Op.MAX
                else -> null
            }
        }

        val operations: List<PrimitiveOperation>
        run {
            // The digit branch replaces the last element of acc; ready guarantees an element
            // already exists there.
            val acc = ArrayList<PrimitiveOperation>(this.length)
            // ready means the previous character added an operation, atRead means digits belong to
            // a b bound, and decCount counts digits read, reset at the dot to count fractional
            // places.
            var ready = false
            var atRead = false
            var decCount = 0
            var bound: NumericValue? = null
            (0 until this.length).forEach {
                val next = this[it]
                when {
                    // Only one digit can follow an operation, because ready is cleared here; in
                    // "p12" the '2' is neither after an operation nor in a bound, so the string is
                    // rejected.
                    next.isDigit() && ready -> {
                        acc[acc.lastIndex] = acc.last().withN(next.digitToInt())
                        ready = false
                    }
                    // Switching the bound to Double at the dot sends later digits to the
                    // fractional branch; a second dot finds a DoubleValue, falls to the else
                    // branch and rejects the string.
                    next == '.' && bound is NumericValue.LongValue -> {
                        bound = (bound as NumericValue.LongValue).toDoubleValue(); decCount = 0
                    }
                    // Example "b12.5p": 1 gives LongValue(1), 2 gives 12, the dot makes 12.0 with
                    // decCount 0, 5 adds 5/10^1 for 12.5, and p takes that bound.
                    next.isDigit() && atRead -> {
                        // integer digits shift the value left; fractional digits use decCount as the decimal place
                        bound = when (val b = bound) {
                            is NumericValue.LongValue -> NumericValue.LongValue(b.number * 10 + next.digitToInt())
                            is NumericValue.DoubleValue -> NumericValue.DoubleValue(b.number + (next.digitToInt() / 10.0.pow(decCount + 1)))
                            // The first digit after b starts the bound, since b has reset it to
                            // null.
                            null -> NumericValue.LongValue(next.digitToInt().toLong())
                        }; decCount++
                    }
                    else -> {
                        // ready is set before dispatch so that a digit right after the new
                        // operation modifies it; the b branch clears it again because digits after
                        // b form the bound.
                        ready = true; when (next) {
                            'b' -> {
                                atRead = true; bound = null; decCount = 0; ready = false
                            }
                            else -> {
                                when (val op = next.toOp()) {
                                    // Returns from the whole function: one unknown character
                                    // invalidates the entire string.
                                    null -> return null
                                    else -> when (op) {
                                        PrimitiveOperation.Op.ADD -> acc.add(PrimitiveOperation.AddOperation(bound = bound))
                                        PrimitiveOperation.Op.MUL -> acc.add(PrimitiveOperation.MulOperation(bound = bound))
                                        // MIN and MAX take no bound, so a bound read before n or v
                                        // is discarded by the reset below.
                                        PrimitiveOperation.Op.MIN -> acc.add(PrimitiveOperation.MinOperation())
                                        PrimitiveOperation.Op.MAX -> acc.add(PrimitiveOperation.MaxOperation())
                                    }
                                }
                                // Resetting after each operation means a bound applies to exactly
                                // one following operation.
                                atRead = false
                                bound = null
                            }
                        }
                    }
                }
            }
            operations = acc
        }
        // A string holding only a bound, such as "b5", yields no operations and is reported as
        // null, so isPrimitiveCommand treats it as not a command.
        return if (operations.isNotEmpty()) {
            PrimitiveCommands(operations)
        } else null
    }

    /**
     * Each leaf fills one tuple slot in order: null becomes Empty, numbers become values, and
     * strings, booleans, objects and arrays become ErrorValue, with strings and booleans keeping
     * their text.
     */
    private fun parseTuple(tuple: List<JsonElement>) = AlgebraSource.Tuple(
        tuple.map { element ->
            when (element) {
                is JsonNull -> ExtendedAlgebra.Empty
                is JsonObject -> ExtendedAlgebra.ErrorValue("{object}")
                is JsonArray -> ExtendedAlgebra.ErrorValue("{Array}")
                is JsonPrimitive -> if (element.isString) ExtendedAlgebra.ErrorValue(element.content)
                    else if (element.content.toDoubleOrNull() == null) ExtendedAlgebra.ErrorValue(element.content)
                    else {
                        ExtendedAlgebra.Value(element.content.parseNumber())
                    }
            }
        },
    )

    /**
     * Keeps JSON keys as strings and parses each value recursively into a map presized to the
     * payload, for groups written without a group command.
     */
    private fun parseUnboundedGroup(payload: JsonObject) = AlgebraSource.StringGroup(
        CRDTGroup.Unbounded(
            HashMap<String, CRDTState>(payload.size, 1f).apply {
                payload.forEach { k, v -> this[k] = parseState(v) }
            } as Map<Comparable<Any>, CRDTState>,
        ),
    )

    /**
     * Splits the command into its letter and trailing digits, defaulting the number to 1: "u12"
     * builds a bounded group with 12, "x" a count-limited group with 1, "w" an unbounded one. A
     * digit run beyond Int range makes toInt throw NumberFormatException.
     */
    private fun parseGroupCommand(
        cutoff: Any?,
        primitiveOperations: List<PrimitiveOperation>?,
        commandString: String,
        payloadObject: JsonObject,
        groupFactory: GroupFactory,
    ): PrefixedCommands {
        val commands = commandString.toList()
        val cmd = commands.first()
        val digits = commands.drop(1)
        val value = if (digits.isNotEmpty()) digits.joinToString("").toInt() else 1
        return when {
            cmd == 'w' && digits.isEmpty() -> {
                PrefixedCommands(primitiveOperations, groupFactory.buildUnbounded(cutoff, payloadObject)
                )
            }
            cmd == 'u' -> PrefixedCommands(primitiveOperations, groupFactory.buildBounded(value, cutoff, payloadObject))
            cmd == 'x' -> PrefixedCommands(primitiveOperations, groupFactory.buildCountLimited(value, cutoff, payloadObject))
            else -> throw IllegalArgumentException("invalid group command")
        }
    }

    /**
     * Returns the parsed operations for a command string, or null for non-strings and strings that
     * do not parse.
     */
    private fun JsonElement?.commandsOf(): List<PrimitiveOperation>? =
        if (this is JsonPrimitive && this.isString) this.content
            .parsePrimitiveCommands()?.commands else null

    /**
     * Only a string that yields at least one operation qualifies, so a numeric first leaf is never
     * mistaken for a prefix.
     */
    private fun JsonElement?.isPrimitiveCommand(): Boolean =
        if (this is JsonPrimitive && this.isString) this.content.parsePrimitiveCommands() != null
        else false

    /**
     * Accepts exactly "w", or 'u' or 'x' followed by digits only, the format parseGroupCommand
     * splits.
     */
    private fun JsonElement?.isGroupCommand(): Boolean =
        if (this is JsonPrimitive && this.isString) when {
            this.content.isEmpty() -> false
            this.content == "w" -> true
            this.content.first() == 'u' || this.content.first() == 'x' -> this.content.drop(1).all { it.isDigit() }
            else -> false
        } else false

    /**
     * Builds the three group kinds for one key type; each method receives the cutoff as Any? and
     * its implementation casts it to the type parseCutoff paired with that factory.
     */
    interface GroupFactory {
        fun buildUnbounded(cutoff: Any?, payload: JsonObject): AlgebraSource
        fun buildBounded(value: Int, cutoff: Any?, payload: JsonObject): AlgebraSource
        fun buildCountLimited(value: Int, cutoff: Any?, payload: JsonObject): AlgebraSource

        object NumberGroupFactory : GroupFactory {
            /**
             * Keeps only keys made entirely of digits and dots and converts them with parseNumber,
             * so "10" becomes LongValue(10) and "2.5" becomes DoubleValue(2.5), while "a" or "-1"
             * is dropped.
             */
            private fun filterNumericKeys(map: Map<String, CRDTState>): Map<NumericValue, CRDTState> {
                val filtered = HashMap<NumericValue, CRDTState>(map.size, 1f)
                for ((k, v) in map) {
                    if (!k.any { it != '.' && !it.isDigit() }) {
                        filtered[k.parseNumber()] = v
                    }
                }
                return filtered
            }

            /**
             * The cast holds because parseCutoff hands this factory only null or a NumericValue.
             */
            override fun buildUnbounded(cutoff: Any?, payload: JsonObject): AlgebraSource =
                createUnbounded(cutoff as NumericValue?, payload)

            override fun buildBounded(value: Int, cutoff: Any?, payload: JsonObject): AlgebraSource =
                createBounded(value, cutoff as NumericValue?, payload)

            override fun buildCountLimited(value: Int, cutoff: Any?, payload: JsonObject): AlgebraSource =
                createCountLimited(value, cutoff as NumericValue?, payload)

            fun createUnbounded(cutoff: NumericValue?, payload: JsonObject): AlgebraSource {
                // Every value is parsed before non-numeric keys are filtered out, so the values of
                // dropped entries are still parsed.
                val map = payload.mapValues { parseState(it.value) }
                val filteredMap = filterNumericKeys(map)
                return AlgebraSource.NumberGroup(
                    CRDTGroup.Windowed(cutoff as Comparable<Any>?, filteredMap as Map<Comparable<Any>, CRDTState>),
                )
            }

            /**
             * The number taken from a u command becomes the UniqueLimit parameter, alongside the
             * same cutoff and filtered keys.
             */
            fun createBounded(value: Int, cutoff: NumericValue?, payload: JsonObject): AlgebraSource {
                val map = payload.mapValues { parseState(it.value) }
                val filteredMap = filterNumericKeys(map)
                return AlgebraSource.NumberGroup(
                    CRDTGroup.UniqueLimit(value, cutoff as Comparable<Any>?, filteredMap as Map<Comparable<Any>, CRDTState>),
                )
            }

            /**
             * Matches createBounded except that x commands produce a CountLimit group.
             */
            fun createCountLimited(value: Int, cutoff: NumericValue?, payload: JsonObject): AlgebraSource {
                val map = payload.mapValues { parseState(it.value) }
                val filteredMap = filterNumericKeys(map)
                return AlgebraSource.NumberGroup(
                    CRDTGroup.CountLimit(value, cutoff as Comparable<Any>?, filteredMap as Map<Comparable<Any>, CRDTState>),
                )
            }
        }

        /**
         * parseCutoff passes this factory only string cutoffs, so the non-null String casts below
         * hold.
         */
        object StringGroupFactory : GroupFactory {
            override fun buildUnbounded(cutoff: Any?, payload: JsonObject): AlgebraSource =
                createUnbounded(cutoff as String, payload)

            override fun buildBounded(value: Int, cutoff: Any?, payload: JsonObject): AlgebraSource =
                createBounded(value, cutoff as String, payload)

            override fun buildCountLimited(value: Int, cutoff: Any?, payload: JsonObject): AlgebraSource =
                createCountLimited(value, cutoff as String, payload)

            /**
             * String keys are kept unchanged, and the group is wrapped as StringGroup where
             * numeric groups use NumberGroup.
             */
            fun createUnbounded(cutoff: String, payload: JsonObject): AlgebraSource {
                val map = payload.mapValues { parseState(it.value) }
                return AlgebraSource.StringGroup(
                    CRDTGroup.Windowed(cutoff as Comparable<Any>?, map as Map<Comparable<Any>, CRDTState>),
                )
            }

            fun createBounded(value: Int, cutoff: String, payload: JsonObject): AlgebraSource {
                val map = payload.mapValues { parseState(it.value) }
                return AlgebraSource.StringGroup(
                    CRDTGroup.UniqueLimit(value, cutoff as Comparable<Any>?, map as Map<Comparable<Any>, CRDTState>),
                )
            }

            fun createCountLimited(value: Int, cutoff: String, payload: JsonObject): AlgebraSource {
                val map = payload.mapValues { parseState(it.value) }
                return AlgebraSource.StringGroup(
                    CRDTGroup.CountLimit(value, cutoff as Comparable<Any>?, map as Map<Comparable<Any>, CRDTState>),
                )
            }
        }
    }
}
