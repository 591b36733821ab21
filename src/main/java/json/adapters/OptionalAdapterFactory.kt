/*
 * Builds an OptionalJsonAdapter for an unannotated Optional with one type argument, resolving the
 * inner adapter through Moshi; anything else returns null so Moshi tries other factories.
 */
package json.adapters

import app.tuple.Optional
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object OptionalAdapterFactory : JsonAdapter.Factory {
  override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? = if (
    annotations.isEmpty() &&
    type is ParameterizedType &&
    type.rawType == Optional::class.java &&
    type.actualTypeArguments.size == 1
  ) {
    val ofType = type.actualTypeArguments[0]
    OptionalJsonAdapter(moshi.adapter(ofType))
  } else {
    null
  }
}
