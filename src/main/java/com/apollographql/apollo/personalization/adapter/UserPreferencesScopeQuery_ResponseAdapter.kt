/*
 * Converts the JSON response of UserPreferencesScopeQuery to and from its Kotlin model classes,
 * with one adapter object for each nested type. Data reads scopeUser through ScopeUser, which
 * passes team, otherTeams, championships and sports to Team, OtherTeam, Championship and Sport;
 * Championship in turn passes currentEdition to CurrentEdition. Each fromJson keeps one local per
 * field, fills it while selectName matches a name from RESPONSE_NAMES, and builds the model once
 * the loop breaks. Team and OtherTeam read __typename first, then rewind the reader so
 * TeamFragmentImpl_ResponseAdapter can parse the same object again; each toJson writes the same
 * names back in the same order.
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
import com.apollographql.apollo.personalization.UserPreferencesScopeQuery
import com.apollographql.apollo.personalization.fragment.TeamFragment
import com.apollographql.apollo.personalization.fragment.TeamFragmentImpl_ResponseAdapter

public object UserPreferencesScopeQuery_ResponseAdapter {
  /**
   * @see com.apollographql.apollo.personalization.UserPreferencesScopeQuery.OtherTeam
   */
  public object OtherTeam : Adapter<UserPreferencesScopeQuery.OtherTeam> {
    /**
     * selectName returns positions in this list, so branch 0 in fromJson must stay aligned with
     * __typename, and adding a name means adding a branch with the matching index.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): UserPreferencesScopeQuery.OtherTeam {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The loop above has consumed the object's names, so rewind moves the reader back to the
      // object's start; without it the fragment adapter would find nothing left to read. Rewinding
      // relies on the object being buffered, and ScopeUser requests that by wrapping OtherTeam
      // with obj(true).
      reader.rewind()
      val teamFragment: TeamFragment = TeamFragmentImpl_ResponseAdapter.TeamFragment.fromJson(reader,
          customScalarAdapters)
      // __typename is read with the non-null StringAdapter, and a response without that key ends
      // in missingField here rather than producing a model.
      return UserPreferencesScopeQuery.OtherTeam(
        __typename = __typename ?: missingField(reader, "__typename"),
        teamFragment = teamFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserPreferencesScopeQuery.OtherTeam,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object right after __typename, with no object
      // boundaries of their own, which matches how fromJson read them from that object.
      TeamFragmentImpl_ResponseAdapter.TeamFragment.toJson(writer, customScalarAdapters,
          value.teamFragment)
    }
  }

  /**
   * @see com.apollographql.apollo.personalization.UserPreferencesScopeQuery.Championship
   */
  public object Championship : Adapter<UserPreferencesScopeQuery.Championship> {
    /**
     * Every Championship field is nullable and none is checked with missingField, so a key that
     * never appears simply stays null.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "currentEdition", "slug", "logoUrl")

    public override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): UserPreferencesScopeQuery.Championship {
      var id: Int? = null
      var name: String? = null
      var currentEdition: UserPreferencesScopeQuery.CurrentEdition? = null
      var slug: String? = null
      var logoUrl: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() sits outside obj(), so a JSON null yields null and only a real object
          // reaches CurrentEdition.fromJson.
          2 -> currentEdition =
              CurrentEdition.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> slug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> logoUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: an empty object {} leaves all five locals null and returns a Championship whose
      // id, name, currentEdition, slug and logoUrl are all null.
      return UserPreferencesScopeQuery.Championship(
        id = id,
        name = name,
        currentEdition = currentEdition,
        slug = slug,
        logoUrl = logoUrl
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserPreferencesScopeQuery.Championship,
    ) {
      // Every name is written even when its value is null, so the output always carries all five
      // keys in RESPONSE_NAMES order.
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("currentEdition")
      CurrentEdition.obj().nullable().toJson(writer,
          customScalarAdapters, value.currentEdition)
      writer.name("slug")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("logoUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.logoUrl)
    }
  }

  /**
   * @see com.apollographql.apollo.personalization.UserPreferencesScopeQuery.CurrentEdition
   */
  public object CurrentEdition : Adapter<UserPreferencesScopeQuery.CurrentEdition> {
    /**
     * url is the single field and it is nullable, so reading {} yields CurrentEdition(url = null)
     * rather than an error.
     */
    public val RESPONSE_NAMES: List<String> = listOf("url")

    public override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): UserPreferencesScopeQuery.CurrentEdition {
      var url: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UserPreferencesScopeQuery.CurrentEdition(
        url = url
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserPreferencesScopeQuery.CurrentEdition,
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * @see com.apollographql.apollo.personalization.UserPreferencesScopeQuery.Sport
   */
  public object Sport : Adapter<UserPreferencesScopeQuery.Sport> {
    /**
     * As in Championship, all four Sport fields are nullable strings, and the toJson below writes
     * them in this same order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("slug", "logoUrl", "name", "url")

    public override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): UserPreferencesScopeQuery.Sport {
      var slug: String? = null
      var logoUrl: String? = null
      var name: String? = null
      var url: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> slug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> logoUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UserPreferencesScopeQuery.Sport(
        slug = slug,
        logoUrl = logoUrl,
        name = name,
        url = url
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserPreferencesScopeQuery.Sport,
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

  /**
   * @see com.apollographql.apollo.personalization.UserPreferencesScopeQuery.Team
   */
  public object Team : Adapter<UserPreferencesScopeQuery.Team> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): UserPreferencesScopeQuery.Team {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This is the same two-pass read as in OtherTeam: __typename first, then a rewind so
      // TeamFragment sees the whole object. It also depends on ScopeUser wrapping Team with
      // obj(true).
      reader.rewind()
      val teamFragment: TeamFragment = TeamFragmentImpl_ResponseAdapter.TeamFragment.fromJson(reader,
          customScalarAdapters)
      return UserPreferencesScopeQuery.Team(
        __typename = __typename ?: missingField(reader, "__typename"),
        teamFragment = teamFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserPreferencesScopeQuery.Team,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeamFragmentImpl_ResponseAdapter.TeamFragment.toJson(writer, customScalarAdapters,
          value.teamFragment)
    }
  }

  /**
   * @see com.apollographql.apollo.personalization.UserPreferencesScopeQuery.ScopeUser
   */
  public object ScopeUser : Adapter<UserPreferencesScopeQuery.ScopeUser> {
    public val RESPONSE_NAMES: List<String> = listOf("team", "otherTeams", "championships",
        "sports")

    public override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): UserPreferencesScopeQuery.ScopeUser {
      var team: UserPreferencesScopeQuery.Team? = null
      var otherTeams: List<UserPreferencesScopeQuery.OtherTeam>? = null
      var championships: List<UserPreferencesScopeQuery.Championship?>? = null
      var sports: List<UserPreferencesScopeQuery.Sport?>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj(true) passes the buffered flag for Team, whose fromJson rewinds, and the outer
          // nullable() lets team itself be JSON null.
          0 -> team =
              Team.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Here nullable() wraps the list but not its items. otherTeams may therefore be null,
          // but a null element inside the array cannot be read as an OtherTeam. In championships
          // and sports, by contrast, each item is nullable as well.
          1 -> otherTeams = OtherTeam.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          2 -> championships =
              Championship.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // Example: "sports": [null, {"slug": "s"}] gives a two-element list whose first entry is
          // null and whose second is a Sport with slug "s" and every other field null.
          3 -> sports =
              Sport.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No field is checked for presence, so a scopeUser object with none of the four keys still
      // produces a ScopeUser whose fields are all null.
      return UserPreferencesScopeQuery.ScopeUser(
        team = team,
        otherTeams = otherTeams,
        championships = championships,
        sports = sports
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserPreferencesScopeQuery.ScopeUser,
    ) {
      writer.name("team")
      // Each field is written with the same adapter chain used to read it, so a value written here
      // reads back with the same nullability for lists and their items.
      Team.obj(true).nullable().toJson(writer, customScalarAdapters, value.team)
      writer.name("otherTeams")
      OtherTeam.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.otherTeams)
      writer.name("championships")
      Championship.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.championships)
      writer.name("sports")
      Sport.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.sports)
    }
  }

  /**
   * @see com.apollographql.apollo.personalization.UserPreferencesScopeQuery.Data
   */
  public object Data : Adapter<UserPreferencesScopeQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("scopeUser")

    public override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): UserPreferencesScopeQuery.Data {
      var scopeUser: UserPreferencesScopeQuery.ScopeUser? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // A JSON null for scopeUser and a missing scopeUser key both leave the result with
          // scopeUser = null.
          0 -> scopeUser =
              ScopeUser.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UserPreferencesScopeQuery.Data(
        scopeUser = scopeUser
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserPreferencesScopeQuery.Data,
    ) {
      writer.name("scopeUser")
      // scopeUser is written even when it is null, so serialized data always contains the key.
      ScopeUser.obj().nullable().toJson(writer, customScalarAdapters,
          value.scopeUser)
    }
  }
}
