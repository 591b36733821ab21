/*
 * Converts a video fragment's JSON response into the TransmissionVideoFragment model and back. One
 * adapter handles the outer fragment and another handles its nested video object. fromJson reads
 * the fields into local variables in whatever order they arrive, then builds the model, while
 * toJson writes the same fields in a fixed order. The nested object goes through Video wrapped
 * with obj() and nullable(), so the outer adapter never opens or closes that object itself, and a
 * JSON null gives a null video. Only subscriberOnly is required; every other field may be absent
 * or null.
 */
package com.apollographql.apollo.confront.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "RedundantExplicitType")
public object TransmissionVideoFragmentImpl_ResponseAdapter {
  public object TransmissionVideoFragment :
      Adapter<com.apollographql.apollo.confront.data.fragment.TransmissionVideoFragment> {
    /**
     * The position of each name in this list is the number selectName returns, so the order must
     * match the branches 0 to 3 in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("title", "description", "mediaType", "video")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.TransmissionVideoFragment {
      var title: String? = null
      var description: String? = null
      var mediaType: String? = null
      var video: com.apollographql.apollo.confront.data.fragment.TransmissionVideoFragment.Video? = null

      // Each variable starts as null, so a field missing from the JSON stays null. The loop ends
      // once selectName returns anything other than 0 to 3, which the else branch turns into a
      // break.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> mediaType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj() reads the start and end of the nested JSON object around Video.fromJson, and
          // nullable() returns null for a JSON null instead of calling into Video.
          3 -> video = Video.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.apollographql.apollo.confront.data.fragment.TransmissionVideoFragment(
        title = title,
        description = description,
        mediaType = mediaType,
        video = video
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.confront.data.fragment.TransmissionVideoFragment
    ) {
      // Names are written in a fixed order, and null values are written through the nullable
      // adapters. Opening and closing the enclosing JSON object is left to the caller, such as an
      // obj() wrapper.
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("mediaType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mediaType)

      writer.name("video")
      Video.obj().nullable().toJson(writer, customScalarAdapters, value.video)
    }
  }

  public object Video :
      Adapter<com.apollographql.apollo.confront.data.fragment.TransmissionVideoFragment.Video> {
    /**
     * The same index contract as the outer list applies here: six names map, in order, to branches
     * 0 to 5 below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "programId", "serviceId", "subscriberOnly",
        "caption", "geofencing")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.TransmissionVideoFragment.Video {
      var id: Int? = null
      var programId: Int? = null
      var serviceId: Int? = null
      var subscriberOnly: Boolean? = null
      var caption: String? = null
      var geofencing: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> programId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> serviceId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // This uses BooleanAdapter rather than the nullable variant, so a JSON null for this key
          // fails here instead of being stored as null.
          3 -> subscriberOnly = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> caption = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> geofencing = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // missingField never returns normally, so an object without subscriberOnly fails the whole
      // parse rather than producing a Video. After this check, the compiler treats subscriberOnly
      // as non-null.
      if (subscriberOnly == null) {
        missingField(reader, "subscriberOnly")
      }

      return com.apollographql.apollo.confront.data.fragment.TransmissionVideoFragment.Video(
        id = id,
        programId = programId,
        serviceId = serviceId,
        subscriberOnly = subscriberOnly,
        caption = caption,
        geofencing = geofencing
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.confront.data.fragment.TransmissionVideoFragment.Video
    ) {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("programId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.programId)

      writer.name("serviceId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.serviceId)

      writer.name("subscriberOnly")
      // The non-null adapter matches the required field enforced in fromJson; the other five
      // fields use nullable adapters.
      BooleanAdapter.toJson(writer, customScalarAdapters, value.subscriberOnly)

      writer.name("caption")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.caption)

      writer.name("geofencing")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.geofencing)
    }
  }
}
