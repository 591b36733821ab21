/*
 * Reads and writes SportEventFeedFragment.Video objects, collecting six JSON fields into locals
 * and then building the data class. id and isTrendingVideo must be present and non-null, while
 * duration, kind, programTitle and previewUrl may be absent or null. As with the other adapters
 * here, toJson emits bare name/value pairs into an object its caller has already opened.
 */
package app.feed

import app.feed.SportEventFeedFragment.Video
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TrendingVideoAdapter : Adapter<Video> {
  /**
   * Each index here matches a branch in fromJson, so adding or reordering a name means changing
   * both places together.
   */
  private val FIELD_NAMES: List<String> = listOf("id", "isTrendingVideo", "duration", "kind", "programTitle", "previewUrl")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Video {
    var _id: Int? = null
    var isTrendingVideo: Boolean? = null
    var duration: Int? = null
    var kind: String? = null
    var programTitle: String? = null
    var previewUrl: String? = null

    // If a key appears twice, the later value overwrites the earlier one, and any index outside
    // 0..5 ends the loop.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> isTrendingVideo = BooleanAdapter.fromJson(reader, customScalarAdapters)
        2 -> duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        3 -> kind = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> programTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> previewUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only the two non-null fields go through missingField, which throws. The nullable ones stay
    // null when absent, so {"id":7,"isTrendingVideo":false} yields a Video with four null fields.
    return Video(
        id = _id ?: missingField(reader, "id"),
        isTrendingVideo = isTrendingVideo ?: missingField(reader, "isTrendingVideo"),
        duration = duration,
        kind = kind,
        programTitle = programTitle,
        previewUrl = previewUrl
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Video
  ) {
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("isTrendingVideo")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isTrendingVideo)

    writer.name("duration")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)

    writer.name("kind")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.kind)

    writer.name("programTitle")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.programTitle)

    writer.name("previewUrl")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.previewUrl)
  }
}
