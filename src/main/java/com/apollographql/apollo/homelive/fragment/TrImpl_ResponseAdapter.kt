/*
 * Converts a Tr value and its nested objects to and from JSON, with one adapter object per model
 * type. Each fromJson collects fields in local variables by asking the reader which expected key
 * comes next, then builds the value, calling missingField for required keys that never appeared.
 * Each toJson writes every key in a fixed order, nulls included. Parent adapters reach their
 * children through obj(), nullable() and list() wrappers, so data flows from the Tr adapter down
 * through Match, Scoreboard, Phase, GameVideo and the rest. The objects keep no state between
 * calls beyond their constant key lists.
 */
package com.apollographql.apollo.homelive.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Groups the adapters so that sibling names like Match or Video, used inside any adapter, resolve
 * to the adapter objects declared here. The model types are therefore always written with their
 * full package path.
 */
object TrImpl_ResponseAdapter {
  /**
   * AdsData adapter: all four keys are optional strings, so an empty object decodes to an AdsData
   * with every field null and raises no error.
   */
  object AdsData : Adapter<com.apollographql.apollo.homelive.fragment.Tr.AdsData> {
    /**
     * Like every fromJson here, this reads only the fields. The obj() wrapper used by the parent
     * adapter opens and closes the surrounding JSON object, so a direct call needs a reader
     * already positioned inside that object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.homelive.fragment.Tr.AdsData {
      var _adAccountID: String? = null
      var _adCmsID: String? = null
      var _adCustomData: String? = null
      var _adUnit: String? = null
      while (true) {
        // selectName returns the position in RESPONSE_NAMES of the next expected key, so the
        // branch numbers must stay in step with that list, and any result that matches no branch
        // ends the loop. Keys may arrive in any order, and a key seen twice keeps its last value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _adAccountID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _adCmsID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _adCustomData = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _adUnit = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fields whose keys never appeared stay null here, since none of them is required.
      return com.apollographql.apollo.homelive.fragment.Tr.AdsData(
        adAccountID = _adAccountID,
        adCmsID = _adCmsID,
        adCustomData = _adCustomData,
        adUnit = _adUnit
      )
    }

    /**
     * Writes every key, null ones included, in RESPONSE_NAMES order whatever the order they were
     * read in. A round trip can therefore reorder keys but never drops one.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.homelive.fragment.Tr.AdsData) {
      writer.name("adAccountID")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.adAccountID)
      writer.name("adCmsID")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.adCmsID)
      writer.name("adCustomData")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.adCustomData)
      writer.name("adUnit")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.adUnit)
    }

    /**
     * Index order is the contract with the when branches in fromJson: index 0 must be adAccountID,
     * and so on through index 3, adUnit.
     */
    val RESPONSE_NAMES: List<String> = listOf("adAccountID", "adCmsID", "adCustomData", "adUnit")
  }

  /**
   * AwayTeam adapter, the same shape as HomeTeam except that its colors use EditorialColors1, a
   * type distinct from the one HomeTeam uses.
   */
  object AwayTeam : Adapter<com.apollographql.apollo.homelive.fragment.Tr.AwayTeam> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.homelive.fragment.Tr.AwayTeam {
      var _id: Int? = null
      var _popularName: String? = null
      var _abbreviation: String? = null
      var _slug: String? = null
      var _badge: String? = null
      // Typed as EditorialColors1 to match the AwayTeam model; putting the EditorialColors adapter
      // here would produce the wrong type.
      var _editorialColors: com.apollographql.apollo.homelive.fragment.Tr.EditorialColors1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id, popularName, slug and badge go through the non-null adapters, while abbreviation
          // and editorialColors go through adapters that accept JSON null.
          0 -> _id = IntAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> _popularName = StringAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> _abbreviation = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _slug = StringAdapter.fromJson(reader,
              customScalarAdapters)
          4 -> _badge = StringAdapter.fromJson(reader,
              customScalarAdapters)
          // obj() brackets the nested object, and nullable() turns a JSON null into a Kotlin null
          // before the EditorialColors1 adapter is consulted.
          5 -> _editorialColors = EditorialColors1.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // missingField never returns normally. For example, an input holding only {"id":7} stops at
      // popularName with an error naming that key, and no AwayTeam is built.
      return com.apollographql.apollo.homelive.fragment.Tr.AwayTeam(
        id = _id ?: missingField(reader, "id"),
        popularName = _popularName ?: missingField(reader, "popularName"),
        abbreviation = _abbreviation,
        slug = _slug ?: missingField(reader, "slug"),
        badge = _badge ?: missingField(reader, "badge"),
        editorialColors = _editorialColors
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.homelive.fragment.Tr.AwayTeam) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("popularName")
      StringAdapter.toJson(writer, customScalarAdapters, value.popularName)
      writer.name("abbreviation")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.abbreviation)
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("badge")
      StringAdapter.toJson(writer, customScalarAdapters, value.badge)
      writer.name("editorialColors")
      // The nested colors are written either as a full object or, when absent, as a JSON null.
      EditorialColors1.obj().nullable().toJson(writer, customScalarAdapters, value.editorialColors)
    }

    /**
     * Positions 0 to 5 here match the branch numbers in fromJson, so inserting a key in the middle
     * would shift every later field onto the wrong variable.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "popularName", "abbreviation", "slug", "badge", "editorialColors")
  }

  /**
   * BroadcastStatus adapter with two required string keys. The Tr adapter calls it without
   * nullable(), so the object itself must also be present and non-null.
   */
  object BroadcastStatus : Adapter<com.apollographql.apollo.homelive.fragment.Tr.BroadcastStatus> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.homelive.fragment.Tr.BroadcastStatus {
      var _id: String? = null
      var _label: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> _label = StringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Both keys are required. {"id":"x"} alone fails on label, and {} fails on id first because
      // the arguments are checked in order.
      return com.apollographql.apollo.homelive.fragment.Tr.BroadcastStatus(
        id = _id ?: missingField(reader, "id"),
        label = _label ?: missingField(reader, "label")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.homelive.fragment.Tr.BroadcastStatus) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "label")
  }

  /**
   * Championship adapter: every key is optional, and id is an Int while the other four are
   * strings.
   */
  object Championship : Adapter<com.apollographql.apollo.homelive.fragment.Tr.Championship> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.homelive.fragment.Tr.Championship {
      var _id: Int? = null
      var _name: String? = null
      var _url: String? = null
      var _logoUrl: String? = null
      var _slug: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _logoUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _slug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An empty object yields a Championship with all five fields null.
      return com.apollographql.apollo.homelive.fragment.Tr.Championship(
        id = _id,
        name = _name,
        url = _url,
        logoUrl = _logoUrl,
        slug = _slug
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.homelive.fragment.Tr.Championship) {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("logoUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.logoUrl)
      writer.name("slug")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.slug)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "name", "url", "logoUrl", "slug")
  }

  /**
   * Wraps a single optional championship object, one step on the path from Match to Phase to
   * ChampionshipEdition to Championship.
   */
  object ChampionshipEdition : Adapter<com.apollographql.apollo.homelive.fragment.Tr.ChampionshipEdition> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.homelive.fragment.Tr.ChampionshipEdition {
      var _championship: com.apollographql.apollo.homelive.fragment.Tr.Championship? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null and a missing key both leave championship null. After decoding the two
          // cases cannot be told apart, and toJson writes a null for both.
          0 -> _championship = Championship.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.homelive.fragment.Tr.ChampionshipEdition(
        championship = _championship
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.homelive.fragment.Tr.ChampionshipEdition) {
      writer.name("championship")
      Championship.obj().nullable().toJson(writer, customScalarAdapters, value.championship)
    }

    val RESPONSE_NAMES: List<String> = listOf("championship")
  }

  /**
   * Color pair attached to the home team. EditorialColors1 has identical keys but is a separate
   * type used for the away team, so a change to one normally has to be mirrored in the other.
   */
  object EditorialColors : Adapter<com.apollographql.apollo.homelive.fragment.Tr.EditorialColors> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.homelive.fragment.Tr.EditorialColors {
      var _primary: String? = null
      var _secondary: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _primary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _secondary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.homelive.fragment.Tr.EditorialColors(
        primary = _primary,
        secondary = _secondary
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.homelive.fragment.Tr.EditorialColors) {
      writer.name("primary")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.primary)
      writer.name("secondary")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.secondary)
    }

    val RESPONSE_NAMES: List<String> = listOf("primary", "secondary")
  }

  /**
   * Twin of EditorialColors for the away team's colors: the keys and behaviour are the same, and
   * only the produced type differs.
   */
  object EditorialColors1 : Adapter<com.apollographql.apollo.homelive.fragment.Tr.EditorialColors1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.homelive.fragment.Tr.EditorialColors1 {
      var _primary: String? = null
      var _secondary: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _primary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _secondary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.homelive.fragment.Tr.EditorialColors1(
        primary = _primary,
        secondary = _secondary
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.homelive.fragment.Tr.EditorialColors1) {
      writer.name("primary")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.primary)
      writer.name("secondary")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.secondary)
    }

    val RESPONSE_NAMES: List<String> = listOf("primary", "secondary")
  }

  /**
   * GameVideo adapter, applied once per element of Tr's gameVideos list; each element wraps at
   * most one Video.
   */
  object GameVideo : Adapter<com.apollographql.apollo.homelive.fragment.Tr.GameVideo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.homelive.fragment.Tr.GameVideo {
      var _video: com.apollographql.apollo.homelive.fragment.Tr.Video? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The video key may be absent or null, which gives a GameVideo whose video is null
          // rather than an error.
          0 -> _video = Video.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.homelive.fragment.Tr.GameVideo(
        video = _video
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.homelive.fragment.Tr.GameVideo) {
      writer.name("video")
      Video.obj().nullable().toJson(writer, customScalarAdapters, value.video)
    }

    val RESPONSE_NAMES: List<String> = listOf("video")
  }

  /**
   * HomeTeam adapter with the same rules as AwayTeam: id, popularName, slug and badge are
   * required, while abbreviation and editorialColors are optional.
   */
  object HomeTeam : Adapter<com.apollographql.apollo.homelive.fragment.Tr.HomeTeam> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.homelive.fragment.Tr.HomeTeam {
      var _id: Int? = null
      var _popularName: String? = null
      var _abbreviation: String? = null
      var _slug: String? = null
      var _badge: String? = null
      // Typed as EditorialColors, the home-side colors model.
      var _editorialColors: com.apollographql.apollo.homelive.fragment.Tr.EditorialColors? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> _popularName = StringAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> _abbreviation = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _slug = StringAdapter.fromJson(reader,
              customScalarAdapters)
          4 -> _badge = StringAdapter.fromJson(reader,
              customScalarAdapters)
          5 -> _editorialColors = EditorialColors.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Required keys are checked in argument order, so when several are missing the error names
      // the first of them in this order, starting with id.
      return com.apollographql.apollo.homelive.fragment.Tr.HomeTeam(
        id = _id ?: missingField(reader, "id"),
        popularName = _popularName ?: missingField(reader, "popularName"),
        abbreviation = _abbreviation,
        slug = _slug ?: missingField(reader, "slug"),
        badge = _badge ?: missingField(reader, "badge"),
        editorialColors = _editorialColors
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.homelive.fragment.Tr.HomeTeam) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("popularName")
      StringAdapter.toJson(writer, customScalarAdapters, value.popularName)
      writer.name("abbreviation")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.abbreviation)
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("badge")
      StringAdapter.toJson(writer, customScalarAdapters, value.badge)
      writer.name("editorialColors")
      EditorialColors.obj().nullable().toJson(writer, customScalarAdapters, value.editorialColors)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "popularName", "abbreviation", "slug", "badge", "editorialColors")
  }

  /**
   * Match adapter: every key is optional, and it hands its nested objects to the Scoreboard,
   * HomeTeam, AwayTeam and Phase adapters.
   */
  object Match : Adapter<com.apollographql.apollo.homelive.fragment.Tr.Match> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.homelive.fragment.Tr.Match {
      var _id: Int? = null
      var _scoreboard: com.apollographql.apollo.homelive.fragment.Tr.Scoreboard? = null
      var _homeTeam: com.apollographql.apollo.homelive.fragment.Tr.HomeTeam? = null
      var _awayTeam: com.apollographql.apollo.homelive.fragment.Tr.AwayTeam? = null
      // startDate and startHour are kept as plain strings exactly as received; no date or time
      // parsing happens here.
      var _startDate: String? = null
      var _startHour: String? = null
      var _phase: com.apollographql.apollo.homelive.fragment.Tr.Phase? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // A nested adapter is entered only when its key is present, so required-field errors
          // inside HomeTeam or AwayTeam can arise only when those objects are actually sent.
          1 -> _scoreboard = Scoreboard.obj().nullable().fromJson(reader,
              customScalarAdapters)
          2 -> _homeTeam = HomeTeam.obj().nullable().fromJson(reader,
              customScalarAdapters)
          3 -> _awayTeam = AwayTeam.obj().nullable().fromJson(reader,
              customScalarAdapters)
          4 -> _startDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _startHour = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _phase = Phase.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The match has no required keys of its own, yet the Tr adapter treats the whole match
      // object as mandatory.
      return com.apollographql.apollo.homelive.fragment.Tr.Match(
        id = _id,
        scoreboard = _scoreboard,
        homeTeam = _homeTeam,
        awayTeam = _awayTeam,
        startDate = _startDate,
        startHour = _startHour,
        phase = _phase
      )
    }

    /**
     * Nested objects are written through the same obj().nullable() wrappers used for reading, so a
     * null team comes out as a JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.homelive.fragment.Tr.Match) {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("scoreboard")
      Scoreboard.obj().nullable().toJson(writer, customScalarAdapters, value.scoreboard)
      writer.name("homeTeam")
      HomeTeam.obj().nullable().toJson(writer, customScalarAdapters, value.homeTeam)
      writer.name("awayTeam")
      AwayTeam.obj().nullable().toJson(writer, customScalarAdapters, value.awayTeam)
      writer.name("startDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.startDate)
      writer.name("startHour")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.startHour)
      writer.name("phase")
      Phase.obj().nullable().toJson(writer, customScalarAdapters, value.phase)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "scoreboard", "homeTeam", "awayTeam", "startDate", "startHour", "phase")
  }

  /**
   * Penalty adapter with two optional integers, one for home and one for away.
   */
  object Penalty : Adapter<com.apollographql.apollo.homelive.fragment.Tr.Penalty> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.homelive.fragment.Tr.Penalty {
      var _home: Int? = null
      var _away: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _home = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _away = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.homelive.fragment.Tr.Penalty(
        home = _home,
        away = _away
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.homelive.fragment.Tr.Penalty) {
      writer.name("home")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.home)
      writer.name("away")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.away)
    }

    val RESPONSE_NAMES: List<String> = listOf("home", "away")
  }

  /**
   * Period adapter. Its key list puts label before id, the reverse of BroadcastStatus, and the
   * branch numbers follow that order.
   */
  object Period : Adapter<com.apollographql.apollo.homelive.fragment.Tr.Period> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.homelive.fragment.Tr.Period {
      var _label: String? = null
      var _id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _label = StringAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Both keys are required, so a period with only an id fails on label.
      return com.apollographql.apollo.homelive.fragment.Tr.Period(
        label = _label ?: missingField(reader, "label"),
        id = _id ?: missingField(reader, "id")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.homelive.fragment.Tr.Period) {
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    val RESPONSE_NAMES: List<String> = listOf("label", "id")
  }

  /**
   * Phase adapter wrapping one optional championshipEdition object.
   */
  object Phase : Adapter<com.apollographql.apollo.homelive.fragment.Tr.Phase> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.homelive.fragment.Tr.Phase {
      var _championshipEdition: com.apollographql.apollo.homelive.fragment.Tr.ChampionshipEdition? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _championshipEdition = ChampionshipEdition.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.homelive.fragment.Tr.Phase(
        championshipEdition = _championshipEdition
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.homelive.fragment.Tr.Phase) {
      writer.name("championshipEdition")
      ChampionshipEdition.obj().nullable().toJson(writer, customScalarAdapters, value.championshipEdition)
    }

    val RESPONSE_NAMES: List<String> = listOf("championshipEdition")
  }

  /**
   * Scoreboard adapter: two optional integer scores and an optional penalty object.
   */
  object Scoreboard : Adapter<com.apollographql.apollo.homelive.fragment.Tr.Scoreboard> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.homelive.fragment.Tr.Scoreboard {
      var _home: Int? = null
      var _away: Int? = null
      var _penalty: com.apollographql.apollo.homelive.fragment.Tr.Penalty? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Trace: for {"away":2,"home":1}, selectName returns 1 and then 0, so _away becomes 2,
          // _home becomes 1 and penalty stays null.
          0 -> _home = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _away = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _penalty = Penalty.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.homelive.fragment.Tr.Scoreboard(
        home = _home,
        away = _away,
        penalty = _penalty
      )
    }

    /**
     * For the traced input above, this writes home 1, then away 2, then penalty as null, always in
     * that fixed order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.homelive.fragment.Tr.Scoreboard) {
      writer.name("home")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.home)
      writer.name("away")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.away)
      writer.name("penalty")
      Penalty.obj().nullable().toJson(writer, customScalarAdapters, value.penalty)
    }

    val RESPONSE_NAMES: List<String> = listOf("home", "away", "penalty")
  }

  /**
   * Root adapter for the Tr model. Inside this object the simple name Tr refers to the adapter
   * itself, which is why the model type is written with its full package path throughout.
   */
  object Tr : Adapter<com.apollographql.apollo.homelive.fragment.Tr> {
    /**
     * This method neither opens nor closes the enclosing JSON object, so when it is called
     * directly the reader must already be inside that object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.homelive.fragment.Tr {
      var _id: String? = null
      var _title: String? = null
      var _url: String? = null
      var _currentTime: String? = null
      // gameVideos is the only list field. It is required, but an empty JSON array satisfies it
      // and yields an empty list.
      var _gameVideos: List<com.apollographql.apollo.homelive.fragment.Tr.GameVideo>? = null
      var _period: com.apollographql.apollo.homelive.fragment.Tr.Period? = null
      var _broadcastStatus: com.apollographql.apollo.homelive.fragment.Tr.BroadcastStatus? = null
      var _match: com.apollographql.apollo.homelive.fragment.Tr.Match? = null
      var _adsData: com.apollographql.apollo.homelive.fragment.Tr.AdsData? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _currentTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // list() reads a JSON array and decodes each element with the GameVideo adapter. The
          // elements are not wrapped in nullable(), so each one is expected to be an object.
          4 -> _gameVideos = GameVideo.obj().list().fromJson(reader,
              customScalarAdapters)
          5 -> _period = Period.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // broadcastStatus and match use obj() without nullable(), so these two nested objects
          // are expected to be present as objects.
          6 -> _broadcastStatus = BroadcastStatus.obj().fromJson(reader,
              customScalarAdapters)
          7 -> _match = Match.obj().fromJson(reader,
              customScalarAdapters)
          8 -> _adsData = AdsData.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The required keys are id, gameVideos, broadcastStatus and match, and the rest default to
      // null. For example, an input that lacks gameVideos but holds the other three calls
      // missingField for gameVideos.
      return com.apollographql.apollo.homelive.fragment.Tr(
        id = _id ?: missingField(reader, "id"),
        title = _title,
        url = _url,
        currentTime = _currentTime,
        gameVideos = _gameVideos ?: missingField(reader, "gameVideos"),
        period = _period,
        broadcastStatus = _broadcastStatus ?: missingField(reader, "broadcastStatus"),
        match = _match ?: missingField(reader, "match"),
        adsData = _adsData
      )
    }

    /**
     * Writes all nine keys in RESPONSE_NAMES order, going into each nested adapter through the
     * same wrappers used for reading.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.homelive.fragment.Tr) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("currentTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.currentTime)
      writer.name("gameVideos")
      GameVideo.obj().list().toJson(writer, customScalarAdapters, value.gameVideos)
      writer.name("period")
      Period.obj().nullable().toJson(writer, customScalarAdapters, value.period)
      writer.name("broadcastStatus")
      BroadcastStatus.obj().toJson(writer, customScalarAdapters, value.broadcastStatus)
      writer.name("match")
      Match.obj().toJson(writer, customScalarAdapters, value.match)
      writer.name("adsData")
      AdsData.obj().nullable().toJson(writer, customScalarAdapters, value.adsData)
    }

    /**
     * Nine entries, matching branches 0 to 8 of fromJson one for one.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "url", "currentTime", "gameVideos", "period", "broadcastStatus", "match", "adsData")
  }

  /**
   * Video adapter: subscriberOnly is the only required key. geofencing is a nullable Boolean, and
   * id, programId and serviceId are nullable integers.
   */
  object Video : Adapter<com.apollographql.apollo.homelive.fragment.Tr.Video> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.homelive.fragment.Tr.Video {
      var _id: Int? = null
      var _programId: Int? = null
      var _caption: String? = null
      var _geofencing: Boolean? = null
      var _serviceId: Int? = null
      var _subscriberOnly: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _programId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _caption = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _geofencing = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _serviceId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Uses BooleanAdapter rather than NullableBooleanAdapter, matching the non-null
          // subscriberOnly field. An input without this key fails even if every other key is
          // present.
          5 -> _subscriberOnly = BooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.homelive.fragment.Tr.Video(
        id = _id,
        programId = _programId,
        caption = _caption,
        geofencing = _geofencing,
        serviceId = _serviceId,
        subscriberOnly = _subscriberOnly ?: missingField(reader, "subscriberOnly")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.homelive.fragment.Tr.Video) {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("programId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.programId)
      writer.name("caption")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.caption)
      writer.name("geofencing")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.geofencing)
      writer.name("serviceId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.serviceId)
      writer.name("subscriberOnly")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.subscriberOnly)
    }

    /**
     * Keys are matched by exact, case-sensitive spelling, so programId and serviceId must appear
     * in the JSON with this casing.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "programId", "caption", "geofencing", "serviceId", "subscriberOnly")
  }
}
