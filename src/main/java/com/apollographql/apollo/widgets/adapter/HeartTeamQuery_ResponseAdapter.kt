/*
 * Converts the JSON response of the team query to and from nested model objects: Data holds an
 * optional teamCard, which holds an optional team, whose scalar fields are required and whose
 * colors, editorialColors and featuredMatch objects are optional. Each nested adapter's fromJson
 * asks selectName for the index of the next key in its RESPONSE_NAMES, stores the value for that
 * index, and leaves the loop on any index with no branch. Its toJson writes the same keys in
 * RESPONSE_NAMES order. FeaturedMatch reads its object twice, first for __typename and then, after
 * a rewind, through the MatchInfo fragment adapter.
 */
package com.apollographql.apollo.widgets.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.compat.Adapters
import com.apollographql.apollo.compat.Assertions
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.widgets.HeartTeamQuery
import com.apollographql.apollo.widgets.fragment.MatchInfoImpl_ResponseAdapter

@StabilityInferred(parameters = 1)
object HeartTeamQuery_ResponseAdapter {
    @StabilityInferred(parameters = 0)
    object Data : Adapter<HeartTeamQuery.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HeartTeamQuery.Data {
            var _teamCard: HeartTeamQuery.TeamCard? = null
            loop@while (true) {
                // Each branch number is a position in RESPONSE_NAMES, so reordering that list
                // without reordering the branches would store values in the wrong variables.
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Wrapping in _nullable lets a JSON null for teamCard produce a null property
                    // instead of calling the TeamCard adapter.
                    0 -> _teamCard = Adapters._nullable(Adapters._obj(TeamCard, false)).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // teamCard is not checked with missingField, so an absent key and a null value both
            // give Data(teamCard = null).
            return HeartTeamQuery.Data(
                teamCard = _teamCard
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HeartTeamQuery.Data) {
            writer.name("teamCard")
            // The same wrapped adapter as in fromJson is used here, so a null teamCard is written
            // back as a JSON null under the key.
            Adapters._nullable(Adapters._obj(TeamCard, false)).toJson(writer, customScalarAdapters, value.teamCard)
        }

        val RESPONSE_NAMES = listOf("teamCard")
    }

    @StabilityInferred(parameters = 0)
    object TeamCard : Adapter<HeartTeamQuery.TeamCard> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HeartTeamQuery.TeamCard {
            var _team: HeartTeamQuery.Team? = null
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A null or absent team gives TeamCard(team = null).
                    0 -> _team = Adapters._nullable(Adapters._obj(Team, false)).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return HeartTeamQuery.TeamCard(
                team = _team
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HeartTeamQuery.TeamCard) {
            writer.name("team")
            Adapters._nullable(Adapters._obj(Team, false)).toJson(writer, customScalarAdapters, value.team)
        }

        val RESPONSE_NAMES = listOf("team")
    }

    @StabilityInferred(parameters = 0)
    object Team : Adapter<HeartTeamQuery.Team> {
        /**
         * Eight fields are read in any key order from the JSON object, because each one lands in
         * its own variable until the loop ends.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HeartTeamQuery.Team {
            var _id: Int? = null
            var _popularName: String? = null
            var _url: String? = null
            var _badge_svg: String? = null
            var _badge_png: String? = null
            var _colors: HeartTeamQuery.Colors? = null
            var _editorialColors: HeartTeamQuery.EditorialColors? = null
            var _featuredMatch: HeartTeamQuery.FeaturedMatch? = null
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _popularName = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _badge_svg = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _badge_png = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> _colors = Adapters._nullable(Adapters._obj(Colors, false)).fromJson(reader, customScalarAdapters)
                    6 -> _editorialColors = Adapters._nullable(Adapters._obj(EditorialColors, false)).fromJson(reader, customScalarAdapters)
                    // This is the only nested object passed true, and FeaturedMatch is the only
                    // adapter here whose fromJson calls rewind.
                    7 -> _featuredMatch = Adapters._nullable(Adapters._obj(FeaturedMatch, true)).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // The five scalars must be present: for example, a team object with id, popularName,
            // badge_svg and badge_png but no url stops at the url check in missingField, and no
            // Team is built. The three nested objects pass through as null when absent.
            return HeartTeamQuery.Team(
                id = _id ?: Assertions.missingField(reader, "id"),
                popularName = _popularName ?: Assertions.missingField(reader, "popularName"),
                url = _url ?: Assertions.missingField(reader, "url"),
                badge_svg = _badge_svg ?: Assertions.missingField(reader, "badge_svg"),
                badge_png = _badge_png ?: Assertions.missingField(reader, "badge_png"),
                colors = _colors,
                editorialColors = _editorialColors,
                featuredMatch = _featuredMatch
            )
        }

        /**
         * All eight keys are always written in RESPONSE_NAMES order, so a null nested object
         * becomes an explicit JSON null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HeartTeamQuery.Team) {
            writer.name("id")
            Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("popularName")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.popularName)
            writer.name("url")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
            writer.name("badge_svg")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.badge_svg)
            writer.name("badge_png")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.badge_png)
            writer.name("colors")
            Adapters._nullable(Adapters._obj(Colors, false)).toJson(writer, customScalarAdapters, value.colors)
            writer.name("editorialColors")
            Adapters._nullable(Adapters._obj(EditorialColors, false)).toJson(writer, customScalarAdapters, value.editorialColors)
            writer.name("featuredMatch")
            Adapters._nullable(Adapters._obj(FeaturedMatch, true)).toJson(writer, customScalarAdapters, value.featuredMatch)
        }

        /**
         * Index 0 is id and index 7 is featuredMatch; the branches in fromJson use these
         * positions.
         */
        val RESPONSE_NAMES = listOf("id", "popularName", "url", "badge_svg", "badge_png", "colors", "editorialColors", "featuredMatch")
    }

    @StabilityInferred(parameters = 0)
    object Colors : Adapter<HeartTeamQuery.Colors> {
        /**
         * NullableStringAdapter is used on both paths, so a missing or null primary gives
         * Colors(primary = null) and is written back as null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HeartTeamQuery.Colors {
            var _primary: String? = null
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _primary = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return HeartTeamQuery.Colors(
                primary = _primary
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HeartTeamQuery.Colors) {
            writer.name("primary")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.primary)
        }

        val RESPONSE_NAMES = listOf("primary")
    }

    @StabilityInferred(parameters = 0)
    object EditorialColors : Adapter<HeartTeamQuery.EditorialColors> {
        /**
         * This has the same shape as Colors but builds the separate EditorialColors type.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HeartTeamQuery.EditorialColors {
            var _primary: String? = null
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _primary = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return HeartTeamQuery.EditorialColors(
                primary = _primary
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HeartTeamQuery.EditorialColors) {
            writer.name("primary")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.primary)
        }

        val RESPONSE_NAMES = listOf("primary")
    }

    @StabilityInferred(parameters = 0)
    object FeaturedMatch : Adapter<HeartTeamQuery.FeaturedMatch> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HeartTeamQuery.FeaturedMatch {
            // The first pass over the object collects only __typename.
            var __typename: String? = null
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Read the same object again for the fragment fields
            reader.rewind()
            // MatchInfo reads the whole object again from its start. __typename is only checked
            // after this second read, so if __typename is missing, missingField is reached only
            // after the fragment has been parsed.
            val matchInfo = MatchInfoImpl_ResponseAdapter.MatchInfo.fromJson(reader, customScalarAdapters)
            return HeartTeamQuery.FeaturedMatch(
                __typename = __typename ?: Assertions.missingField(reader, "__typename"),
                matchInfo = matchInfo
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HeartTeamQuery.FeaturedMatch) {
            writer.name("__typename")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields are written into the same JSON object right after __typename,
            // not under a nested key.
            MatchInfoImpl_ResponseAdapter.MatchInfo.toJson(writer, customScalarAdapters, value.matchInfo)
        }

        val RESPONSE_NAMES = listOf("__typename")
    }
}
