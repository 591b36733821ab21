/*
 * Converts the SportEventFeed fragment between JSON and its Kotlin types, in both directions. Each
 * nested object has its own adapter with fromJson and toJson. SportEventFeed hands its image to
 * Image and its match to Match, and Match hands its two teams to HomeTeam and AwayTeam, which pass
 * the same JSON object on to TeamImpl_ResponseAdapter.Team. Each adapter's RESPONSE_NAMES list
 * fixes the indices its fromJson matches on, so list order and the when branches must change
 * together. Team objects are read twice, once for __typename and again after a rewind, which is
 * why they are wrapped with obj(true).
 */
package com.apollographql.apollo.personalization.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

public object SportEventFeedImpl_ResponseAdapter {
  public object SportEventFeed : Adapter<com.apollographql.apollo.personalization.fragment.SportEventFeed> {
    /**
     * selectName returns a position in this list, so index 0 means "title" and 5 means "match".
     * Reordering entries without reordering the when branches would store values in the wrong
     * variables.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
        "title",
        "url",
        "image",
        "summary",
        "feedType",
        "match"
    )

    /**
     * Fills one local per field as names arrive, in any order, and builds the result once
     * selectName yields an index outside 0..5. Fields absent from the JSON stay null and are
     * passed to the constructor as null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.personalization.fragment.SportEventFeed {
      var title: String? = null
      var url: String? = null
      var image: com.apollographql.apollo.personalization.fragment.SportEventFeed.Image? = null
      var summary: String? = null
      var feedType: String? = null
      var match: com.apollographql.apollo.personalization.fragment.SportEventFeed.Match? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null into null without entering Image, and obj() opens and
          // closes the nested object around Image.fromJson.
          2 -> image = Image.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> summary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> feedType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> match = Match.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.personalization.fragment.SportEventFeed(
        title = title,
        url = url,
        image = image,
        summary = summary,
        feedType = feedType,
        match = match
      )
    }

    /**
     * Writes every key, including those whose value is null, in RESPONSE_NAMES order. No braces
     * are written here, so this must run inside an object already begun by the caller or an obj()
     * wrapper.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.personalization.fragment.SportEventFeed) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("image")
      Image.obj().nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("summary")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.summary)
      writer.name("feedType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.feedType)
      writer.name("match")
      Match.obj().nullable().toJson(writer, customScalarAdapters, value.match)
    }
  }

  public object Match : Adapter<com.apollographql.apollo.personalization.fragment.SportEventFeed.Match> {
    /**
     * Indices 0..8 pair with the when branches below; for example 7 is homeTeam and 8 is awayTeam.
     * Keys are matched exactly as written here.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "championship",
        "status",
        "description",
        "title",
        "spectors",
        "url",
        "homeTeam",
        "awayTeam"
    )

    /**
     * Same collect-then-build loop as SportEventFeed.fromJson; id and spectors go through
     * NullableIntAdapter, so each becomes an Int or null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.personalization.fragment.SportEventFeed.Match {
      var id: Int? = null
      var championship: String? = null
      var status: String? = null
      var description: String? = null
      var title: String? = null
      var spectors: Int? = null
      var url: String? = null
      var homeTeam: com.apollographql.apollo.personalization.fragment.SportEventFeed.HomeTeam? = null
      var awayTeam: com.apollographql.apollo.personalization.fragment.SportEventFeed.AwayTeam? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> championship = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> spectors = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) wraps the team in the buffered form, so HomeTeam.fromJson can rewind()
          // inside that object and read it a second time.
          7 -> homeTeam = HomeTeam.obj(true).nullable().fromJson(reader, customScalarAdapters)
          8 -> awayTeam = AwayTeam.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.personalization.fragment.SportEventFeed.Match(
        id = id,
        championship = championship,
        status = status,
        description = description,
        title = title,
        spectors = spectors,
        url = url,
        homeTeam = homeTeam,
        awayTeam = awayTeam
      )
    }

    /**
     * Keys follow RESPONSE_NAMES order; teams are written through the same obj(true) wrappers used
     * when reading.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.personalization.fragment.SportEventFeed.Match) {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("championship")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.championship)
      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("spectors")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.spectors)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("homeTeam")
      HomeTeam.obj(true).nullable().toJson(writer, customScalarAdapters, value.homeTeam)
      writer.name("awayTeam")
      AwayTeam.obj(true).nullable().toJson(writer, customScalarAdapters, value.awayTeam)
    }
  }

  public object HomeTeam : Adapter<com.apollographql.apollo.personalization.fragment.SportEventFeed.HomeTeam> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    /**
     * The first pass keeps only __typename and leaves the loop on the first index other than 0.
     * After the rewind, the whole object goes to the Team adapter, so __typename and the team's
     * fields come from one flat JSON object with no "team" key.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.personalization.fragment.SportEventFeed.HomeTeam {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The team fields are read from the same object, so start over
      reader.rewind()
      val team = TeamImpl_ResponseAdapter.Team.fromJson(reader, customScalarAdapters)
      // If __typename never appeared, missingField throws instead of a HomeTeam being returned.
      return com.apollographql.apollo.personalization.fragment.SportEventFeed.HomeTeam(
        __typename = __typename ?: missingField(reader, "__typename"),
        team = team
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.personalization.fragment.SportEventFeed.HomeTeam,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written for team, so its fields land in the same object right after __typename,
      // matching the flat shape fromJson reads.
      TeamImpl_ResponseAdapter.Team.toJson(writer, customScalarAdapters, value.team)
    }
  }

  public object AwayTeam : Adapter<com.apollographql.apollo.personalization.fragment.SportEventFeed.AwayTeam> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    /**
     * Same two-pass read as HomeTeam.fromJson, applied to the away side.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.personalization.fragment.SportEventFeed.AwayTeam {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The team fields are read from the same object, so start over
      reader.rewind()
      val team = TeamImpl_ResponseAdapter.Team.fromJson(reader, customScalarAdapters)
      return com.apollographql.apollo.personalization.fragment.SportEventFeed.AwayTeam(
        __typename = __typename ?: missingField(reader, "__typename"),
        team = team
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.personalization.fragment.SportEventFeed.AwayTeam,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Team fields are flattened into this object, as in HomeTeam.toJson.
      TeamImpl_ResponseAdapter.Team.toJson(writer, customScalarAdapters, value.team)
    }
  }

  public object Image : Adapter<com.apollographql.apollo.personalization.fragment.SportEventFeed.Image> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "url"
    )

    /**
     * url is read with the non-null StringAdapter. If the key never appears, missingField stops
     * the read rather than building an Image without a url.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.personalization.fragment.SportEventFeed.Image {
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.personalization.fragment.SportEventFeed.Image(
        url = url ?: missingField(reader, "url")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.personalization.fragment.SportEventFeed.Image,
    ) {
      // value.url goes to StringAdapter, so it is non-null here, matching the required read in
      // fromJson.
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
