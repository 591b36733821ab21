/*
 * Converts the JSON response of LiveConfrontEventsQuery to and from its Kotlin model classes, with
 * one Adapter object per selection level, from Data down to Scoreboard. Reading starts at Data.
 * Each fromJson matches its object's field names against RESPONSE_NAMES through reader.selectName
 * and hands each value to a scalar, list, nullable or nested object adapter. It then builds the
 * model, throwing through missingField when a required field never appeared. Objects that carry
 * fragments (TransmissionVideo, AdsData, Match, Node) are opened with obj(true), so their fromJson
 * can rewind the buffered object and let the fragment adapters read the same fields again. Each
 * toJson writes field names in RESPONSE_NAMES order and appends fragment fields into the same
 * object.
 */
package com.apollographql.apollo.confront.data.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.apollographql.apollo.confront.data.LiveConfrontEventsQuery
import com.apollographql.apollo.confront.data.fragment.AdsDataImpl_ResponseAdapter
import com.apollographql.apollo.confront.data.fragment.CardPlayDetails
import com.apollographql.apollo.confront.data.fragment.CardPlayDetailsImpl_ResponseAdapter
import com.apollographql.apollo.confront.data.fragment.GoalPlayDetails
import com.apollographql.apollo.confront.data.fragment.GoalPlayDetailsImpl_ResponseAdapter
import com.apollographql.apollo.confront.data.fragment.ImportantPlayDetails
import com.apollographql.apollo.confront.data.fragment.ImportantPlayDetailsImpl_ResponseAdapter
import com.apollographql.apollo.confront.data.fragment.MatchFragmentImpl_ResponseAdapter
import com.apollographql.apollo.confront.data.fragment.NormalPlayDetails
import com.apollographql.apollo.confront.data.fragment.NormalPlayDetailsImpl_ResponseAdapter
import com.apollographql.apollo.confront.data.fragment.PenaltyPlayDetails
import com.apollographql.apollo.confront.data.fragment.PenaltyPlayDetailsImpl_ResponseAdapter
import com.apollographql.apollo.confront.data.fragment.SubstitutionPlayDetails
import com.apollographql.apollo.confront.data.fragment.SubstitutionPlayDetailsImpl_ResponseAdapter
import com.apollographql.apollo.confront.data.fragment.TransmissionVideoFragmentImpl_ResponseAdapter
import com.apollographql.apollo.confront.data.type.Map
import com.apollographql.apollo.confront.data.type.PlayTypeID
import com.apollographql.apollo.confront.data.type.adapter.PlayTypeID_ResponseAdapter

/**
 * Holds one stateless adapter per object of the response. Nesting runs Data, EventByUrl, Plays,
 * Edge, Node, Transmission, Match1, Scoreboard. Period, TransmissionVideo, AdsData, Match,
 * Campinho and MatchSheet hang off EventByUrl, and Period1, PlayType, Video and Duration hang off
 * Node, with Duration under Video.
 */
@StabilityInferred(parameters = 1)
public object LiveConfrontEventsQuery_ResponseAdapter {
  /**
   * Root adapter for the response data. Its only field, eventByUrl, may be absent or null, and
   * either way the result holds null instead of failing.
   */
  @StabilityInferred(parameters = 0)
  public object Data : Adapter<LiveConfrontEventsQuery.Data> {
    /**
     * selectName returns a name's position in this list, so the number of each when branch below
     * must equal that name's index here.
     */
    public val RESPONSE_NAMES: List<String> = listOf("eventByUrl")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LiveConfrontEventsQuery.Data {
      var eventByUrl: LiveConfrontEventsQuery.EventByUrl? = null

      // The loop ends on any result other than 0. If the same name comes twice, the later value is
      // kept, because the branch just reassigns the local.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps EventByUrl's field loop in the begin and end of a JSON object. nullable()
          // accepts a JSON null and gives null without calling into EventByUrl.
          0 -> eventByUrl = EventByUrl.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return LiveConfrontEventsQuery.Data(
        eventByUrl = eventByUrl
      )
    }

    /**
     * Writes only the field name and value. The enclosing braces come from the caller, since
     * nothing here begins or ends an object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LiveConfrontEventsQuery.Data,
    ) {
      writer.name("eventByUrl")
      EventByUrl.obj().nullable().toJson(writer, customScalarAdapters,
          value.eventByUrl)
    }
  }

  /**
   * Adapter for the event found by URL. Of its sixteen fields, id, status, transmissionVideos,
   * match and plays are required, and the other eleven may be missing or null.
   */
  @StabilityInferred(parameters = 0)
  public object EventByUrl : Adapter<LiveConfrontEventsQuery.EventByUrl> {
    /**
     * The index tested by each when branch in fromJson is the position in this list. Inserting a
     * name anywhere but the end means renumbering every later branch.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "title", "subtitle", "url", "status",
        "timerStatus", "transmissionVideos", "period", "timerStart", "currentTime", "hasTimer",
        "adsData", "match", "campinho", "matchSheet", "plays")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LiveConfrontEventsQuery.EventByUrl {
      // Every local starts as null, so after the loop a null required field means its name never
      // came up.
      var id: String? = null
      var title: String? = null
      var subtitle: String? = null
      var url: String? = null
      var status: String? = null
      var timerStatus: String? = null
      var transmissionVideos: List<LiveConfrontEventsQuery.TransmissionVideo>? = null
      var period: LiveConfrontEventsQuery.Period? = null
      var timerStart: String? = null
      var currentTime: String? = null
      var hasTimer: Boolean? = null
      var adsData: LiveConfrontEventsQuery.AdsData? = null
      var match: LiveConfrontEventsQuery.Match? = null
      var campinho: LiveConfrontEventsQuery.Campinho? = null
      var matchSheet: LiveConfrontEventsQuery.MatchSheet? = null
      var plays: LiveConfrontEventsQuery.Plays? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id and status use StringAdapter, the non-null string adapter. The other strings use
          // NullableStringAdapter, matching which fields the result insists on.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> status = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> timerStatus = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each list element, so TransmissionVideo.fromJson can rewind it for
          // its fragment. There is no nullable() on either the list or its elements, so both are
          // expected to be non-null.
          6 -> transmissionVideos = TransmissionVideo.obj(true).list().fromJson(reader, customScalarAdapters)
          // Period needs no buffering because its adapter never rewinds. nullable() lets the whole
          // period be null.
          7 -> period = Period.obj().nullable().fromJson(reader, customScalarAdapters)
          8 -> timerStart = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> currentTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> hasTimer = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // Buffered for the same rewind reason as transmissionVideos. nullable() is the outer
          // wrapper, so a JSON null becomes a null adsData without touching the buffer.
          11 -> adsData = AdsData.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Required and buffered, because Match.fromJson rewinds so the match fragment can
          // re-read the object.
          12 -> match = Match.obj(true).fromJson(reader, customScalarAdapters)
          // Campinho and MatchSheet read straight through with no rewind, so plain obj() is enough
          // for them.
          13 -> campinho = Campinho.obj().nullable().fromJson(reader, customScalarAdapters)
          14 -> matchSheet = MatchSheet.obj().nullable().fromJson(reader, customScalarAdapters)
          // Plays itself is required, but its edges list and the elements in it may still be null,
          // as set in Plays.
          15 -> plays = Plays.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // missingField throws for a required field whose name never appeared, so construction only
      // finishes when id, status, transmissionVideos, match and plays were all read. For example,
      // a response lacking plays fails here even if all fifteen other fields are present.
      return LiveConfrontEventsQuery.EventByUrl(
        id = id ?: missingField(reader, "id"),
        title = title,
        subtitle = subtitle,
        url = url,
        status = status ?: missingField(reader, "status"),
        timerStatus = timerStatus,
        transmissionVideos = transmissionVideos ?: missingField(reader, "transmissionVideos"),
        period = period,
        timerStart = timerStart,
        currentTime = currentTime,
        hasTimer = hasTimer,
        adsData = adsData,
        match = match ?: missingField(reader, "match"),
        campinho = campinho,
        matchSheet = matchSheet,
        plays = plays ?: missingField(reader, "plays")
      )
    }

    /**
     * Emits every field in RESPONSE_NAMES order, nulls included, so optional fields are written as
     * JSON null rather than left out.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LiveConfrontEventsQuery.EventByUrl,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("subtitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("status")
      StringAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("timerStatus")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.timerStatus)
      writer.name("transmissionVideos")
      // Uses the same obj(true) wrapper as reading, so written and read shapes stay paired through
      // one adapter chain.
      TransmissionVideo.obj(true).list().toJson(writer, customScalarAdapters, value.transmissionVideos)
      writer.name("period")
      Period.obj().nullable().toJson(writer, customScalarAdapters,
          value.period)
      writer.name("timerStart")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.timerStart)
      writer.name("currentTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.currentTime)
      writer.name("hasTimer")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasTimer)
      writer.name("adsData")
      AdsData.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.adsData)
      writer.name("match")
      Match.obj(true).toJson(writer, customScalarAdapters, value.match)
      writer.name("campinho")
      Campinho.obj().nullable().toJson(writer, customScalarAdapters,
          value.campinho)
      writer.name("matchSheet")
      MatchSheet.obj().nullable().toJson(writer, customScalarAdapters,
          value.matchSheet)
      writer.name("plays")
      Plays.obj().toJson(writer, customScalarAdapters, value.plays)
    }
  }

  /**
   * The event's own, nullable period. All three of its fields are required strings, so a period
   * object present without id, label or abbreviation fails through missingField.
   */
  @StabilityInferred(parameters = 0)
  public object Period : Adapter<LiveConfrontEventsQuery.Period> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "label", "abbreviation")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LiveConfrontEventsQuery.Period {
      var id: String? = null
      var label: String? = null
      var abbreviation: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> abbreviation = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return LiveConfrontEventsQuery.Period(
        id = id ?: missingField(reader, "id"),
        label = label ?: missingField(reader, "label"),
        abbreviation = abbreviation ?: missingField(reader, "abbreviation")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LiveConfrontEventsQuery.Period,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("abbreviation")
      StringAdapter.toJson(writer, customScalarAdapters, value.abbreviation)
    }
  }

  /**
   * A transmission video holds only __typename plus the fields of the transmission video fragment.
   * fromJson reads the object twice, so it relies on EventByUrl opening it with obj(true).
   */
  @StabilityInferred(parameters = 0)
  public object TransmissionVideo : Adapter<LiveConfrontEventsQuery.TransmissionVideo> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LiveConfrontEventsQuery.TransmissionVideo {
      var __typename: String? = null

      // First pass, looking only for __typename. Wherever this loop stops, the rewind below resets
      // the reader to the start of the buffered object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment is read from the same object, so start over
      reader.rewind()
      // The fragment adapter reads its own fields from the same buffered object. Its result is
      // required, so there is no null check.
      val transmissionVideoFragment = TransmissionVideoFragmentImpl_ResponseAdapter.TransmissionVideoFragment.fromJson(reader, customScalarAdapters)

      // __typename is checked only after the fragment pass has run, so a missing typename is
      // reported by missingField after the fragment adapter has finished.
      return LiveConfrontEventsQuery.TransmissionVideo(
        __typename = __typename ?: missingField(reader, "__typename"),
        transmissionVideoFragment = transmissionVideoFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LiveConfrontEventsQuery.TransmissionVideo,
    ) {
      // There is no writer.name before the fragment. Its fields are written straight into this
      // object next to __typename, flattening the fragment back into one JSON object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TransmissionVideoFragmentImpl_ResponseAdapter.TransmissionVideoFragment.toJson(writer, customScalarAdapters, value.transmissionVideoFragment)
    }
  }

  /**
   * Uses the same two passes as TransmissionVideo: typename first, then a rewind and the ads
   * fragment over the same object. It relies on the obj(true) used for adsData in EventByUrl.
   */
  @StabilityInferred(parameters = 0)
  public object AdsData : Adapter<LiveConfrontEventsQuery.AdsData> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LiveConfrontEventsQuery.AdsData {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without this rewind, the fragment adapter would start wherever the typename loop stopped
      // instead of at the object's first field.
      reader.rewind()
      val adsData = AdsDataImpl_ResponseAdapter.AdsData.fromJson(reader, customScalarAdapters)

      return LiveConfrontEventsQuery.AdsData(
        __typename = __typename ?: missingField(reader, "__typename"),
        adsData = adsData
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LiveConfrontEventsQuery.AdsData,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Ads fragment fields go into the same object right after __typename, with no field name of
      // their own.
      AdsDataImpl_ResponseAdapter.AdsData.toJson(writer, customScalarAdapters, value.adsData)
    }
  }

  /**
   * Reads the event's match in two passes, like AdsData, but with the match fragment.
   * EventByUrl.match is required, so a failure here fails the whole event.
   */
  @StabilityInferred(parameters = 0)
  public object Match : Adapter<LiveConfrontEventsQuery.Match> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LiveConfrontEventsQuery.Match {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      // The fragment result is kept beside __typename, and toJson writes both back into one
      // object.
      val matchFragment = MatchFragmentImpl_ResponseAdapter.MatchFragment.fromJson(reader,
          customScalarAdapters)

      return LiveConfrontEventsQuery.Match(
        __typename = __typename ?: missingField(reader, "__typename"),
        matchFragment = matchFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LiveConfrontEventsQuery.Match,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      MatchFragmentImpl_ResponseAdapter.MatchFragment.toJson(writer, customScalarAdapters,
          value.matchFragment)
    }
  }

  /**
   * Holds a single optional appURL and reads straight through with no rewind.
   */
  @StabilityInferred(parameters = 0)
  public object Campinho : Adapter<LiveConfrontEventsQuery.Campinho> {
    public val RESPONSE_NAMES: List<String> = listOf("appURL")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LiveConfrontEventsQuery.Campinho {
      var appURL: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> appURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LiveConfrontEventsQuery.Campinho(
        appURL = appURL
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LiveConfrontEventsQuery.Campinho,
    ) {
      writer.name("appURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.appURL)
    }
  }

  /**
   * plainText is a nullable list of nullable strings. Both the list and each entry may be null;
   * for example, ["a", null] keeps its null second entry.
   */
  @StabilityInferred(parameters = 0)
  public object MatchSheet : Adapter<LiveConfrontEventsQuery.MatchSheet> {
    public val RESPONSE_NAMES: List<String> = listOf("plainText")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LiveConfrontEventsQuery.MatchSheet {
      var plainText: List<String?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() is applied after list(), so it covers the whole list, while
          // NullableStringAdapter covers each element.
          0 -> plainText = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LiveConfrontEventsQuery.MatchSheet(
        plainText = plainText
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LiveConfrontEventsQuery.MatchSheet,
    ) {
      writer.name("plainText")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.plainText)
    }
  }

  /**
   * Wraps the edges list. Both the list and each edge may be null, so one null edge does not drop
   * the others.
   */
  @StabilityInferred(parameters = 0)
  public object Plays : Adapter<LiveConfrontEventsQuery.Plays> {
    public val RESPONSE_NAMES: List<String> = listOf("edges")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LiveConfrontEventsQuery.Plays {
      var edges: List<LiveConfrontEventsQuery.Edge?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Wrappers apply inside-out: obj() reads one Edge object, the inner nullable() lets an
          // element be null, list() reads the array, and the outer nullable() lets the whole edges
          // value be null. For [{...}, null] the result is a two-element list whose second entry
          // is null.
          0 -> edges = Edge.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return LiveConfrontEventsQuery.Plays(
        edges = edges
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LiveConfrontEventsQuery.Plays,
    ) {
      writer.name("edges")
      Edge.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.edges)
    }
  }

  /**
   * Holds one nullable node. Node is opened with obj(true) because Node.fromJson rewinds to read
   * the play-detail fragments.
   */
  @StabilityInferred(parameters = 0)
  public object Edge : Adapter<LiveConfrontEventsQuery.Edge> {
    public val RESPONSE_NAMES: List<String> = listOf("node")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveConfrontEventsQuery.Edge {
      var node: LiveConfrontEventsQuery.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The outer nullable() sits on top of the buffered object adapter, so a JSON null node
          // gives null without buffering anything.
          0 -> node = Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LiveConfrontEventsQuery.Edge(
        node = node
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LiveConfrontEventsQuery.Edge,
    ) {
      writer.name("node")
      Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Adapter for a single play. It reads ten plain fields, then up to six typename-dependent
   * fragments from the same buffered object.
   */
  @StabilityInferred(parameters = 0)
  public object Node : Adapter<LiveConfrontEventsQuery.Node> {
    /**
     * Indices 0 to 9 here must stay in step with the when branches in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "body", "title",
        "createdAt", "period", "moment", "playType", "videos", "transmission")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LiveConfrontEventsQuery.Node {
      var __typename: String? = null
      var id: String? = null
      var body: String? = null
      var title: String? = null
      var createdAt: Any? = null
      var period: LiveConfrontEventsQuery.Period1? = null
      var moment: String? = null
      var playType: LiveConfrontEventsQuery.PlayType? = null
      var videos: List<LiveConfrontEventsQuery.Video>? = null
      var transmission: LiveConfrontEventsQuery.Transmission? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // body comes from the adapter that customScalarAdapters supplies for the Map custom
          // scalar, typed as String. Its decoding therefore depends on what is registered for that
          // scalar, not on this file.
          2 -> body = customScalarAdapters.responseAdapterFor<String>(Map.type).fromJson(reader, customScalarAdapters)
          3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // createdAt goes through AnyAdapter, so it holds whatever JSON value arrives instead of
          // a typed date.
          4 -> createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          // Period1 is the node's own period type. It is required here, unlike the event's
          // nullable period.
          5 -> period = Period1.obj().fromJson(reader, customScalarAdapters)
          6 -> moment = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // PlayType is required, and its id is decoded into PlayTypeID by its own adapter.
          7 -> playType = PlayType.obj().fromJson(reader, customScalarAdapters)
          // Neither the list nor its elements may be null. An empty array is still fine and yields
          // an empty list.
          8 -> videos = Video.obj().list().fromJson(reader, customScalarAdapters)
          // Transmission is required and carries the nested match scoreboard.
          9 -> transmission = Transmission.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // __typename is checked before the fragments, not through missingField at construction,
      // because every possibleTypes test below needs it. A missing typename raises
      // IllegalStateException from check().
      check(__typename != null) {
        "__typename was not found"
      }

      // Each fragment is read from the same object when the typename matches it
      val normalPlayDetails: NormalPlayDetails?
      if (possibleTypes("NormalTransmissionPlay").evaluate(
              customScalarAdapters.falseVariables,
              __typename,
              customScalarAdapters.deferredFragmentIdentifiers,
              null
          )) {
        // Rewinds before each matching fragment, because the field loop, or an earlier fragment,
        // has moved the reader past the start of the buffered object.
        reader.rewind()
        // The fragment adapter reads only the fields it needs from the same object that supplied
        // the plain fields.
        normalPlayDetails = NormalPlayDetailsImpl_ResponseAdapter.NormalPlayDetails.fromJson(reader, customScalarAdapters)
      } else {
        // evaluate is true only when __typename is in the listed set. Each of the six tests names
        // a different single type, so a typename matches at most one of them; for example,
        // "GoalTransmissionPlay" fills only goalPlayDetails and leaves the other five null.
        normalPlayDetails = null
      }

      val importantPlayDetails: ImportantPlayDetails?
      if (possibleTypes("ImportantTransmissionPlay").evaluate(
              customScalarAdapters.falseVariables,
              __typename,
              customScalarAdapters.deferredFragmentIdentifiers,
              null
          )) {
        // Same rewind-then-read step, for the ImportantTransmissionPlay type.
        reader.rewind()
        importantPlayDetails = ImportantPlayDetailsImpl_ResponseAdapter.ImportantPlayDetails.fromJson(reader, customScalarAdapters)
      } else {
        importantPlayDetails = null
      }

      val goalPlayDetails: GoalPlayDetails?
      if (possibleTypes("GoalTransmissionPlay").evaluate(
              customScalarAdapters.falseVariables,
              __typename,
              customScalarAdapters.deferredFragmentIdentifiers,
              null
          )) {
        // Same rewind-then-read step, for the GoalTransmissionPlay type.
        reader.rewind()
        goalPlayDetails = GoalPlayDetailsImpl_ResponseAdapter.GoalPlayDetails.fromJson(reader, customScalarAdapters)
      } else {
        goalPlayDetails = null
      }

      val cardPlayDetails: CardPlayDetails?
      if (possibleTypes("CardTransmissionPlay").evaluate(
              customScalarAdapters.falseVariables,
              __typename,
              customScalarAdapters.deferredFragmentIdentifiers,
              null
          )) {
        // Same rewind-then-read step, for the CardTransmissionPlay type.
        reader.rewind()
        cardPlayDetails = CardPlayDetailsImpl_ResponseAdapter.CardPlayDetails.fromJson(reader, customScalarAdapters)
      } else {
        cardPlayDetails = null
      }

      val substitutionPlayDetails: SubstitutionPlayDetails?
      if (possibleTypes("SubstitutionTransmissionPlay").evaluate(
              customScalarAdapters.falseVariables,
              __typename,
              customScalarAdapters.deferredFragmentIdentifiers,
              null
          )) {
        // Same rewind-then-read step, for the SubstitutionTransmissionPlay type.
        reader.rewind()
        substitutionPlayDetails = SubstitutionPlayDetailsImpl_ResponseAdapter.SubstitutionPlayDetails.fromJson(reader, customScalarAdapters)
      } else {
        substitutionPlayDetails = null
      }

      val penaltyPlayDetails: PenaltyPlayDetails?
      if (possibleTypes("PenaltyTransmissionPlay").evaluate(
              customScalarAdapters.falseVariables,
              __typename,
              customScalarAdapters.deferredFragmentIdentifiers,
              null
          )) {
        // Same rewind-then-read step, for the PenaltyTransmissionPlay type.
        reader.rewind()
        penaltyPlayDetails = PenaltyPlayDetailsImpl_ResponseAdapter.PenaltyPlayDetails.fromJson(reader, customScalarAdapters)
      } else {
        // A typename that matches none of the six leaves every fragment null, and the node is
        // still built from its plain fields alone.
        penaltyPlayDetails = null
      }

      // __typename needs no missingField here, because check() already failed on null and Kotlin
      // smart-casts it to non-null afterwards. The other required fields are checked only now,
      // after any fragment adapter has already run.
      return LiveConfrontEventsQuery.Node(
        __typename = __typename,
        id = id ?: missingField(reader, "id"),
        body = body ?: missingField(reader, "body"),
        title = title,
        createdAt = createdAt ?: missingField(reader, "createdAt"),
        period = period ?: missingField(reader, "period"),
        moment = moment,
        playType = playType ?: missingField(reader, "playType"),
        videos = videos ?: missingField(reader, "videos"),
        transmission = transmission ?: missingField(reader, "transmission"),
        normalPlayDetails = normalPlayDetails,
        importantPlayDetails = importantPlayDetails,
        goalPlayDetails = goalPlayDetails,
        cardPlayDetails = cardPlayDetails,
        substitutionPlayDetails = substitutionPlayDetails,
        penaltyPlayDetails = penaltyPlayDetails
      )
    }

    /**
     * Writes the ten plain fields, then the fields of each non-null fragment straight into the
     * same object. A value built by fromJson has at most one fragment set.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LiveConfrontEventsQuery.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("body")
      customScalarAdapters.responseAdapterFor<String>(Map.type).toJson(writer, customScalarAdapters, value.body)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("createdAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("period")
      Period1.obj().toJson(writer, customScalarAdapters, value.period)
      writer.name("moment")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.moment)
      writer.name("playType")
      PlayType.obj().toJson(writer, customScalarAdapters, value.playType)
      writer.name("videos")
      Video.obj().list().toJson(writer, customScalarAdapters, value.videos)
      writer.name("transmission")
      Transmission.obj().toJson(writer, customScalarAdapters, value.transmission)
      // Null fragments are skipped entirely rather than written as null, since a fragment has no
      // field name of its own.
      if (value.normalPlayDetails != null) {
        NormalPlayDetailsImpl_ResponseAdapter.NormalPlayDetails.toJson(writer, customScalarAdapters, value.normalPlayDetails)
      }
      if (value.importantPlayDetails != null) {
        ImportantPlayDetailsImpl_ResponseAdapter.ImportantPlayDetails.toJson(writer, customScalarAdapters, value.importantPlayDetails)
      }
      if (value.goalPlayDetails != null) {
        GoalPlayDetailsImpl_ResponseAdapter.GoalPlayDetails.toJson(writer, customScalarAdapters, value.goalPlayDetails)
      }
      if (value.cardPlayDetails != null) {
        CardPlayDetailsImpl_ResponseAdapter.CardPlayDetails.toJson(writer, customScalarAdapters, value.cardPlayDetails)
      }
      if (value.substitutionPlayDetails != null) {
        SubstitutionPlayDetailsImpl_ResponseAdapter.SubstitutionPlayDetails.toJson(writer, customScalarAdapters, value.substitutionPlayDetails)
      }
      if (value.penaltyPlayDetails != null) {
        PenaltyPlayDetailsImpl_ResponseAdapter.PenaltyPlayDetails.toJson(writer, customScalarAdapters, value.penaltyPlayDetails)
      }
    }
  }

  /**
   * Same shape as Period, but used for Node.period, where it is required. A change to one adapter
   * does not carry over to the other.
   */
  @StabilityInferred(parameters = 0)
  public object Period1 : Adapter<LiveConfrontEventsQuery.Period1> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "label", "abbreviation")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LiveConfrontEventsQuery.Period1 {
      var id: String? = null
      var label: String? = null
      var abbreviation: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> abbreviation = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return LiveConfrontEventsQuery.Period1(
        id = id ?: missingField(reader, "id"),
        label = label ?: missingField(reader, "label"),
        abbreviation = abbreviation ?: missingField(reader, "abbreviation")
      )
    }

    /**
     * Writes the same three required strings as Period.toJson, in the same order.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LiveConfrontEventsQuery.Period1,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("abbreviation")
      StringAdapter.toJson(writer, customScalarAdapters, value.abbreviation)
    }
  }

  /**
   * Reads the play's type: id goes through PlayTypeID_ResponseAdapter into PlayTypeID, and label
   * is a plain required string.
   */
  @StabilityInferred(parameters = 0)
  public object PlayType : Adapter<LiveConfrontEventsQuery.PlayType> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "label")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LiveConfrontEventsQuery.PlayType {
      var id: PlayTypeID? = null
      var label: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Whatever PlayTypeID_ResponseAdapter makes of the raw value becomes id. A missing id is
          // then rejected by missingField.
          0 -> id = PlayTypeID_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return LiveConfrontEventsQuery.PlayType(
        id = id ?: missingField(reader, "id"),
        label = label ?: missingField(reader, "label")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LiveConfrontEventsQuery.PlayType,
    ) {
      writer.name("id")
      PlayTypeID_ResponseAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
  }

  /**
   * All three fields are optional: id as a nullable Int, caption as nullable text, and duration as
   * an optional nested object.
   */
  @StabilityInferred(parameters = 0)
  public object Video : Adapter<LiveConfrontEventsQuery.Video> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "caption", "duration")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LiveConfrontEventsQuery.Video {
      var id: Int? = null
      var caption: String? = null
      var duration: LiveConfrontEventsQuery.Duration? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> caption = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets a JSON null duration through as null before Duration.fromJson is ever
          // called.
          2 -> duration = Duration.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Nothing is checked here, so a video object with none of its three names still gives a
      // Video of all nulls.
      return LiveConfrontEventsQuery.Video(
        id = id,
        caption = caption,
        duration = duration
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LiveConfrontEventsQuery.Video,
    ) {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("caption")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.caption)
      writer.name("duration")
      Duration.obj().nullable().toJson(writer, customScalarAdapters,
          value.duration)
    }
  }

  /**
   * formatted is the only field and is required. A present duration object without it fails, while
   * a null duration is handled earlier by nullable() in Video.
   */
  @StabilityInferred(parameters = 0)
  public object Duration : Adapter<LiveConfrontEventsQuery.Duration> {
    public val RESPONSE_NAMES: List<String> = listOf("formatted")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LiveConfrontEventsQuery.Duration {
      var formatted: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> formatted = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return LiveConfrontEventsQuery.Duration(
        formatted = formatted ?: missingField(reader, "formatted")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LiveConfrontEventsQuery.Duration,
    ) {
      writer.name("formatted")
      StringAdapter.toJson(writer, customScalarAdapters, value.formatted)
    }
  }

  /**
   * Holds a required match of type Match1, separate from the event-level Match. It reads straight
   * through with no fragment and no rewind.
   */
  @StabilityInferred(parameters = 0)
  public object Transmission : Adapter<LiveConfrontEventsQuery.Transmission> {
    public val RESPONSE_NAMES: List<String> = listOf("match")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LiveConfrontEventsQuery.Transmission {
      var match: LiveConfrontEventsQuery.Match1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing match name is caught by missingField below. obj() without nullable() means
          // the match value itself must be a JSON object.
          0 -> match = Match1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return LiveConfrontEventsQuery.Transmission(
        match = match ?: missingField(reader, "match")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LiveConfrontEventsQuery.Transmission,
    ) {
      writer.name("match")
      Match1.obj().toJson(writer, customScalarAdapters, value.match)
    }
  }

  /**
   * Carries only the optional scoreboard of the transmission's match.
   */
  @StabilityInferred(parameters = 0)
  public object Match1 : Adapter<LiveConfrontEventsQuery.Match1> {
    public val RESPONSE_NAMES: List<String> = listOf("scoreboard")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LiveConfrontEventsQuery.Match1 {
      var scoreboard: LiveConfrontEventsQuery.Scoreboard? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets a match without scores give a null scoreboard instead of failing.
          0 -> scoreboard = Scoreboard.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return LiveConfrontEventsQuery.Match1(
        scoreboard = scoreboard
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LiveConfrontEventsQuery.Match1,
    ) {
      writer.name("scoreboard")
      Scoreboard.obj().nullable().toJson(writer, customScalarAdapters,
          value.scoreboard)
    }
  }

  /**
   * home and away are nullable Ints, so a scoreboard like {"home": 2, "away": null} keeps away as
   * null instead of failing.
   */
  @StabilityInferred(parameters = 0)
  public object Scoreboard : Adapter<LiveConfrontEventsQuery.Scoreboard> {
    public val RESPONSE_NAMES: List<String> = listOf("home", "away")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LiveConfrontEventsQuery.Scoreboard {
      var home: Int? = null
      var away: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> home = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> away = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both values pass through unchecked, so an empty scoreboard object yields home and away
      // both null.
      return LiveConfrontEventsQuery.Scoreboard(
        home = home,
        away = away
      )
    }

    /**
     * Writes both scores even when null, so the written object always has both names.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LiveConfrontEventsQuery.Scoreboard,
    ) {
      writer.name("home")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.home)
      writer.name("away")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.away)
    }
  }
}
