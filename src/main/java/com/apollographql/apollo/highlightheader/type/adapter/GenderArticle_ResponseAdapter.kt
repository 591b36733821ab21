/*
 * Converts GenderArticle to and from JSON: fromJson reads a string and maps it with safeValueOf,
 * and toJson writes rawValue back.
 */
package com.apollographql.apollo.highlightheader.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.highlightheader.type.GenderArticle

object GenderArticle_ResponseAdapter : Adapter<GenderArticle> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GenderArticle {
    // If nextString returns null, the `!!` throws NullPointerException, so fromJson never returns
    // null.
    val rawValue = reader.nextString()!!
    // How an unexpected string is mapped is decided by safeValueOf.
    return GenderArticle.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GenderArticle) {
    // The written rawValue is what fromJson later reads back.
    writer.value(value.rawValue)
  }
}
