/*
 * Converts the team contestant fragment between JSON and TeamCardContestantTeam in one flat
 * adapter with four required keys. fromJson collects values into nullable locals as keys arrive in
 * any order, then rejects the object if any is missing. toJson writes the four keys back in a
 * fixed order.
 */
package com.apollographql.apollo.schedule.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TeamCardContestantTeamImpl_ResponseAdapter {
  object TeamCardContestantTeam : Adapter<com.apollographql.apollo.schedule.data.fragment.TeamCardContestantTeam> {
    /**
     * Indexes match the when branches: 0 id, 1 popularName, 2 badgePng, 3 badgeSvg.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "popularName", "badgePng", "badgeSvg")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.schedule.data.fragment.TeamCardContestantTeam {  var id: Int? = null
      var popularName: String? = null
      var badgePng: String? = null
      var badgeSvg: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> popularName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> badgePng = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> badgeSvg = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Each check calls missingField, which does not return, so the first absent key in this
      // order stops parsing. When none is absent, the locals are smart-cast to the non-null types
      // the constructor needs. For {"id":7,"popularName":"X"} the error names badgePng.
      if (id == null) {
        missingField(reader, "id")
      }

      if (popularName == null) {
        missingField(reader, "popularName")
      }

      if (badgePng == null) {
        missingField(reader, "badgePng")
      }

      if (badgeSvg == null) {
        missingField(reader, "badgeSvg")
      }

      return com.apollographql.apollo.schedule.data.fragment.TeamCardContestantTeam(
        id = id,
        popularName = popularName,
        badgePng = badgePng,
        badgeSvg = badgeSvg
      )
    }

    /**
     * Emits only name/value pairs; the enclosing object is opened and closed by the caller.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.schedule.data.fragment.TeamCardContestantTeam
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("popularName")
      StringAdapter.toJson(writer, customScalarAdapters, value.popularName)

      writer.name("badgePng")
      StringAdapter.toJson(writer, customScalarAdapters, value.badgePng)

      writer.name("badgeSvg")
      StringAdapter.toJson(writer, customScalarAdapters, value.badgeSvg)

    }
  }
}
