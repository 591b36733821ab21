/*
 * Reads and writes the JSON form of an athlete contestant fragment through a tree of nested
 * adapters. The top adapter handles popularName and an optional represents object, and represents
 * leads through flag to png.x2.url and svg.url. Each fromJson loops over keys by their index in
 * its RESPONSE_NAMES, keeps values in nullable locals, then checks the required ones. Each nested
 * object is read through obj(), which opens and closes it around the inner adapter. toJson mirrors
 * this, emitting keys in a fixed order.
 */
package com.apollographql.apollo.schedule.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object TeamCardContestantAthleteImpl_ResponseAdapter {
  object TeamCardContestantAthlete : Adapter<com.apollographql.apollo.schedule.data.fragment.TeamCardContestantAthlete> {
    /**
     * Positions here must match the when branches in fromJson: index 0 is popularName, 1 is
     * represents.
     */
    val RESPONSE_NAMES: List<String> = listOf("popularName", "represents")

    /**
     * Keys may arrive in any order, and a key seen twice keeps its last value. For
     * {"popularName":"A","represents":null} the loop sets popularName to A, nullable() turns the
     * JSON null into a null represents, and the result is built from both.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.schedule.data.fragment.TeamCardContestantAthlete {  var popularName: String? = null
      var represents: com.apollographql.apollo.schedule.data.fragment.TeamCardContestantAthlete.Represents? = null
      while (true) {
        // selectName gives the index of the current key in RESPONSE_NAMES; any other result falls
        // to else and ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> popularName = StringAdapter.fromJson(reader, customScalarAdapters)
          // represents is the only key here that may be absent or null, so only it is wrapped in
          // nullable(); obj() handles the nested object's braces so Represents.fromJson sees only
          // its keys.
          1 -> represents = Represents.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // missingField does not return, so an object without popularName fails here; this is also
      // what lets the compiler treat popularName as non-null below.
      if (popularName == null) {
        missingField(reader, "popularName")
      }

      return com.apollographql.apollo.schedule.data.fragment.TeamCardContestantAthlete(
        popularName = popularName,
        represents = represents
      )
    }

    /**
     * Writes only the name/value pairs; the surrounding braces come from the caller, as obj()
     * supplies them for the nested adapters.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.schedule.data.fragment.TeamCardContestantAthlete
    ) {
      writer.name("popularName")
      StringAdapter.toJson(writer, customScalarAdapters, value.popularName)

      writer.name("represents")
      // A null represents is written as JSON null through nullable(), so the key still appears in
      // the output.
      Represents.obj().nullable().toJson(writer, customScalarAdapters, value.represents)

    }
  }

  object Represents : Adapter<com.apollographql.apollo.schedule.data.fragment.TeamCardContestantAthlete.Represents> {
    val RESPONSE_NAMES: List<String> = listOf("flag")

    /**
     * flag has no nullable() wrapper, so it must be a JSON object, and a missing flag key reaches
     * missingField below.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.schedule.data.fragment.TeamCardContestantAthlete.Represents {  var flag: com.apollographql.apollo.schedule.data.fragment.TeamCardContestantAthlete.Flag? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> flag = Flag.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      if (flag == null) {
        missingField(reader, "flag")
      }

      return com.apollographql.apollo.schedule.data.fragment.TeamCardContestantAthlete.Represents(
        flag = flag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.schedule.data.fragment.TeamCardContestantAthlete.Represents
    ) {
      writer.name("flag")
      Flag.obj().toJson(writer, customScalarAdapters, value.flag)

    }
  }

  object Flag : Adapter<com.apollographql.apollo.schedule.data.fragment.TeamCardContestantAthlete.Flag> {
    val RESPONSE_NAMES: List<String> = listOf("png", "svg")

    /**
     * Both png and svg are required: for a flag object holding only png, png is read, then the svg
     * check below calls missingField.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.schedule.data.fragment.TeamCardContestantAthlete.Flag {  var png: com.apollographql.apollo.schedule.data.fragment.TeamCardContestantAthlete.Png? = null
      var svg: com.apollographql.apollo.schedule.data.fragment.TeamCardContestantAthlete.Svg? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> png = Png.obj().fromJson(reader, customScalarAdapters)
          1 -> svg = Svg.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Checks run in declaration order, so when both keys are absent the error names png.
      if (png == null) {
        missingField(reader, "png")
      }
  
      if (svg == null) {
        missingField(reader, "svg")
      }
      

      return com.apollographql.apollo.schedule.data.fragment.TeamCardContestantAthlete.Flag(
        png = png,
      svg = svg
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.schedule.data.fragment.TeamCardContestantAthlete.Flag
    ) {
      writer.name("png")
      Png.obj().toJson(writer, customScalarAdapters, value.png)

      writer.name("svg")
      Svg.obj().toJson(writer, customScalarAdapters, value.svg)

    }
  }

  object Png : Adapter<com.apollographql.apollo.schedule.data.fragment.TeamCardContestantAthlete.Png> {
    val RESPONSE_NAMES: List<String> = listOf("x2")

    /**
     * Png adds one more level, x2, before the url string is reached, while Svg holds url directly.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.schedule.data.fragment.TeamCardContestantAthlete.Png {  var x2: com.apollographql.apollo.schedule.data.fragment.TeamCardContestantAthlete.X2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> x2 = X2.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      if (x2 == null) {
        missingField(reader, "x2")
      }

      return com.apollographql.apollo.schedule.data.fragment.TeamCardContestantAthlete.Png(
        x2 = x2
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.schedule.data.fragment.TeamCardContestantAthlete.Png
    ) {
      writer.name("x2")
      X2.obj().toJson(writer, customScalarAdapters, value.x2)

    }
  }

  object X2 : Adapter<com.apollographql.apollo.schedule.data.fragment.TeamCardContestantAthlete.X2> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    /**
     * Leaf of the png branch: url is read as a plain string, and an object without it fails at
     * missingField.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.schedule.data.fragment.TeamCardContestantAthlete.X2 {  var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      if (url == null) {
        missingField(reader, "url")
      }

      return com.apollographql.apollo.schedule.data.fragment.TeamCardContestantAthlete.X2(
        url = url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.schedule.data.fragment.TeamCardContestantAthlete.X2
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)

    }
  }

  object Svg : Adapter<com.apollographql.apollo.schedule.data.fragment.TeamCardContestantAthlete.Svg> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    /**
     * Reads the same way as X2, but for the svg branch reached from Flag index 1.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.schedule.data.fragment.TeamCardContestantAthlete.Svg {  var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      if (url == null) {
        missingField(reader, "url")
      }

      return com.apollographql.apollo.schedule.data.fragment.TeamCardContestantAthlete.Svg(
        url = url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.schedule.data.fragment.TeamCardContestantAthlete.Svg
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)

    }
  }
}
