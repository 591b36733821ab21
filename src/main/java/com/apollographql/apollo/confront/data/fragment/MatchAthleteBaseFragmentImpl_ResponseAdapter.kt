/*
 * Converts JSON for a match athlete fragment to and from its Kotlin model, with one adapter for
 * the fragment and one each for its nested contextual photo and position. Each fromJson matches
 * field names with selectName, keeps values in local variables, then builds the model and fails
 * through missingField when a required field never appeared. Nested objects go through obj(),
 * which opens and closes the inner object around these adapters. Each toJson writes every field,
 * nulls included, into an object the caller has already opened.
 */
package com.apollographql.apollo.confront.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object MatchAthleteBaseFragmentImpl_ResponseAdapter {
  object MatchAthleteBaseFragment : Adapter<com.apollographql.apollo.confront.data.fragment.MatchAthleteBaseFragment> {
    /**
     * Order matters here. selectName returns a position in this list, and the when branches in
     * fromJson are keyed to those positions, so "slug" yields 2 and is read as a non-null string.
     * Reordering or inserting names means renumbering the branches to match.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "slug",
      "nickName",
      "popularName",
      "photoURL",
      "contextualPhoto",
      "position",
      "shirtNumber"
    )
    /**
     * The reader must already be inside the athlete object, since this method never begins or ends
     * it. Keys may arrive in any order. If a key appears twice, the later value wins, because each
     * branch just reassigns its variable.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.confront.data.fragment.MatchAthleteBaseFragment {
      var id: Int? = null
      var name: String? = null
      var slug: String? = null
      var nickName: String? = null
      var popularName: String? = null
      var photoURL: String? = null
      var contextualPhoto: com.apollographql.apollo.confront.data.fragment.MatchAthleteBaseFragment.ContextualPhoto? = null
      var position: com.apollographql.apollo.confront.data.fragment.MatchAthleteBaseFragment.Position? = null
      var shirtNumber: String? = null
      // Any result without a branch, such as -1, ends the loop, and the model is then built from
      // whatever was read up to that point.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> nickName = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> popularName = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> photoURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The nullable() wrapper lets a JSON null here give a null photo. Position below has no
          // such wrapper, so its value must be an object.
          6 -> contextualPhoto =
              ContextualPhoto.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> position =
              Position.obj().fromJson(reader, customScalarAdapters)
          8 -> shirtNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, photoURL, contextualPhoto and shirtNumber may stay null. The five required values go
      // through missingField, so an object lacking, for example, "nickName" fails here instead of
      // yielding a model.
      return com.apollographql.apollo.confront.data.fragment.MatchAthleteBaseFragment(
        id = id,
        name = name ?: missingField(reader, "name"),
        slug = slug ?: missingField(reader, "slug"),
        nickName = nickName ?: missingField(reader, "nickName"),
        popularName = popularName ?: missingField(reader, "popularName"),
        photoURL = photoURL,
        contextualPhoto = contextualPhoto,
        position = position ?: missingField(reader, "position"),
        shirtNumber = shirtNumber
      )
    }

    /**
     * Writes the nine fields in the same order as RESPONSE_NAMES and emits explicit nulls for
     * absent optional values. The output therefore holds every key that fromJson looks for.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.confront.data.fragment.MatchAthleteBaseFragment
    ) {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)

      writer.name("nickName")
      StringAdapter.toJson(writer, customScalarAdapters, value.nickName)

      writer.name("popularName")
      StringAdapter.toJson(writer, customScalarAdapters, value.popularName)

      writer.name("photoURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.photoURL)

      writer.name("contextualPhoto")
      ContextualPhoto.obj().nullable().toJson(writer, customScalarAdapters, value.contextualPhoto)

      writer.name("position")
      Position.obj().toJson(writer, customScalarAdapters, value.position)

      writer.name("shirtNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shirtNumber)
    }
  }

  object ContextualPhoto : Adapter<com.apollographql.apollo.confront.data.fragment.MatchAthleteBaseFragment.ContextualPhoto> {
    val RESPONSE_NAMES: List<String> = listOf(
      "url"
    )
    /**
     * Reads the single url key inside the object that obj() opened. The URL itself may be null,
     * and an object without the key gives a photo whose url is null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.confront.data.fragment.MatchAthleteBaseFragment.ContextualPhoto {
      var url: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.confront.data.fragment.MatchAthleteBaseFragment.ContextualPhoto(
        url = url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.confront.data.fragment.MatchAthleteBaseFragment.ContextualPhoto
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object Position : Adapter<com.apollographql.apollo.confront.data.fragment.MatchAthleteBaseFragment.Position> {
    val RESPONSE_NAMES: List<String> = listOf(
      "initials",
      "description",
      "playAt"
    )
    /**
     * All three keys are required strings. If one never appears, missingField fails after the loop
     * ends, so no partial Position is returned.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.confront.data.fragment.MatchAthleteBaseFragment.Position {
      var initials: String? = null
      var description: String? = null
      var playAt: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> initials = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> playAt = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.confront.data.fragment.MatchAthleteBaseFragment.Position(
        initials = initials ?: missingField(reader, "initials"),
        description = description ?: missingField(reader, "description"),
        playAt = playAt ?: missingField(reader, "playAt")
      )
    }

    /**
     * Writes initials, description and playAt in list order. None of them may be null in the
     * model, which matches the checks in fromJson.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.confront.data.fragment.MatchAthleteBaseFragment.Position
    ) {
      writer.name("initials")
      StringAdapter.toJson(writer, customScalarAdapters, value.initials)

      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("playAt")
      StringAdapter.toJson(writer, customScalarAdapters, value.playAt)
    }
  }
}
