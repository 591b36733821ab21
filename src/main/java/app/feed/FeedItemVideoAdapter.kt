/*
 * Converts a video item between a GraphQL JSON object and FeedItemVideoFragment, using only scalar
 * adapters. fromJson matches each name against RESPONSE_NAMES, reads the value with the adapter
 * for that field's type, and stops at the first index outside the list. toJson writes all seven
 * names back in the same order. id and isTrendingVideo use non-nullable adapters and are required,
 * while the other five fields accept null.
 */
package app.feed

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object FeedItemVideoAdapter : Adapter<FeedItemVideoFragment> {
  /**
   * List positions 0 to 6 are the when branches in fromJson. Changing one side alone sends values
   * to the wrong variables or adapters.
   */
  private val RESPONSE_NAMES = listOf("id", "programTitle", "isTrendingVideo", "duration", "kind", "url",
      "previewUrl")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedItemVideoFragment {
    var id: Int? = null
    var programTitle: String? = null
    var isTrendingVideo: Boolean? = null
    var duration: Int? = null
    var kind: String? = null
    var url: String? = null
    var previewUrl: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The Int and Boolean fields are read with non-nullable adapters, unlike the rest,
        // matching the required id and isTrendingVideo.
        0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> programTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> isTrendingVideo = BooleanAdapter.fromJson(reader, customScalarAdapters)
        3 -> duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        4 -> kind = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        6 -> previewUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing id or isTrendingVideo stops construction via missingField, while absent optional
    // fields stay null. For example, an object with only id 5 and isTrendingVideo false yields
    // duration = null and url = null.
    return FeedItemVideoFragment(
        id = id ?: missingField(reader, "id"),
        programTitle = programTitle,
        isTrendingVideo = isTrendingVideo ?: missingField(reader, "isTrendingVideo"),
        duration = duration,
        kind = kind,
        url = url,
        previewUrl = previewUrl
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedItemVideoFragment) {
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("programTitle")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.programTitle)
    writer.name("isTrendingVideo")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isTrendingVideo)
    writer.name("duration")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
    writer.name("kind")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.kind)
    writer.name("url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    writer.name("previewUrl")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.previewUrl)
  }
}
