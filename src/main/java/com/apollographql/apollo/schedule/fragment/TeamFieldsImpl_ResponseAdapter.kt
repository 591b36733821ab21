/*
 * Converts TeamFields to and from JSON one field at a time. fromJson walks the keys of the current
 * object, matches each one against RESPONSE_NAMES, decodes its value into a local with the string
 * or int adapter, and builds the object once the loop ends. toJson writes the same eight keys in
 * the same order. Neither method opens or closes the JSON object, so the caller must already have
 * the reader or writer inside it.
 */
package com.apollographql.apollo.schedule.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.compat.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TeamFieldsImpl_ResponseAdapter {
  object TeamFields : Adapter<com.apollographql.apollo.schedule.fragment.TeamFields> {
    /**
     * Each key's position here is the index that fromJson's when branches on, so reordering this
     * list means reordering those branches.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id",
      "name",
      "popularName",
      "slug",
      "abbreviation",
      "badge",
      "gender",
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.apollographql.apollo.schedule.fragment.TeamFields {
      // The locals start null, so a key that never appears stays null, and a key that appears
      // twice keeps its last value.
      var __typename: String? = null
      var id: Int? = null
      var name: String? = null
      var popularName: String? = null
      var slug: String? = null
      var abbreviation: String? = null
      var badge: String? = null
      var gender: String? = null
      while (true) {
        // selectName gives the next key's index in RESPONSE_NAMES; for example, "slug" yields 4
        // and is read with StringAdapter. Any result outside 0 to 7 ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> popularName = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> slug = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // abbreviation and gender are read with the nullable adapter, so a JSON null is accepted
          // for them.
          5 -> abbreviation = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> badge = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> gender = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A required key that never appeared goes to missingField with its name. The two nullable
      // fields pass through as they are, so an object without "abbreviation" builds with
      // abbreviation = null.
      return com.apollographql.apollo.schedule.fragment.TeamFields(
        __typename = __typename ?: missingField(reader, "__typename"),
        id = id ?: missingField(reader, "id"),
        name = name ?: missingField(reader, "name"),
        popularName = popularName ?: missingField(reader, "popularName"),
        slug = slug ?: missingField(reader, "slug"),
        abbreviation = abbreviation,
        badge = badge ?: missingField(reader, "badge"),
        gender = gender,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.schedule.fragment.TeamFields,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("popularName")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.popularName)
      writer.name("slug")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.slug)
      // A null abbreviation or gender is still written under its name through the nullable
      // adapter, not left out.
      writer.name("abbreviation")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.abbreviation)
      writer.name("badge")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.badge)
      writer.name("gender")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.gender)
    }
  }
}
