/*
 * Converts JSON to and from the FeaturedTransmissionsFragment model tree, using one adapter object
 * for each nesting level. Each fromJson reads the fields of a JSON object that is already open and
 * then builds the model. Each toJson writes the fields back, and the caller opens and closes the
 * object. The top adapter reads scalars itself and passes nested objects (period, broadcastStatus,
 * adsData, featuredVideo, and below that duration) to sibling adapters wrapped in obj(), plus
 * nullable() where the model allows null. Required values that never arrive fail through
 * missingField only after the whole object has been read.
 */
package com.apollographql.apollo.highlightheader.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Inside this object, short names such as Period or Duration resolve to the sibling adapter
 * objects, not to the model classes. That is why every model type is written fully qualified.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object FeaturedTransmissionsFragmentImpl_ResponseAdapter {
  /**
   * Adapter for the fragment root. It does not call beginObject or endObject itself, so a caller
   * must position the reader inside the object before fromJson, and must open an object before
   * toJson.
   */
  object FeaturedTransmissionsFragment : Adapter<com.apollographql.apollo.highlightheader.fragment.FeaturedTransmissionsFragment> {
    /**
     * A key's position in this list is the number that selectName returns and that fromJson's when
     * matches on. Reordering or inserting names means renumbering those branches to match.
     */
    val RESPONSE_NAMES: List<String>  = listOf(
    	"id",
    	"title",
    	"url",
    	"currentTime",
    	"hasPreGame",
    	"period",
    	"bannerSource",
    	"broadcastStatus",
    	"adsData",
    	"featuredVideo"
    )

    /**
     * Keys may arrive in any order, because each recognised key just stores into its local
     * variable. If a key repeats, the later value overwrites the earlier one. A nullable field
     * that is absent and one sent as JSON null both end up as null and cannot be told apart
     * afterwards.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.highlightheader.fragment.FeaturedTransmissionsFragment {
      var id: String? = null
      var title: String? = null
      var url: String? = null
      var currentTime: String? = null
      var hasPreGame: Boolean? = null
      var period: com.apollographql.apollo.highlightheader.fragment.FeaturedTransmissionsFragment.Period? = null
      var bannerSource: String? = null
      var broadcastStatus: com.apollographql.apollo.highlightheader.fragment.FeaturedTransmissionsFragment.BroadcastStatus? = null
      var adsData: com.apollographql.apollo.highlightheader.fragment.FeaturedTransmissionsFragment.AdsData? = null
      var featuredVideo: com.apollographql.apollo.highlightheader.fragment.FeaturedTransmissionsFragment.FeaturedVideo? = null
      // Runs until selectName returns a value outside 0..9, which the else branch treats as the
      // end of this object's fields.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // id is read with the non-null StringAdapter, unlike the other scalars, because the
          // model requires it.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> currentTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> hasPreGame = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets a JSON null through as null without entering Period. If a period
          // object is present, Period's own required-field checks still apply.
          5 -> period = Period.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> bannerSource = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // broadcastStatus has no nullable() wrapper, so it is a required object and goes through
          // the non-null obj() adapter.
          7 -> broadcastStatus = BroadcastStatus.obj().fromJson(reader, customScalarAdapters)
          8 -> adsData = AdsData.obj().nullable().fromJson(reader, customScalarAdapters)
          9 -> featuredVideo = FeaturedVideo.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id and broadcastStatus are checked here. For example,
      // {"id":"a","broadcastStatus":{"id":"1","label":"Live"}} selects index 0, then index 7, then
      // leaves the loop, giving a model with every other field null. Dropping "id" from that input
      // makes missingField fail for "id".
      return com.apollographql.apollo.highlightheader.fragment.FeaturedTransmissionsFragment(
        id = id ?: missingField(reader, "id"),
        title = title,
        url = url,
        currentTime = currentTime,
        hasPreGame = hasPreGame,
        period = period,
        bannerSource = bannerSource,
        broadcastStatus = broadcastStatus ?: missingField(reader, "broadcastStatus"),
        adsData = adsData,
        featuredVideo = featuredVideo
      )
    }

    /**
     * Writes every field in RESPONSE_NAMES order, including nulls, which the nullable adapters
     * emit as explicit JSON null. Feeding the output back to fromJson therefore yields the same
     * values.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.highlightheader.fragment.FeaturedTransmissionsFragment) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("currentTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.currentTime)
      writer.name("hasPreGame")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreGame)
      writer.name("period")
      Period.obj().nullable().toJson(writer, customScalarAdapters, value.period)
      writer.name("bannerSource")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.bannerSource)
      writer.name("broadcastStatus")
      // value.broadcastStatus is non-null in the model, so the object is always written here, with
      // no null case.
      BroadcastStatus.obj().toJson(writer, customScalarAdapters, value.broadcastStatus)
      writer.name("adsData")
      AdsData.obj().nullable().toJson(writer, customScalarAdapters, value.adsData)
      writer.name("featuredVideo")
      FeaturedVideo.obj().nullable().toJson(writer, customScalarAdapters, value.featuredVideo)
    }
  }

  /**
   * Reads and writes the nested period object. Both label and id are required strings, so a period
   * object missing either key fails as a whole.
   */
  object Period : Adapter<com.apollographql.apollo.highlightheader.fragment.FeaturedTransmissionsFragment.Period> {
    val RESPONSE_NAMES: List<String>  = listOf(
    	"label",
    	"id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.highlightheader.fragment.FeaturedTransmissionsFragment.Period {
      var label: String? = null
      var id: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField is reached only after the loop has consumed the entire object, so the reader
      // is past all of its keys when it fails.
      return com.apollographql.apollo.highlightheader.fragment.FeaturedTransmissionsFragment.Period(
        label = label ?: missingField(reader, "label"),
        id = id ?: missingField(reader, "id")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.highlightheader.fragment.FeaturedTransmissionsFragment.Period) {
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Uses the same two keys as Period but in the opposite order, so index 0 here means id rather
   * than label.
   */
  object BroadcastStatus : Adapter<com.apollographql.apollo.highlightheader.fragment.FeaturedTransmissionsFragment.BroadcastStatus> {
    val RESPONSE_NAMES: List<String>  = listOf(
    	"id",
    	"label"
    )

    /**
     * Every selected index reads its value with StringAdapter, so neither key here may carry a
     * JSON null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.highlightheader.fragment.FeaturedTransmissionsFragment.BroadcastStatus {
      var id: String? = null
      var label: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.highlightheader.fragment.FeaturedTransmissionsFragment.BroadcastStatus(
        id = id ?: missingField(reader, "id"),
        label = label ?: missingField(reader, "label")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.highlightheader.fragment.FeaturedTransmissionsFragment.BroadcastStatus) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
  }

  /**
   * All four fields are optional, so this adapter never calls missingField. An empty object {}
   * reads as an AdsData whose properties are all null.
   */
  object AdsData : Adapter<com.apollographql.apollo.highlightheader.fragment.FeaturedTransmissionsFragment.AdsData> {
    val RESPONSE_NAMES: List<String>  = listOf(
    	"adAccountID",
    	"adCmsID",
    	"adCustomData",
    	"adUnit"
    )

    /**
     * Keys this when does not match are never assigned, so whatever else the object contains,
     * AdsData is built from these four names only.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.highlightheader.fragment.FeaturedTransmissionsFragment.AdsData {
      var adAccountID: String? = null
      var adCmsID: String? = null
      var adCustomData: String? = null
      var adUnit: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> adAccountID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> adCmsID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> adCustomData = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> adUnit = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.highlightheader.fragment.FeaturedTransmissionsFragment.AdsData(
        adAccountID = adAccountID,
        adCmsID = adCmsID,
        adCustomData = adCustomData,
        adUnit = adUnit
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.highlightheader.fragment.FeaturedTransmissionsFragment.AdsData) {
      writer.name("adAccountID")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.adAccountID)
      writer.name("adCmsID")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.adCmsID)
      writer.name("adCustomData")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.adCustomData)
      writer.name("adUnit")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.adUnit)
    }
  }

  /**
   * Here id is an Int, read with NullableIntAdapter, whereas the other objects use string ids.
   * Every field is optional, so {} produces an all-null FeaturedVideo.
   */
  object FeaturedVideo : Adapter<com.apollographql.apollo.highlightheader.fragment.FeaturedTransmissionsFragment.FeaturedVideo> {
    val RESPONSE_NAMES: List<String>  = listOf(
    	"id",
    	"caption",
    	"duration"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.highlightheader.fragment.FeaturedTransmissionsFragment.FeaturedVideo {
      var id: Int? = null
      var caption: String? = null
      var duration: com.apollographql.apollo.highlightheader.fragment.FeaturedTransmissionsFragment.Duration? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> caption = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Delegates to the sibling Duration adapter. A null or absent duration stays null, while
          // a present object must contain "formatted".
          2 -> duration = Duration.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.highlightheader.fragment.FeaturedTransmissionsFragment.FeaturedVideo(
        id = id,
        caption = caption,
        duration = duration
      )
    }

    /**
     * Writes id, caption and duration in list order, each as explicit JSON null when absent in the
     * model.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.highlightheader.fragment.FeaturedTransmissionsFragment.FeaturedVideo) {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("caption")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.caption)
      writer.name("duration")
      Duration.obj().nullable().toJson(writer, customScalarAdapters, value.duration)
    }
  }

  /**
   * Innermost adapter, reached only through FeaturedVideo. It holds a single required string.
   */
  object Duration : Adapter<com.apollographql.apollo.highlightheader.fragment.FeaturedTransmissionsFragment.Duration> {
    val RESPONSE_NAMES: List<String>  = listOf(
    	"formatted"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.highlightheader.fragment.FeaturedTransmissionsFragment.Duration {
      var formatted: String? = null
      // The labelled break leaves the while loop, not just the when. It behaves the same as the
      // unlabelled break used by the other adapters.
      loop@while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> formatted = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // An object without "formatted", for example {}, fails here even though its parent duration
      // field is nullable.
      return com.apollographql.apollo.highlightheader.fragment.FeaturedTransmissionsFragment.Duration(
        formatted = formatted ?: missingField(reader, "formatted")
      )
    }

    /**
     * formatted is non-null in the model, so it is always written as a string.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.highlightheader.fragment.FeaturedTransmissionsFragment.Duration) {
      writer.name("formatted")
      StringAdapter.toJson(writer, customScalarAdapters, value.formatted)
    }
  }
}
