/*
 * Four stateless objects let Java callers reach Apollo's adapters, compiled-type wrappers, the
 * missing-field error and the include-condition expressions as plain static members. Adapters
 * holds the built-in scalar adapters and wraps an adapter as nullable, list or object.
 * CompiledGraphQL wraps a compiled type as non-null or list. Assertions raises the missing-field
 * error, and BooleanExpressions builds and evaluates the conditions. Each member adds no logic of
 * its own and returns what the Apollo function returns.
 */
package com.apollographql.apollo.compat

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanExpression
import com.apollographql.apollo.api.BPossibleTypes
import com.apollographql.apollo.api.BTerm
import com.apollographql.apollo.api.DeferredFragmentIdentifier
import com.apollographql.apollo.api.CompiledListType
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledType
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.evaluate

/*
 * The generated GraphQL code calls Apollo's top-level functions through their JVM names
 * (`Adapters._nullable(...)` for `-nullable`, `CompiledGraphQL._notNull(...)` for `-notNull`, ...),
 * which Kotlin can't name. These objects hand each such call to the real Apollo function.
 */
object Adapters {
    @JvmField val StringAdapter: Adapter<String> = com.apollographql.apollo.api.StringAdapter
    @JvmField val IntAdapter: Adapter<Int> = com.apollographql.apollo.api.IntAdapter
    @JvmField val BooleanAdapter: Adapter<Boolean> = com.apollographql.apollo.api.BooleanAdapter
    @JvmField val AnyAdapter: Adapter<Any> = com.apollographql.apollo.api.AnyAdapter
    @JvmField val NullableStringAdapter: Adapter<String?> = com.apollographql.apollo.api.NullableStringAdapter
    @JvmField val NullableIntAdapter: Adapter<Int?> = com.apollographql.apollo.api.NullableIntAdapter
    @JvmField val NullableBooleanAdapter: Adapter<Boolean?> = com.apollographql.apollo.api.NullableBooleanAdapter

    /**
     * The bound T : Any lets the wrapper add exactly one nullable level, turning Adapter<String>
     * into Adapter<String?>.
     */
    @JvmStatic fun <T : Any> _nullable(adapter: Adapter<T>): Adapter<T?> = adapter.nullable()
    @JvmStatic fun <T> _list_2(adapter: Adapter<T>): Adapter<List<T>> = adapter.list()
    @JvmStatic @JvmOverloads fun <T> _obj(adapter: Adapter<T>, buffered: Boolean = false): ObjectAdapter<T> = adapter.obj(buffered)
    @JvmStatic fun <T> obj(adapter: Adapter<T>): ObjectAdapter<T> = adapter.obj()
}

object CompiledGraphQL {
    @JvmStatic fun _notNull(type: CompiledType): CompiledNotNullType = type.notNull()
    /**
     * _list and _list_2 make the same call, so generated code resolves whichever of the two names
     * it uses.
     */
    @JvmStatic fun _list(type: CompiledType): CompiledListType = type.list()
    @JvmStatic fun _list_2(type: CompiledType): CompiledListType = type.list()
}

object Assertions {
    /**
     * The return type is Nothing because the Apollo call always throws, so nothing after it in the
     * calling parser runs.
     */
    @JvmStatic fun missingField(reader: JsonReader, name: String): Nothing = com.apollographql.apollo.api.missingField(reader, name)
}

object BooleanExpressions {
    /**
     * The vararg is spread back out, so possibleTypes("A", "B") reaches Apollo as the two
     * typenames.
     */
    @JvmStatic fun possibleTypes(vararg typenames: String): BooleanExpression<BPossibleTypes> =
        com.apollographql.apollo.api.possibleTypes(*typenames)

    /**
     * Any of the nullable arguments is passed to Apollo unchanged, including null.
     */
    @JvmStatic fun evaluate(
        expression: BooleanExpression<BTerm>,
        variables: Set<String>?,
        typename: String?,
        deferredFragmentIdentifiers: Set<DeferredFragmentIdentifier>?,
        path: List<Any>?,
    ): Boolean = expression.evaluate(variables, typename, deferredFragmentIdentifiers, path)
}
