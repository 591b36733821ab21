/*
 * Converts the JSON response of GetTeamCardQuery to and from its Kotlin model, with one nested
 * adapter object per level: Data holds teamFeaturedMatches, which holds a team and a list of
 * matches. Reading goes from Data to TeamFeaturedMatches, then to Team or Match. Team and Match
 * first pick out __typename, then rewind and pass the same JSON object to the shared fragment
 * adapters, so their objects are read as buffered. Writing follows the same tree, and each
 * fragment's fields are merged into the enclosing object.
 */
package com.apollographql.apollo.highlightheader.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.compat.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.highlightheader.GetTeamCardQuery
import com.apollographql.apollo.highlightheader.fragment.FeaturedMatchFragmentImpl_ResponseAdapter
import com.apollographql.apollo.highlightheader.fragment.TeamFragmentImpl_ResponseAdapter

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
@StabilityInferred(parameters = 1)
public object GetTeamCardQuery_ResponseAdapter {
  @StabilityInferred(parameters = 0)
  public object Data : Adapter<GetTeamCardQuery.Data> {
    /**
     * The position in this list is the value selectName returns, so the when branches below must
     * follow the same order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("teamFeaturedMatches")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetTeamCardQuery.Data {
      var _teamFeaturedMatches: GetTeamCardQuery.TeamFeaturedMatches? = null
      // Reads keys until selectName returns no listed index; an absent key or a JSON null leaves
      // _teamFeaturedMatches null, and Data accepts that.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // _nullable turns a JSON null into a Kotlin null; _obj has no buffered flag here because
          // TeamFeaturedMatches never rewinds.
          0 -> _teamFeaturedMatches =
              Adapters._nullable(Adapters._obj(TeamFeaturedMatches)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetTeamCardQuery.Data(
        teamFeaturedMatches = _teamFeaturedMatches
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetTeamCardQuery.Data
    ) {
      // The key is written even when the value is null, in which case _nullable emits a JSON null.
      writer.name("teamFeaturedMatches")
      Adapters._nullable(Adapters._obj(TeamFeaturedMatches)).toJson(writer, customScalarAdapters,
          value.teamFeaturedMatches)
    }
  }

  @StabilityInferred(parameters = 0)
  public object TeamFeaturedMatches : Adapter<GetTeamCardQuery.TeamFeaturedMatches> {
    public val RESPONSE_NAMES: List<String> = listOf("team", "matches")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetTeamCardQuery.TeamFeaturedMatches {
      var _team: GetTeamCardQuery.Team? = null
      var _matches: List<GetTeamCardQuery.Match?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The true flag buffers the team object, and the rewind inside Team.fromJson relies on
          // that buffering.
          0 -> _team = Adapters._nullable(Adapters._obj(Team, true)).fromJson(reader, customScalarAdapters)
          // Both the list and each element may be null, so [null, {...}] decodes to a list holding
          // a null and one Match; each element is buffered for Match's rewind.
          1 -> _matches = Adapters._nullable(Adapters._list_2(Adapters._nullable(Adapters._obj(Match,
              true)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetTeamCardQuery.TeamFeaturedMatches(
        team = _team,
        matches = _matches
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetTeamCardQuery.TeamFeaturedMatches
    ) {
      writer.name("team")
      Adapters._nullable(Adapters._obj(Team, true)).toJson(writer, customScalarAdapters,
          value.team)
      writer.name("matches")
      // Mirrors the adapter chain used in fromJson, so the written shape matches what is read.
      Adapters._nullable(Adapters._list_2(Adapters._nullable(Adapters._obj(Match,
          true)))).toJson(writer, customScalarAdapters, value.matches)
    }
  }

  @StabilityInferred(parameters = 0)
  public object Team : Adapter<GetTeamCardQuery.Team> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetTeamCardQuery.Team {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of this object so TeamFragment reads every field from the beginning,
      // including __typename; the loop above only extracted __typename.
      reader.rewind()
      val _teamFragment = TeamFragmentImpl_ResponseAdapter.TeamFragment.fromJson(reader,
          customScalarAdapters)
      return GetTeamCardQuery.Team(
        __typename = __typename ?: missingField(reader, "__typename"),
        teamFragment = _teamFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetTeamCardQuery.Team
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No beginObject is called here: the fragment's fields go into the same object as
      // __typename, which the enclosing _obj adapter opens and closes.
      TeamFragmentImpl_ResponseAdapter.TeamFragment.toJson(writer, customScalarAdapters,
          value.teamFragment)
    }
  }

  @StabilityInferred(parameters = 0)
  public object Match : Adapter<GetTeamCardQuery.Match> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetTeamCardQuery.Match {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Uses the same rewind-then-fragment sequence as Team, here feeding FeaturedMatchFragment.
      reader.rewind()
      val _featuredMatchFragment =
          FeaturedMatchFragmentImpl_ResponseAdapter.FeaturedMatchFragment.fromJson(reader,
          customScalarAdapters)
      // __typename is required; a missing one throws through missingField.
      return GetTeamCardQuery.Match(
        __typename = __typename ?: missingField(reader, "__typename"),
        featuredMatchFragment = _featuredMatchFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetTeamCardQuery.Match
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      FeaturedMatchFragmentImpl_ResponseAdapter.FeaturedMatchFragment.toJson(writer,
          customScalarAdapters, value.featuredMatchFragment)
    }
  }
}
