/*
 * Hands each request for exactly Any to ObjectDoubleAdapter, wrapping the adapter Moshi would
 * choose next; other types fall through with null.
 */
package json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

object ObjectDoubleAdapterFactory : JsonAdapter.Factory {
  override fun create(type: Type?, set: Set<Annotation>?, moshi: Moshi): JsonAdapter<*>? = when (type) {
    Any::class.java -> ObjectDoubleAdapter(
      moshi.nextAdapter<Any>(
        this,
        Any::class.java,
        set ?: emptySet()
      )
    )
    else -> null
  }
}
