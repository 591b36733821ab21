/*
 * Converts TeamFragment values to and from JSON with Apollo's streaming reader and writer. The
 * TeamFragment adapter reads keys by their index in RESPONSE_NAMES into local variables. It hands
 * scalars to the built-in Int and String adapters and the two nested objects to the Colors and
 * GenderData adapters, which are wrapped in obj() and nullable(). GenderData in turn delegates to
 * the two enum adapters. None of the three adapters opens or closes its own JSON object, so the
 * caller or an obj() wrapper must already be positioned inside it.
 */
package com.apollographql.apollo.highlightheader.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.highlightheader.type.GenderAbbreviation
import com.apollographql.apollo.highlightheader.type.GenderArticle
import com.apollographql.apollo.highlightheader.type.adapter.GenderAbbreviation_ResponseAdapter
import com.apollographql.apollo.highlightheader.type.adapter.GenderArticle_ResponseAdapter

object TeamFragmentImpl_ResponseAdapter {
  object TeamFragment: Adapter<com.apollographql.apollo.highlightheader.fragment.TeamFragment> {
    /**
     * selectName returns a position in this list, and the when branches in fromJson are keyed to
     * those positions. Inserting or reordering a name therefore requires renumbering the branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("id",  "abbreviation", "nickname", "popularName", "badge_svg", "badge_png", "colors", "genderData")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.highlightheader.fragment.TeamFragment {
      // Each field starts as null so that a key that was never read can be told apart after the
      // loop. A key seen twice keeps its last value.
      var id: Int? = null
      var abbreviation: String? = null
      var nickname: String? = null
      var popularName: String? = null
      var badgeSvg: String? = null
      var badgePng: String? = null
      var colors: com.apollographql.apollo.highlightheader.fragment.TeamFragment.Colors? = null
      var genderData: com.apollographql.apollo.highlightheader.fragment.TeamFragment.GenderData? = null

      // Loops once per key read. Any selectName result outside 0..7 ends reading and builds the
      // result from what was collected.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> abbreviation = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> nickname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // popularName, badge_svg and badge_png use the non-null StringAdapter rather than
          // NullableStringAdapter, so an explicit JSON null is not accepted for them.
          3 -> popularName = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> badgeSvg = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> badgePng = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj() consumes the nested object's braces around the Colors adapter, and nullable()
          // turns a JSON null into a null Colors.
          6 -> colors = Colors.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> genderData = GenderData.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> {
            // Each required field that was never read goes through missingField, which throws. For
            // example, {"id":7,"popularName":"X","badge_svg":"a"} fails on badge_png. An input
            // holding those four keys and nothing else yields an object whose abbreviation,
            // nickname, colors and genderData are null.
            return com.apollographql.apollo.highlightheader.fragment.TeamFragment(
              id = id ?: missingField(reader, "id"),
              abbreviation = abbreviation,
              nickname = nickname,
              popularName = popularName ?: missingField(reader, "popularName"),
              badge_svg = badgeSvg ?: missingField(reader, "badge_svg"),
              badge_png = badgePng ?: missingField(reader, "badge_png"),
              colors = colors,
              genderData = genderData
            )
          }
        }
      }

    }

    /**
     * Writes all eight names in RESPONSE_NAMES order, including null-valued ones, which the
     * nullable adapters emit as JSON null rather than skipping.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.highlightheader.fragment.TeamFragment) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("abbreviation")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.abbreviation)

      writer.name("nickname")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.nickname)

      writer.name("popularName")
      StringAdapter.toJson(writer, customScalarAdapters, value.popularName)

      writer.name("badge_svg")
      StringAdapter.toJson(writer, customScalarAdapters, value.badge_svg)

      writer.name("badge_png")
      StringAdapter.toJson(writer, customScalarAdapters, value.badge_png)

      writer.name("colors")
      Colors.obj().nullable().toJson(writer, customScalarAdapters, value.colors)

      writer.name("genderData")
      GenderData.obj().nullable().toJson(writer, customScalarAdapters, value.genderData)
    }
  }

  /**
   * Converts the single optional primary colour; a missing or null primary gives Colors(primary =
   * null).
   */
  object Colors: Adapter<com.apollographql.apollo.highlightheader.fragment.TeamFragment.Colors> {
    val RESPONSE_NAMES: List<String> = listOf("primary")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.highlightheader.fragment.TeamFragment.Colors {
      var primary: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> primary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> {
            return com.apollographql.apollo.highlightheader.fragment.TeamFragment.Colors(
              primary = primary
            )
          }
        }
      }

    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.highlightheader.fragment.TeamFragment.Colors) {
      writer.name("primary")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.primary)
    }
  }

  /**
   * Converts the gender pair by handing each value to its enum adapter through nullable(), so
   * either one may be null or absent independently of the other.
   */
  object GenderData: Adapter<com.apollographql.apollo.highlightheader.fragment.TeamFragment.GenderData> {
    val RESPONSE_NAMES: List<String> = listOf("definiteArticle", "abbreviation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.highlightheader.fragment.TeamFragment.GenderData {
      var definiteArticle: GenderArticle? = null
      var abbreviation: GenderAbbreviation? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> definiteArticle = GenderArticle_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> abbreviation = GenderAbbreviation_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> {
            return com.apollographql.apollo.highlightheader.fragment.TeamFragment.GenderData(
              definiteArticle = definiteArticle,
              abbreviation = abbreviation
            )
          }
        }
      }

    }

    /**
     * Writes both names even when their values are null, and leaves opening and closing the object
     * to the obj() wrapper used by the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.highlightheader.fragment.TeamFragment.GenderData) {
      writer.name("definiteArticle")
      GenderArticle_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.definiteArticle)

      writer.name("abbreviation")
      GenderAbbreviation_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.abbreviation)
    }
  }
}
