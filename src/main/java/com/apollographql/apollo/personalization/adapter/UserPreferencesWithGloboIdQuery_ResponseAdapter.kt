/*
 * Converts the JSON response of UserPreferencesWithGloboIdQuery to and from its Kotlin data
 * classes, with one adapter object for each level of the selection. Data hands the userSportsData
 * object to UserSportsData, which sends team to Team, each otherTeams element to OtherTeam, and
 * list elements to Championship and Sport; Championship in turn uses CurrentEdition. Each fromJson
 * accepts fields in any order by matching names against its RESPONSE_NAMES, and each toJson writes
 * them back in that list's order. Team and OtherTeam read their object twice: once for __typename
 * and, after a rewind, through TeamFragmentImpl_ResponseAdapter.
 */
package com.apollographql.apollo.personalization.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.personalization.UserPreferencesWithGloboIdQuery
import com.apollographql.apollo.personalization.fragment.TeamFragmentImpl_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "PackageDirectoryMismatch", "UNUSED_PARAMETER",
    "JAVA_CLASS_ON_COMPANION")
object UserPreferencesWithGloboIdQuery_ResponseAdapter {
  object Data : Adapter<UserPreferencesWithGloboIdQuery.Data> {
    /**
     * The position of a name in this list is the number selectName returns, so the when branches
     * in fromJson must follow the same order; adding a field means adding a name here and a
     * matching branch.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "userSportsData"
    )

    @Suppress("NAME_SHADOWING")
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): UserPreferencesWithGloboIdQuery.Data {
      // This stays null when the key is absent, so a response without userSportsData gives
      // Data(userSportsData = null) and not an error.
      var userSportsData: UserPreferencesWithGloboIdQuery.UserSportsData? = null
      // The loop runs until selectName returns something other than an index of RESPONSE_NAMES;
      // any such value ends it.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> userSportsData =
              UserSportsData.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return UserPreferencesWithGloboIdQuery.Data(
        userSportsData = userSportsData
      )
    }

    /**
     * Only names and values are written here; opening and closing the enclosing JSON object is the
     * caller's job, just as obj() does it for the nested adapters below.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserPreferencesWithGloboIdQuery.Data
    ) {
      writer.name("userSportsData")
      UserSportsData.obj().nullable().toJson(writer, customScalarAdapters, value.userSportsData)
    }
  }

  object UserSportsData : Adapter<UserPreferencesWithGloboIdQuery.UserSportsData> {
    val RESPONSE_NAMES: List<String> = listOf(
      "team",
      "otherTeams",
      "championships",
      "sports"
    )

    @Suppress("NAME_SHADOWING")
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): UserPreferencesWithGloboIdQuery.UserSportsData {
      // Each of the four fields starts as null and stays null if its key is missing from the
      // object.
      var team: UserPreferencesWithGloboIdQuery.Team? = null
      var otherTeams: List<UserPreferencesWithGloboIdQuery.OtherTeam>? = null
      var championships: List<UserPreferencesWithGloboIdQuery.Championship?>? = null
      var sports: List<UserPreferencesWithGloboIdQuery.Sport?>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) is the buffered form, which is needed because Team.fromJson rewinds the
          // reader over this same object.
          0 -> team = Team.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          // The list itself may be null, but its elements may not: unlike championships and
          // sports, there is no nullable() inside list().
          1 -> otherTeams =
              OtherTeam.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          // Read the chain from the inside out: each element may be null, and then the whole list
          // may be null. A JSON array that holds null followed by one object gives a two-item list
          // whose first item is null.
          2 -> championships =
              Championship.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          3 -> sports =
              Sport.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return UserPreferencesWithGloboIdQuery.UserSportsData(
        team = team,
        otherTeams = otherTeams,
        championships = championships,
        sports = sports
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserPreferencesWithGloboIdQuery.UserSportsData
    ) {
      // Keys are written in RESPONSE_NAMES order with the same adapter chains that fromJson uses,
      // so the nullability rules match on both sides.
      writer.name("team")
      Team.obj(true).nullable().toJson(writer, customScalarAdapters, value.team)
      writer.name("otherTeams")
      OtherTeam.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.otherTeams)
      writer.name("championships")
      Championship.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.championships)
      writer.name("sports")
      Sport.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.sports)
    }
  }

  /**
   * Adapter for the team field, whose value carries __typename plus the TeamFragment fields taken
   * from the same JSON object.
   */
  object Team : Adapter<UserPreferencesWithGloboIdQuery.Team> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    @Suppress("NAME_SHADOWING")
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): UserPreferencesWithGloboIdQuery.Team {
      // Only __typename is picked out in this pass; the remaining fields are left for the fragment
      // adapter.
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The loop above has already moved past the object's fields. rewind returns to the start of
      // the object so TeamFragment can read the same fields again, which depends on the buffered
      // reader supplied by obj(true).
      reader.rewind()
      val teamFragment = TeamFragmentImpl_ResponseAdapter.TeamFragment.fromJson(reader,
          customScalarAdapters)

      // __typename is required: if no such key was read, missingField ends the parse instead of
      // building a Team.
      return UserPreferencesWithGloboIdQuery.Team(
        __typename = __typename ?: missingField(reader, "__typename"),
        teamFragment = teamFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserPreferencesWithGloboIdQuery.Team
    ) {
      // The fragment's fields go into the same JSON object right after __typename, so Team is
      // flattened back into a single object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeamFragmentImpl_ResponseAdapter.TeamFragment.toJson(writer, customScalarAdapters,
          value.teamFragment)
    }
  }

  /**
   * Uses the same two-pass read as Team and is applied to each element of otherTeams.
   */
  object OtherTeam : Adapter<UserPreferencesWithGloboIdQuery.OtherTeam> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    @Suppress("NAME_SHADOWING")
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): UserPreferencesWithGloboIdQuery.OtherTeam {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      reader.rewind()
      val teamFragment = TeamFragmentImpl_ResponseAdapter.TeamFragment.fromJson(reader,
          customScalarAdapters)

      return UserPreferencesWithGloboIdQuery.OtherTeam(
        __typename = __typename ?: missingField(reader, "__typename"),
        teamFragment = teamFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserPreferencesWithGloboIdQuery.OtherTeam
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeamFragmentImpl_ResponseAdapter.TeamFragment.toJson(writer, customScalarAdapters,
          value.teamFragment)
    }
  }

  /**
   * Every field of a championship is optional, so fromJson never fails because a key is missing
   * here.
   */
  object Championship : Adapter<UserPreferencesWithGloboIdQuery.Championship> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "currentEdition",
      "slug",
      "logoUrl"
    )

    @Suppress("NAME_SHADOWING")
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): UserPreferencesWithGloboIdQuery.Championship {
      var id: Int? = null
      var name: String? = null
      var currentEdition: UserPreferencesWithGloboIdQuery.CurrentEdition? = null
      var slug: String? = null
      var logoUrl: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // currentEdition is a nested object read by CurrentEdition, or null when its value is
          // JSON null or its key is absent.
          2 -> currentEdition =
              CurrentEdition.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> slug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> logoUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return UserPreferencesWithGloboIdQuery.Championship(
        id = id,
        name = name,
        currentEdition = currentEdition,
        slug = slug,
        logoUrl = logoUrl
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserPreferencesWithGloboIdQuery.Championship
    ) {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("currentEdition")
      CurrentEdition.obj().nullable().toJson(writer, customScalarAdapters, value.currentEdition)
      writer.name("slug")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("logoUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.logoUrl)
    }
  }

  /**
   * Adapter for a championship's currentEdition, which holds only an optional url.
   */
  object CurrentEdition : Adapter<UserPreferencesWithGloboIdQuery.CurrentEdition> {
    val RESPONSE_NAMES: List<String> = listOf(
      "url"
    )

    @Suppress("NAME_SHADOWING")
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): UserPreferencesWithGloboIdQuery.CurrentEdition {
      var url: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return UserPreferencesWithGloboIdQuery.CurrentEdition(
        url = url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserPreferencesWithGloboIdQuery.CurrentEdition
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Adapter for each element of sports; all four string fields are optional and default to null.
   */
  object Sport : Adapter<UserPreferencesWithGloboIdQuery.Sport> {
    val RESPONSE_NAMES: List<String> = listOf(
      "slug",
      "logoUrl",
      "name",
      "url"
    )

    @Suppress("NAME_SHADOWING")
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): UserPreferencesWithGloboIdQuery.Sport {
      var slug: String? = null
      var logoUrl: String? = null
      var name: String? = null
      var url: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> slug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> logoUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return UserPreferencesWithGloboIdQuery.Sport(
        slug = slug,
        logoUrl = logoUrl,
        name = name,
        url = url
      )
    }

    /**
     * All four keys are written, including those whose value is null, in the same order as
     * RESPONSE_NAMES.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserPreferencesWithGloboIdQuery.Sport
    ) {
      writer.name("slug")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("logoUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.logoUrl)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
