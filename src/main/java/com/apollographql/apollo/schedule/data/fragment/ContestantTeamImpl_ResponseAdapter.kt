/*
 * Converts JSON for the ContestantTeam fragment to and from its data class, in which all three
 * fields are required strings. fromJson accepts the keys in any order and fails through
 * missingField if one is absent, and toJson writes them back in list order.
 */
package com.apollographql.apollo.schedule.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object ContestantTeamImpl_ResponseAdapter {
  object ContestantTeam : Adapter<com.apollographql.apollo.schedule.data.fragment.ContestantTeam> {
    /**
     * Indices from selectName follow this list (0 popularName, 1 badgePng, 2 badgeSvg), so
     * reordering it means changing the when branches to match.
     */
    val RESPONSE_NAMES: List<String> = listOf("popularName", "badgePng", "badgeSvg")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.schedule.data.fragment.ContestantTeam {
      var popularName: String? = null
      var badgePng: String? = null
      var badgeSvg: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> popularName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> badgePng = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> badgeSvg = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For input that holds only popularName and badgePng, badgeSvg stays null and missingField
      // ends the read before any object is built.
      return com.apollographql.apollo.schedule.data.fragment.ContestantTeam(
        popularName = popularName ?: missingField(reader, "popularName"),
        badgePng = badgePng ?: missingField(reader, "badgePng"),
        badgeSvg = badgeSvg ?: missingField(reader, "badgeSvg")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.schedule.data.fragment.ContestantTeam,
    ) {
      // Only name/value pairs are written, so the caller must already have begun the enclosing
      // JSON object.
      writer.name("popularName")
      StringAdapter.toJson(writer, customScalarAdapters, value.popularName)
      writer.name("badgePng")
      StringAdapter.toJson(writer, customScalarAdapters, value.badgePng)
      writer.name("badgeSvg")
      StringAdapter.toJson(writer, customScalarAdapters, value.badgeSvg)
    }
  }
}
