/*
 * Turns a CRDTState into a compact JSON tree. serialize first builds a verbose element by walking
 * the algebra: a value's PrefixedCommands becomes an array, optionally led by a command string.
 * Group sources add their mode prefix, key and child states, recursing through toLegacyElement.
 * simplify then shrinks that tree. The casts require the algebra value to be PrefixedCommands and
 * tuple entries to be NumericValue, and throw ClassCastException otherwise.
 */
package com.welredor.queryengine.state

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

object Serialize {

    /**
     * Turns empty arrays into null, unwraps single-element arrays and drops null fields from objects.
     */
    private fun JsonElement.simplify(): JsonElement =
        when (this) {
            is JsonArray ->
                when {
                    // Runs recursively, so nested arrays shrink too: [] becomes null and [5]
                    // becomes 5. A prefix-less state with one tuple value therefore serializes to
                    // a bare number.
                    isEmpty() -> JsonNull
                    size == 1 -> get(0).simplify()
                    else -> JsonArray(map { it.simplify() })
                }

            is JsonObject -> JsonObject(
                filterValues { it !is JsonNull }
                    .mapValues { it.value.simplify() }
            )

            else -> this
        }

    /**
     * The when has no else branch, so any new CRDTGroup kind must be handled here, and every
     * caller must then pass a lambda for it.
     */
    private fun <T> CRDTGroup.dispatchGroup(
        unbounded: (CRDTGroup.Unbounded) -> T,
        windowed: (CRDTGroup.Windowed) -> T,
        uniqueLimit: (CRDTGroup.UniqueLimit) -> T,
        countLimit: (CRDTGroup.CountLimit) -> T
    ): T = when (this) {
        is CRDTGroup.Unbounded -> unbounded(this)
        is CRDTGroup.Windowed -> windowed(this)
        is CRDTGroup.UniqueLimit -> uniqueLimit(this)
        is CRDTGroup.CountLimit -> countLimit(this)
    }

    /**
     * UniqueLimit n=1 gives "u" and n=3 gives "u3". Unbounded yields null, which listOfNotNull
     * later drops.
     */
    private val CRDTGroup.commandPrefix: JsonPrimitive?
        get() = dispatchGroup(
            unbounded = { null },
            windowed = { JsonPrimitive("w") },
            uniqueLimit = { JsonPrimitive(if (it.n == 1) "u" else "u${it.n}") },
            countLimit = { JsonPrimitive(if (it.n == 1) "x" else "x${it.n}") }
        )

    private fun List<PrimitiveOperation>.printPrimitiveCommands(): String =
        joinToString(separator = "") { it.printOne() }

    /**
     * Optional bound ("b" + number), the operation's command character, then its count unless it is 1.
     */
    private fun PrimitiveOperation.printOne(): String {
        // Only add and multiply operations carry a bound; max and min never print one.
        val boundStr = when (this) {
            is PrimitiveOperation.AddOperation -> bound?.let { "b" + it.toV2String() }.orEmpty()
            is PrimitiveOperation.MulOperation -> bound?.let { "b" + it.toV2String() }.orEmpty()
            else -> ""
        }
        // AddOperation with bound 10 and n=2 prints "b10p2", while MaxOperation with n=1 prints
        // just "v".
        return if (n == 1) {
            boundStr + commandChar
        } else {
            boundStr + commandChar + n
        }
    }

    private val PrimitiveOperation.commandChar: Char
        get() = when (this) {
            is PrimitiveOperation.AddOperation -> 'p'
            is PrimitiveOperation.MulOperation -> 'm'
            is PrimitiveOperation.MaxOperation -> 'v'
            is PrimitiveOperation.MinOperation -> 'n'
        }

    private fun NumericValue.toJson(): JsonElement = JsonPrimitive(number)

    private fun PrefixedCommands.toLegacyElement(): JsonElement {
        val list = source.toElements()
        // Without a prefix the source elements stand alone. With one, the joined command string
        // comes first: prefix [Add n=1, Max n=1] over tuple [3] gives ["pv", 3].
        val full = prefix?.let { commands ->
            val arr = ArrayList<JsonElement>(list.size + 1)
            arr.add(JsonPrimitive(commands.printPrimitiveCommands()))
            arr.addAll(list)
            arr.toList()
        } ?: list
        return JsonArray(full)
    }

    private fun NumericValue.toV2String(): String = number.toString()

    @JvmStatic
    fun serialize(state: CRDTState): JsonElement = state.toLegacyElement().simplify()

    /**
     * Empty becomes JSON null and an error becomes its message string, so neither carries a
     * command prefix.
     */
    private fun CRDTState.toLegacyElement(): JsonElement = when (algebra) {
        is ExtendedAlgebra.Value -> (algebra.v as PrefixedCommands).toLegacyElement()
        is ExtendedAlgebra.Empty -> JsonNull
        is ExtendedAlgebra.ErrorValue -> JsonPrimitive(algebra.error)
    }

    private fun AlgebraSource.toElements(): List<JsonElement> = when (this) {
        is AlgebraSource.Tuple -> values.map { algebra ->
            when (algebra) {
                is ExtendedAlgebra.Empty -> JsonNull
                is ExtendedAlgebra.ErrorValue -> JsonPrimitive(algebra.error)
                is ExtendedAlgebra.Value -> (algebra.v as NumericValue).toJson()
            }
        }
        is AlgebraSource.NumberGroup -> numberGroupElements(value)
        is AlgebraSource.StringGroup -> stringGroupElements(value)
    }

    private fun numberGroupElements(value: CRDTGroup): List<JsonElement> {
        val prefix = value.commandPrefix
        // When the key or limit number is null, JsonPrimitive gives JSON null. That null is a real
        // element, so listOfNotNull keeps it as a placeholder.
        val key = value.dispatchGroup(
            unbounded = { null },
            windowed = { JsonPrimitive((it.key as NumericValue?)?.number) },
            uniqueLimit = { JsonPrimitive((it.limit as NumericValue?)?.number) },
            countLimit = { JsonPrimitive((it.limit as NumericValue?)?.number) }
        )
        // Numeric keys become JSON object keys through toString. Keys whose strings are equal
        // collapse in toMap, and the last one wins.
        val payload = value.dispatchGroup(
            unbounded = {
                JsonObject(it.value.map { (k, v) -> (k as NumericValue).toV2String() to v.toLegacyElement() }.toMap())
            },
            windowed = {
                JsonObject(it.group.map { (k, v) -> (k as NumericValue).toV2String() to v.toLegacyElement() }.toMap())
            },
            uniqueLimit = {
                JsonObject(it.group.map { (k, v) -> (k as NumericValue).toV2String() to v.toLegacyElement() }.toMap())
            },
            countLimit = {
                JsonObject(it.group.map { (k, v) -> (k as NumericValue).toV2String() to v.toLegacyElement() }.toMap())
            }
        )
        // Elements come out in the order prefix, key, payload. An Unbounded group gives only
        // [payload], which simplify unwraps to the object itself.
        return listOfNotNull(prefix, key, payload)
    }

    private fun stringGroupElements(value: CRDTGroup): List<JsonElement> {
        val prefix = value.commandPrefix
        // Unlike the number group, a missing string key prints as the string produced by "" rather
        // than as JSON null.
        val key = value.dispatchGroup(
            unbounded = { null },
            windowed = { JsonPrimitive(it.key as String? ?: "") },
            uniqueLimit = { JsonPrimitive(it.limit as String? ?: "") },
            countLimit = { JsonPrimitive(it.limit as String? ?: "") }
        )
        // Child states recurse through CRDTState.toLegacyElement, so nested groups are built
        // before the outer simplify pass.
        val payload = value.dispatchGroup(
            unbounded = { JsonObject(it.value.map { (k, v) -> (k as String) to v.toLegacyElement() }.toMap()) },
            windowed = { JsonObject(it.group.map { (k, v) -> (k as String) to v.toLegacyElement() }.toMap()) },
            uniqueLimit = { JsonObject(it.group.map { (k, v) -> (k as String) to v.toLegacyElement() }.toMap()) },
            countLimit = { JsonObject(it.group.map { (k, v) -> (k as String) to v.toLegacyElement() }.toMap()) }
        )
        return listOfNotNull(prefix, key, payload)
    }
}
