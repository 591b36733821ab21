/*
 * Converts between JSON and the PhaseFragment classes with three adapter objects that follow the
 * same nesting as the data. The outer adapter reads the phase fields and hands the
 * championshipEdition value to the ChampionshipEdition adapter, which in turn hands championship
 * to the Championship adapter. Each nested call is wrapped in obj().nullable(), so a JSON null
 * becomes null and an object is read or written in its own braces. The only shared data is each
 * adapter's constant name list, whose positions must match its fromJson branches.
 */
package com.apollographql.apollo.highlightheader.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object PhaseFragmentImpl_ResponseAdapter {
  object PhaseFragment : Adapter<com.apollographql.apollo.highlightheader.fragment.PhaseFragment> {
    /**
     * selectName returns a position in this list, so the order here must match the numbered
     * branches in fromJson; swapping two names would store each value in the other's field.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "type",
      "format",
      "championshipEdition"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.highlightheader.fragment.PhaseFragment {
      // Every local starts as null. A key missing from the JSON therefore leaves its field null,
      // and since all five PhaseFragment fields are nullable, no missing-field check follows the
      // loop.
      var id: Int? = null
      var name: String? = null
      var type: String? = null
      var format: String? = null
      var championshipEdition: com.apollographql.apollo.highlightheader.fragment.PhaseFragment.ChampionshipEdition? = null
      // Entries are read in whatever order the JSON presents them. Any selectName result outside
      // 0..4 ends the loop, and the values gathered so far are used.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> format = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj() makes the reader enter and leave the nested object around the
          // ChampionshipEdition adapter, and nullable() lets a JSON null through as null.
          4 -> championshipEdition = ChampionshipEdition.obj().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.apollographql.apollo.highlightheader.fragment.PhaseFragment(
        id,
        name,
        type,
        format,
        championshipEdition
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.highlightheader.fragment.PhaseFragment
    ) {
      // No beginObject call appears here, so the enclosing braces come from the caller, for
      // example an obj() wrapper. Every field is written, nulls included, in RESPONSE_NAMES order.
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("format")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.format)

      writer.name("championshipEdition")
      ChampionshipEdition.obj().nullable().toJson(writer, customScalarAdapters,
          value.championshipEdition)
    }
  }

  /**
   * Unlike the other two adapters, this one treats id and name as required, matching the non-null
   * properties of ChampionshipEdition.
   */
  object ChampionshipEdition :
      Adapter<com.apollographql.apollo.highlightheader.fragment.PhaseFragment.ChampionshipEdition> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "url",
      "championship"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.highlightheader.fragment.PhaseFragment.ChampionshipEdition {
      // id and name are nullable only while reading. The checks after the loop ensure that both
      // were seen before the object is built.
      var id: Int? = null
      var name: String? = null
      var url: String? = null
      var championship: com.apollographql.apollo.highlightheader.fragment.PhaseFragment.Championship? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Non-null adapters are used because the class declares Int and String for these two
          // fields.
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> championship = Championship.obj().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // missingField does not return, so both checks must pass to reach the constructor, and the
      // compiler then treats id and name as non-null. For example, {"name":"A"} leaves id null and
      // fails here for "id".
      if (id == null) {
        missingField(reader, "id")
      }
      if (name == null) {
        missingField(reader, "name")
      }
      // url and championship stay null if the JSON omits them.
      return com.apollographql.apollo.highlightheader.fragment.PhaseFragment.ChampionshipEdition(
        id,
        name,
        url,
        championship
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.highlightheader.fragment.PhaseFragment.ChampionshipEdition
    ) {
      // The value's non-null id and name are written through the non-null adapters, while url and
      // championship may be written as JSON null.
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)

      writer.name("championship")
      Championship.obj().nullable().toJson(writer, customScalarAdapters,
          value.championship)
    }
  }

  /**
   * Championship has seven nullable fields, so absent keys yield nulls and never raise an error.
   */
  object Championship :
      Adapter<com.apollographql.apollo.highlightheader.fragment.PhaseFragment.Championship> {
    /**
     * Indexes 0 to 6 map to the seven branches in fromJson, in this order.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "popularName",
      "alternativeName",
      "logoUrl",
      "url",
      "slug"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.highlightheader.fragment.PhaseFragment.Championship {
      var id: Int? = null
      var name: String? = null
      var popularName: String? = null
      var alternativeName: String? = null
      var logoUrl: String? = null
      var url: String? = null
      var slug: String? = null
      // For {"slug":"x","id":3}, selectName gives 6 and then 0, which sets slug to "x" and id to 3
      // and leaves the other five fields null.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> popularName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> alternativeName = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          4 -> logoUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> slug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Arguments are passed by position and follow the constructor's parameter order. That order
      // matches RESPONSE_NAMES.
      return com.apollographql.apollo.highlightheader.fragment.PhaseFragment.Championship(
        id,
        name,
        popularName,
        alternativeName,
        logoUrl,
        url,
        slug
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.highlightheader.fragment.PhaseFragment.Championship
    ) {
      // All seven keys are written in list order, so reading this output back through fromJson
      // restores the same values.
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("popularName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.popularName)

      writer.name("alternativeName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.alternativeName)

      writer.name("logoUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.logoUrl)

      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)

      writer.name("slug")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.slug)
    }
  }
}
