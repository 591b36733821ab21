/*
 * Converts ClmSegmentationResponse to and from a JSON object with three string-list fields,
 * cohorts, gam and xandrSsp, all through one shared Moshi list adapter. Reading matches names in
 * any order and skips unknown names together with their values. All three fields must be present
 * and non-null. Writing emits the fields in that fixed order.
 */
package com.welredor.android.classificationmodels.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ClmSegmentationResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ClmSegmentationResponse>() {
  /**
   * selectName returns 0, 1 or 2 for these names in this order, and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cohorts", "gam", "xandrSsp")

  /**
   * One adapter serves all three fields because they share the List<String> type.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "cohorts")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ClmSegmentationResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): ClmSegmentationResponse {
    var cohorts: List<String>? = null
    var gam: List<String>? = null
    var xandrSsp: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Each list must be non-null: a JSON null throws and names the field, while an empty array
      // is accepted.
      when (reader.selectName(options)) {
        0 -> cohorts = listOfStringAdapter.fromJson(reader)
            ?: throw com.squareup.moshi.internal.Util.unexpectedNull("cohorts", "cohorts", reader)
        1 -> gam = listOfStringAdapter.fromJson(reader)
            ?: throw com.squareup.moshi.internal.Util.unexpectedNull("gam", "gam", reader)
        2 -> xandrSsp = listOfStringAdapter.fromJson(reader)
            ?: throw com.squareup.moshi.internal.Util.unexpectedNull("xandrSsp", "xandrSsp", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing fields throw only after the whole object has been read. If a name repeats, its last
    // value is kept.
    return ClmSegmentationResponse(
        cohorts = cohorts ?: throw
            com.squareup.moshi.internal.Util.missingProperty("cohorts", "cohorts", reader),
        gam = gam ?: throw
            com.squareup.moshi.internal.Util.missingProperty("gam", "gam", reader),
        xandrSsp = xandrSsp ?: throw
            com.squareup.moshi.internal.Util.missingProperty("xandrSsp", "xandrSsp", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ClmSegmentationResponse?) {
    // Null input throws instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cohorts")
    listOfStringAdapter.toJson(writer, value_.cohorts)
    writer.name("gam")
    listOfStringAdapter.toJson(writer, value_.gam)
    writer.name("xandrSsp")
    listOfStringAdapter.toJson(writer, value_.xandrSsp)
    writer.endObject()
  }
}
