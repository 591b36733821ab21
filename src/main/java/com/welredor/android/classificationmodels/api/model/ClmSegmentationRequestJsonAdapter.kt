/*
 * Converts ClmSegmentationRequest to and from a JSON object with the fields userId and
 * userCohorts, using Moshi adapters looked up once at construction. Reading collects the fields in
 * any order into nullable locals and builds the object only after the closing brace. Writing emits
 * both fields in a fixed order.
 */
package com.welredor.android.classificationmodels.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ClmSegmentationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ClmSegmentationRequest>() {
  /**
   * Name table for selectName: index 0 is userId, index 1 is userCohorts, and any other name gives
   * -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "userCohorts")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  /**
   * The list elements use the boxed Integer type because a generic List cannot hold primitive
   * ints.
   */
  private val listOfIntAdapter: JsonAdapter<List<Int>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "userCohorts")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ClmSegmentationRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): ClmSegmentationRequest {
    var userId: String? = null
    var userCohorts: List<Int>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a field throws at once instead of leaving the field unset.
        0 -> userId = stringAdapter.fromJson(reader)
            ?: throw com.squareup.moshi.internal.Util.unexpectedNull("userId", "userId", reader)
        1 -> userCohorts = listOfIntAdapter.fromJson(reader)
            ?: throw com.squareup.moshi.internal.Util.unexpectedNull("userCohorts", "userCohorts",
                reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field absent from the object throws here, so {"userId":"a"} fails on userCohorts. If a
    // name repeats, the last value read wins.
    return ClmSegmentationRequest(
        userId = userId ?: throw
            com.squareup.moshi.internal.Util.missingProperty("userId", "userId", reader),
        userCohorts = userCohorts ?: throw
            com.squareup.moshi.internal.Util.missingProperty("userCohorts", "userCohorts", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ClmSegmentationRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("userCohorts")
    listOfIntAdapter.toJson(writer, value_.userCohorts)
    writer.endObject()
  }
}
