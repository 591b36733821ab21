/*
 * Supplies PairJsonAdapter for an unannotated Pair with exactly two type arguments, otherwise
 * null.
 */
package json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object PairAdapterFactory : JsonAdapter.Factory {
  override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? = if (
    annotations.isEmpty() &&
    type is ParameterizedType &&
    type.rawType == Pair::class.java &&
    type.actualTypeArguments.size == 2
  ) {
    val left = type.actualTypeArguments[0]
    val right = type.actualTypeArguments[1]

    // Each side gets its own Moshi adapter, so Pair<String, Int> reads the first element as a
    // String and the second as an Int.
    val leftAdapter = moshi.adapter<Any?>(left)
    val rightAdapter = moshi.adapter<Any?>(right)
    PairJsonAdapter(leftAdapter, rightAdapter)
  } else {
    null
  }
}
