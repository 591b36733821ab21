/*
 * Converts the JSON of the ContestantAthlete fragment to and from its Kotlin classes, with one
 * adapter object per nested type. Reading starts at ContestantAthlete, which passes the optional
 * represents object to Represents and then Flag. Flag splits into Png, which holds X2, and Svg,
 * and both of those end in a url string. Each fromJson collects fields into local nullables in
 * whatever order the keys arrive and builds the instance after its loop ends. Each toJson writes
 * the fields back in RESPONSE_NAMES order, and the adapters keep no state between calls.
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

object ContestantAthleteImpl_ResponseAdapter {
  /**
   * Adapter for the flag object, whose png and svg members are both required objects.
   */
  object Flag : Adapter<com.apollographql.apollo.schedule.data.fragment.ContestantAthlete.Flag> {
    /**
     * selectName returns a position in this list, so the order here must match the when branches
     * below: 0 is png and 1 is svg.
     */
    val RESPONSE_NAMES: List<String> = listOf("png", "svg")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.schedule.data.fragment.ContestantAthlete.Flag {
      var png: com.apollographql.apollo.schedule.data.fragment.ContestantAthlete.Png? = null
      var svg: com.apollographql.apollo.schedule.data.fragment.ContestantAthlete.Svg? = null
      // Keys may come in any order: for {"svg":{...},"png":{...}} selectName yields 1 and then 0,
      // and both locals get filled. A repeated key overwrites the earlier value, and any other
      // result ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the nested adapter so the inner JSON object is opened and closed around
          // its fields, while Png.fromJson itself reads only those fields.
          0 -> png = Png.obj().fromJson(reader, customScalarAdapters)
          1 -> svg = Svg.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A key that never appeared leaves its local null, and missingField, which returns Nothing,
      // stops the read instead of building a partial Flag.
      return com.apollographql.apollo.schedule.data.fragment.ContestantAthlete.Flag(
        png = png ?: missingField(reader, "png"),
        svg = svg ?: missingField(reader, "svg")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.schedule.data.fragment.ContestantAthlete.Flag,
    ) {
      // Only name/value pairs are written here, so the caller must already have begun the
      // enclosing JSON object, as obj() does for nested uses.
      writer.name("png")
      Png.obj().toJson(writer, customScalarAdapters, value.png)
      writer.name("svg")
      Svg.obj().toJson(writer, customScalarAdapters, value.svg)
    }
  }

  /**
   * Entry adapter for the fragment, where popularName is required and represents may be absent or
   * null.
   */
  object ContestantAthlete : Adapter<com.apollographql.apollo.schedule.data.fragment.ContestantAthlete> {
    val RESPONSE_NAMES: List<String> = listOf("popularName", "represents")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.schedule.data.fragment.ContestantAthlete {
      var popularName: String? = null
      var represents: com.apollographql.apollo.schedule.data.fragment.ContestantAthlete.Represents? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> popularName = StringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets a JSON null through as a Kotlin null, and an absent key also leaves
          // represents null, so this field alone skips the missingField check.
          1 -> represents = Represents.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.schedule.data.fragment.ContestantAthlete(
        popularName = popularName ?: missingField(reader, "popularName"),
        represents = represents
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.schedule.data.fragment.ContestantAthlete,
    ) {
      writer.name("popularName")
      StringAdapter.toJson(writer, customScalarAdapters, value.popularName)
      writer.name("represents")
      // nullable() writes a JSON null when value.represents is null and otherwise delegates to
      // Represents wrapped in obj().
      Represents.obj().nullable().toJson(writer, customScalarAdapters, value.represents)
    }
  }

  /**
   * Adapter for represents, whose single required member is the flag object.
   */
  object Represents : Adapter<com.apollographql.apollo.schedule.data.fragment.ContestantAthlete.Represents> {
    val RESPONSE_NAMES: List<String> = listOf("flag")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.schedule.data.fragment.ContestantAthlete.Represents {
      var flag: com.apollographql.apollo.schedule.data.fragment.ContestantAthlete.Flag? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> flag = Flag.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.schedule.data.fragment.ContestantAthlete.Represents(
        flag = flag ?: missingField(reader, "flag")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.schedule.data.fragment.ContestantAthlete.Represents,
    ) {
      writer.name("flag")
      Flag.obj().toJson(writer, customScalarAdapters, value.flag)
    }
  }

  /**
   * Adapter for the png object, whose one required member x2 is itself an object holding a url.
   */
  object Png : Adapter<com.apollographql.apollo.schedule.data.fragment.ContestantAthlete.Png> {
    val RESPONSE_NAMES: List<String> = listOf("x2")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.schedule.data.fragment.ContestantAthlete.Png {
      var x2: com.apollographql.apollo.schedule.data.fragment.ContestantAthlete.X2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> x2 = X2.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.schedule.data.fragment.ContestantAthlete.Png(
        x2 = x2 ?: missingField(reader, "x2")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.schedule.data.fragment.ContestantAthlete.Png,
    ) {
      writer.name("x2")
      X2.obj().toJson(writer, customScalarAdapters, value.x2)
    }
  }

  /**
   * Svg and X2 read the same shape, a single required url string, but they build different
   * classes, so each needs its own adapter.
   */
  object Svg : Adapter<com.apollographql.apollo.schedule.data.fragment.ContestantAthlete.Svg> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.schedule.data.fragment.ContestantAthlete.Svg {
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.schedule.data.fragment.ContestantAthlete.Svg(
        url = url ?: missingField(reader, "url")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.schedule.data.fragment.ContestantAthlete.Svg,
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object X2 : Adapter<com.apollographql.apollo.schedule.data.fragment.ContestantAthlete.X2> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.schedule.data.fragment.ContestantAthlete.X2 {
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.schedule.data.fragment.ContestantAthlete.X2(
        url = url ?: missingField(reader, "url")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.schedule.data.fragment.ContestantAthlete.X2,
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
