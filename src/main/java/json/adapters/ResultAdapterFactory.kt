/*
 * Supplies ResultJsonAdapter for an unannotated Either with two type arguments, the first for Left
 * and the second for Right, each with its own Moshi adapter; other types return null.
 */
package json.adapters

import app.tuple.Either
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object ResultAdapterFactory : JsonAdapter.Factory {
  override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? = if (
    annotations.isEmpty() &&
    type is ParameterizedType &&
    type.rawType == Either::class.java &&
    type.actualTypeArguments.size == 2
  ) {
    val left = type.actualTypeArguments[0]
    val right = type.actualTypeArguments[1]

    val leftAdapter = moshi.adapter<Any?>(left)
    val rightAdapter = moshi.adapter<Any?>(right)
    ResultJsonAdapter(leftAdapter, rightAdapter)
  } else {
    null
  }
}
