/*
 * Converts the onboarding-preferences mutation response between JSON and its model classes, with
 * one Adapter object per nested type. Data sits at the root and reads or writes the result field,
 * which holds an optional User; User in turn holds the team lists, championships and sports, and
 * Championship holds CurrentEdition. Each fromJson keeps a local for every known key, loops over
 * the object's names, and then builds the model, so keys may arrive in any order. Team and
 * OtherTeam read __typename first and then rewind to parse the same object again as a
 * TeamFragment, which is why callers wrap them with obj(true).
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
import com.apollographql.apollo.personalization.SaveOnboardingPreferencesByGloboIDMutation
import com.apollographql.apollo.personalization.fragment.TeamFragmentImpl_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
    "UnusedImport", "unused", "USELESS_CAST", "MoveLambdaOutsideParentheses")
object SaveOnboardingPreferencesByGloboIDMutation_ResponseAdapter {
  object Data : Adapter<SaveOnboardingPreferencesByGloboIDMutation.Data> {
    /**
     * The position of each name in this list is the number that selectName returns and that the
     * when branches match, so reordering the list without renumbering the branches would store
     * values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("saveOnboardingPreferencesByGloboID")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveOnboardingPreferencesByGloboIDMutation.Data {
      var _saveOnboardingPreferencesByGloboID: SaveOnboardingPreferencesByGloboIDMutation.SaveOnboardingPreferencesByGloboID? = null
      // Each pass consumes one known key and its value. The loop ends when selectName returns a
      // number that no branch lists. If a key appears twice, the later value overwrites the
      // earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _saveOnboardingPreferencesByGloboID = SaveOnboardingPreferencesByGloboID.obj().fromJson(reader, customScalarAdapters)
          else ->  break
        }
      }
      // This field is required, so if the key never appeared, the local is still null and
      // missingField raises an error instead of building Data with a null.
      return SaveOnboardingPreferencesByGloboIDMutation.Data(
        saveOnboardingPreferencesByGloboID = _saveOnboardingPreferencesByGloboID ?: missingField(reader, "saveOnboardingPreferencesByGloboID")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SaveOnboardingPreferencesByGloboIDMutation.Data) {
      writer.name("saveOnboardingPreferencesByGloboID")
      // obj() opens and closes the nested JSON object around the child adapter's toJson, which
      // writes only that object's fields.
      SaveOnboardingPreferencesByGloboID.obj().toJson(writer, customScalarAdapters, value.saveOnboardingPreferencesByGloboID)
    }
  }

  object SaveOnboardingPreferencesByGloboID : Adapter<SaveOnboardingPreferencesByGloboIDMutation.SaveOnboardingPreferencesByGloboID> {
    val RESPONSE_NAMES: List<String> = listOf("user")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SaveOnboardingPreferencesByGloboIDMutation.SaveOnboardingPreferencesByGloboID {
      var _user: SaveOnboardingPreferencesByGloboIDMutation.User? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Wrapping with nullable() lets a JSON null or an absent key both end as user = null,
          // and unlike Data, the result is built without any missingField check.
          0 -> _user = User.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else ->  break
        }
      }
      return SaveOnboardingPreferencesByGloboIDMutation.SaveOnboardingPreferencesByGloboID(
        user = _user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SaveOnboardingPreferencesByGloboIDMutation.SaveOnboardingPreferencesByGloboID,
    ) {
      writer.name("user")
      User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<SaveOnboardingPreferencesByGloboIDMutation.User> {
    /**
     * These indices 0 to 3 drive the branches below, so otherTeams is 0 and sports is 3.
     */
    val RESPONSE_NAMES: List<String> =
        listOf("otherTeams", "team", "championships", "sports")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveOnboardingPreferencesByGloboIDMutation.User {
      var _otherTeams: List<SaveOnboardingPreferencesByGloboIDMutation.OtherTeam>? = null
      var _team: SaveOnboardingPreferencesByGloboIDMutation.Team? = null
      var _championships: List<SaveOnboardingPreferencesByGloboIDMutation.Championship?>? = null
      var _sports: List<SaveOnboardingPreferencesByGloboIDMutation.Sport?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element so that OtherTeam.fromJson can rewind it. Because
          // list() comes before nullable(), the whole list may be null but each element must be a
          // non-null object.
          0 -> _otherTeams = OtherTeam.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          1 -> _team = Team.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          // Here nullable() is applied both before and after list(), so both the list and its
          // items may be null. For example, [null, {"id": 3}] yields a two-item list whose first
          // item is null.
          2 -> _championships = Championship.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          3 -> _sports = Sport.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else ->  break
        }
      }
      // Any of the four keys that never appeared stays null here, because all four properties are
      // optional.
      return SaveOnboardingPreferencesByGloboIDMutation.User(
        otherTeams = _otherTeams,
        team = _team,
        championships = _championships,
        sports = _sports
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SaveOnboardingPreferencesByGloboIDMutation.User,
    ) {
      // All four keys are always written, and a null property is emitted as a JSON null rather
      // than being left out.
      writer.name("otherTeams")
      OtherTeam.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.otherTeams)
      writer.name("team")
      Team.obj(true).nullable().toJson(writer, customScalarAdapters, value.team)
      writer.name("championships")
      Championship.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.championships)
      writer.name("sports")
      Sport.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.sports)
    }
  }

  object Sport : Adapter<SaveOnboardingPreferencesByGloboIDMutation.Sport> {
    val RESPONSE_NAMES: List<String> = listOf("slug", "logoUrl", "name", "url")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveOnboardingPreferencesByGloboIDMutation.Sport {
      var _slug: String? = null
      var _logoUrl: String? = null
      var _name: String? = null
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Every Sport field is optional, so a JSON null or a missing key leaves the property
          // null without raising an error.
          0 -> _slug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _logoUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else ->  break
        }
      }
      return SaveOnboardingPreferencesByGloboIDMutation.Sport(
        slug = _slug,
        logoUrl = _logoUrl,
        name = _name,
        url = _url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SaveOnboardingPreferencesByGloboIDMutation.Sport,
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

  object Championship : Adapter<SaveOnboardingPreferencesByGloboIDMutation.Championship> {
    val RESPONSE_NAMES: List<String> =
        listOf("id", "name", "currentEdition", "slug", "logoUrl")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SaveOnboardingPreferencesByGloboIDMutation.Championship {
      var _id: Int? = null
      var _name: String? = null
      var _currentEdition: SaveOnboardingPreferencesByGloboIDMutation.CurrentEdition? = null
      var _slug: String? = null
      var _logoUrl: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The id is read as a nullable integer, unlike the required string typename fields in
          // Team and OtherTeam.
          0 -> _id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // currentEdition is a nested object that may be null, and it is parsed by the
          // CurrentEdition adapter further down this file.
          2 -> _currentEdition = CurrentEdition.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _slug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _logoUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else ->  break
        }
      }
      return SaveOnboardingPreferencesByGloboIDMutation.Championship(
        id = _id,
        name = _name,
        currentEdition = _currentEdition,
        slug = _slug,
        logoUrl = _logoUrl
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SaveOnboardingPreferencesByGloboIDMutation.Championship,
    ) {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("currentEdition")
      // CurrentEdition is written through obj().nullable(), so a null edition becomes a JSON null
      // and a non-null edition becomes an object holding only "url".
      CurrentEdition.obj().nullable().toJson(writer, customScalarAdapters, value.currentEdition)
      writer.name("slug")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("logoUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.logoUrl)
    }
  }

  object CurrentEdition : Adapter<SaveOnboardingPreferencesByGloboIDMutation.CurrentEdition> {
    val RESPONSE_NAMES: List<String> = listOf("url")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SaveOnboardingPreferencesByGloboIDMutation.CurrentEdition {
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else ->  break
        }
      }
      return SaveOnboardingPreferencesByGloboIDMutation.CurrentEdition(
        url = _url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SaveOnboardingPreferencesByGloboIDMutation.CurrentEdition,
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object Team : Adapter<SaveOnboardingPreferencesByGloboIDMutation.Team> {
    /**
     * Only __typename is matched in the first pass. Any other key ends the loop, and those keys
     * are left for the fragment adapter to read after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveOnboardingPreferencesByGloboIDMutation.Team {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else ->  break
        }
      }
      // The fragment fields are read from the same object again
      reader.rewind()
      // The fragment adapter parses the whole object from its start, and that only works on a
      // buffered reader. Callers must therefore use Team.obj(true), as User does.
      val teamFragment = TeamFragmentImpl_ResponseAdapter.TeamFragment.fromJson(reader, customScalarAdapters)

      // missingField is checked after the fragment has been parsed, so an object with no
      // __typename still fails even when its fragment fields are valid.
      return SaveOnboardingPreferencesByGloboIDMutation.Team(
        teamFragment = teamFragment,
        __typename = typename ?: missingField(reader, "__typename")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SaveOnboardingPreferencesByGloboIDMutation.Team,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same JSON object right after __typename, so the
      // output is one flat object, matching the single object that fromJson reads twice.
      TeamFragmentImpl_ResponseAdapter.TeamFragment.toJson(writer, customScalarAdapters, value.teamFragment)
    }
  }

  object OtherTeam : Adapter<SaveOnboardingPreferencesByGloboIDMutation.OtherTeam> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SaveOnboardingPreferencesByGloboIDMutation.OtherTeam {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else ->  break
        }
      }
      // The fragment fields are read from the same object again
      reader.rewind()
      // This follows the same two-pass read as Team: after the rewind, TeamFragment parses the
      // object from its start. That is why OtherTeam needs the buffering from obj(true) in User.
      val teamFragment = TeamFragmentImpl_ResponseAdapter.TeamFragment.fromJson(reader, customScalarAdapters)

      return SaveOnboardingPreferencesByGloboIDMutation.OtherTeam(
        teamFragment = teamFragment,
        __typename = typename ?: missingField(reader, "__typename")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SaveOnboardingPreferencesByGloboIDMutation.OtherTeam,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // As in Team, the fragment fields follow __typename inside the one object that obj() opened
      // for this list element.
      TeamFragmentImpl_ResponseAdapter.TeamFragment.toJson(writer, customScalarAdapters, value.teamFragment)
    }
  }
}
