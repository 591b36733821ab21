/*
 * Converts the JSON response of the SavePreferencesScopeByGloboID mutation into its model objects
 * and back, using one adapter object per nested type. Data reads its single field through
 * SavePreferencesScopeByGloboID, which reads User. User then reads OtherTeam, Team, Championship
 * (with its CurrentEdition) and Sport. Each fromJson matches names with selectName against its
 * RESPONSE_NAMES, stores the matches in local variables and builds the model after the loop ends.
 * Each toJson writes every field by name in a fixed order, nulls included, while OtherTeam and
 * Team read their object twice: once for __typename, then again after a rewind for the team
 * fragment.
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
import com.apollographql.apollo.personalization.SavePreferencesScopeByGloboIDMutation
import com.apollographql.apollo.personalization.fragment.TeamFragmentImpl_ResponseAdapter

/**
 * The nested adapters hold nothing between calls except their fixed RESPONSE_NAMES lists, so one
 * instance of each serves every parse.
 */
internal object SavePreferencesScopeByGloboIDMutation_ResponseAdapter {
  /**
   * @see [SavePreferencesScopeByGloboIDMutation.SavePreferencesScopeByGloboID]
   */
  object SavePreferencesScopeByGloboID : Adapter<SavePreferencesScopeByGloboIDMutation.SavePreferencesScopeByGloboID> {
    /**
     * selectName returns a name's index in this list, so this order must match the when branches
     * below: "user" is 0.
     */
    val RESPONSE_NAMES = listOf("user")

    /**
     * A missing "user" is allowed: the local stays null and the model is built with user = null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavePreferencesScopeByGloboIDMutation.SavePreferencesScopeByGloboID {
      var _user: SavePreferencesScopeByGloboIDMutation.User? = null

      // The loop runs until selectName returns a value with no branch; a name that appears twice
      // keeps the last value read.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads a JSON object around User's fields, and nullable() lets a JSON null
          // through as null.
          0 -> _user = SavePreferencesScopeByGloboIDMutation_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return SavePreferencesScopeByGloboIDMutation.SavePreferencesScopeByGloboID(
        user = _user
      )
    }

    /**
     * The "user" key is always written, with null when value.user is null, so the output always
     * has the field.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavePreferencesScopeByGloboIDMutation.SavePreferencesScopeByGloboID) {
      writer.name("user")
      SavePreferencesScopeByGloboIDMutation_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  /**
   * @see [SavePreferencesScopeByGloboIDMutation.Data]
   */
  object Data : Adapter<SavePreferencesScopeByGloboIDMutation.Data> {
    val RESPONSE_NAMES = listOf("savePreferencesScopeByGloboID")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavePreferencesScopeByGloboIDMutation.Data {
      var _savePreferencesScopeByGloboID: SavePreferencesScopeByGloboIDMutation.SavePreferencesScopeByGloboID? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // There is no nullable() here, so the value has to be an object.
          0 -> _savePreferencesScopeByGloboID = SavePreferencesScopeByGloboIDMutation_ResponseAdapter.SavePreferencesScopeByGloboID.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Unlike user, this field is mandatory: if the loop never matched it, missingField ends the
      // parse with an error and no Data is built.
      return SavePreferencesScopeByGloboIDMutation.Data(
        savePreferencesScopeByGloboID = _savePreferencesScopeByGloboID ?: missingField(reader, "savePreferencesScopeByGloboID")
      )
    }

    /**
     * Mirrors fromJson: the name first, then the nested object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavePreferencesScopeByGloboIDMutation.Data) {
      writer.name("savePreferencesScopeByGloboID")
      SavePreferencesScopeByGloboIDMutation_ResponseAdapter.SavePreferencesScopeByGloboID.obj().toJson(writer, customScalarAdapters, value.savePreferencesScopeByGloboID)
    }
  }

  /**
   * @see [SavePreferencesScopeByGloboIDMutation.User]
   */
  object User : Adapter<SavePreferencesScopeByGloboIDMutation.User> {
    /**
     * Indices 0–3 map to otherTeams, team, championships and sports in the when below; reordering
     * this list without reordering the branches would store values in the wrong variables.
     */
    val RESPONSE_NAMES = listOf("otherTeams", "team", "championships", "sports")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavePreferencesScopeByGloboIDMutation.User {
      var _otherTeams: List<SavePreferencesScopeByGloboIDMutation.OtherTeam>? = null
      var _team: SavePreferencesScopeByGloboIDMutation.Team? = null
      var _championships: List<SavePreferencesScopeByGloboIDMutation.Championship?>? = null
      var _sports: List<SavePreferencesScopeByGloboIDMutation.Sport?>? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read right to left: the whole list may be null, but each element is a non-null
          // OtherTeam; obj(true) buffers each element so OtherTeam.fromJson can rewind it.
          0 -> _otherTeams = SavePreferencesScopeByGloboIDMutation_ResponseAdapter.OtherTeam.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          // Team is buffered for the same rewind, and the field itself may be null.
          1 -> _team = SavePreferencesScopeByGloboIDMutation_ResponseAdapter.Team.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // There are two nullable() calls: the inner one allows null elements, the outer one a
          // null list, matching List<Championship?>?; for example, [null, {...}] gives a two-item
          // list whose first item is null.
          2 -> _championships = SavePreferencesScopeByGloboIDMutation_ResponseAdapter.Championship.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          3 -> _sports = SavePreferencesScopeByGloboIDMutation_ResponseAdapter.Sport.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // All four fields are optional, so an empty JSON object gives a User with every field null.
      return SavePreferencesScopeByGloboIDMutation.User(
        otherTeams = _otherTeams,
        team = _team,
        championships = _championships,
        sports = _sports
      )
    }

    /**
     * Writes the four keys in RESPONSE_NAMES order with the same adapter chains as fromJson, so
     * the nullability rules match in both directions.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavePreferencesScopeByGloboIDMutation.User) {
      writer.name("otherTeams")
      SavePreferencesScopeByGloboIDMutation_ResponseAdapter.OtherTeam.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.otherTeams)
      writer.name("team")
      SavePreferencesScopeByGloboIDMutation_ResponseAdapter.Team.obj(true).nullable().toJson(writer, customScalarAdapters, value.team)
      writer.name("championships")
      SavePreferencesScopeByGloboIDMutation_ResponseAdapter.Championship.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.championships)
      writer.name("sports")
      SavePreferencesScopeByGloboIDMutation_ResponseAdapter.Sport.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.sports)
    }
  }

  /**
   * @see [SavePreferencesScopeByGloboIDMutation.CurrentEdition]
   */
  object CurrentEdition : Adapter<SavePreferencesScopeByGloboIDMutation.CurrentEdition> {
    val RESPONSE_NAMES = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavePreferencesScopeByGloboIDMutation.CurrentEdition {
      var _url: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null gives null here, and a missing "url" also leaves null.
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return SavePreferencesScopeByGloboIDMutation.CurrentEdition(
        url = _url
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavePreferencesScopeByGloboIDMutation.CurrentEdition) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * @see [SavePreferencesScopeByGloboIDMutation.OtherTeam]
   */
  object OtherTeam : Adapter<SavePreferencesScopeByGloboIDMutation.OtherTeam> {
    /**
     * Only __typename is read directly; the team's other fields come from the fragment.
     */
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavePreferencesScopeByGloboIDMutation.OtherTeam {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The non-null StringAdapter is used, so __typename must be a real string and not a JSON
          // null.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // The fragment reads the same object again from the start
      reader.rewind()
      // The rewind works because User reads this object with obj(true), which buffers it; the
      // fragment then reads the whole object, __typename included.
      val teamFragment = TeamFragmentImpl_ResponseAdapter.TeamFragment.fromJson(reader, customScalarAdapters)

      // A missing __typename fails the parse here, after the fragment has already been read.
      return SavePreferencesScopeByGloboIDMutation.OtherTeam(
        __typename = __typename ?: missingField(reader, "__typename"),
        teamFragment = teamFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavePreferencesScopeByGloboIDMutation.OtherTeam) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written into the same JSON object right after __typename, with
      // no wrapper key.
      TeamFragmentImpl_ResponseAdapter.TeamFragment.toJson(writer, customScalarAdapters, value.teamFragment)
    }
  }

  /**
   * @see [SavePreferencesScopeByGloboIDMutation.Team]
   */
  object Team : Adapter<SavePreferencesScopeByGloboIDMutation.Team> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavePreferencesScopeByGloboIDMutation.Team {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // The fragment reads the same object again from the start
      reader.rewind()
      // This is the same two-pass read as OtherTeam, and it depends on the obj(true) buffering
      // done where User reads "team".
      val teamFragment = TeamFragmentImpl_ResponseAdapter.TeamFragment.fromJson(reader, customScalarAdapters)

      return SavePreferencesScopeByGloboIDMutation.Team(
        __typename = __typename ?: missingField(reader, "__typename"),
        teamFragment = teamFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavePreferencesScopeByGloboIDMutation.Team) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      TeamFragmentImpl_ResponseAdapter.TeamFragment.toJson(writer, customScalarAdapters, value.teamFragment)
    }
  }

  /**
   * @see [SavePreferencesScopeByGloboIDMutation.Championship]
   */
  object Championship : Adapter<SavePreferencesScopeByGloboIDMutation.Championship> {
    /**
     * There are five optional fields; index 2 is the nested CurrentEdition object.
     */
    val RESPONSE_NAMES = listOf("id", "name", "currentEdition", "slug", "logoUrl")

    /**
     * Example: {"name":"Cup","id":3} makes selectName return 1 and then 0, giving name = "Cup" and
     * id = 3, while currentEdition, slug and logoUrl stay null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavePreferencesScopeByGloboIDMutation.Championship {
      var _id: Int? = null
      var _name: String? = null
      var _currentEdition: SavePreferencesScopeByGloboIDMutation.CurrentEdition? = null
      var _slug: String? = null
      var _logoUrl: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableIntAdapter turns a JSON null id into null instead of failing.
          0 -> _id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // currentEdition may be a JSON null or an object that holds only url.
          2 -> _currentEdition = SavePreferencesScopeByGloboIDMutation_ResponseAdapter.CurrentEdition.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _slug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _logoUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return SavePreferencesScopeByGloboIDMutation.Championship(
        id = _id,
        name = _name,
        currentEdition = _currentEdition,
        slug = _slug,
        logoUrl = _logoUrl
      )
    }

    /**
     * Every key is written, null ones included, in RESPONSE_NAMES order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavePreferencesScopeByGloboIDMutation.Championship) {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("currentEdition")
      SavePreferencesScopeByGloboIDMutation_ResponseAdapter.CurrentEdition.obj().nullable().toJson(writer, customScalarAdapters, value.currentEdition)
      writer.name("slug")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("logoUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.logoUrl)
    }
  }

  /**
   * @see [SavePreferencesScopeByGloboIDMutation.Sport]
   */
  object Sport : Adapter<SavePreferencesScopeByGloboIDMutation.Sport> {
    /**
     * All four are nullable strings, so no missing key makes Sport.fromJson fail.
     */
    val RESPONSE_NAMES = listOf("slug", "logoUrl", "name", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavePreferencesScopeByGloboIDMutation.Sport {
      var _slug: String? = null
      var _logoUrl: String? = null
      var _name: String? = null
      var _url: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _slug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _logoUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Any field missing from the JSON stays null in the built Sport.
      return SavePreferencesScopeByGloboIDMutation.Sport(
        slug = _slug,
        logoUrl = _logoUrl,
        name = _name,
        url = _url
      )
    }

    /**
     * The output key order matches RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavePreferencesScopeByGloboIDMutation.Sport) {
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
