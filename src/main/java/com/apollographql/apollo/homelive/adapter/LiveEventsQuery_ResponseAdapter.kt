/*
 * Converts the JSON response of LiveEventsQuery to and from its model classes, with one adapter
 * object per level of the selection. Reading starts at Data, which hands featuredTransmissions to
 * FeaturedTransmissions, which reads each element of events through Event, which in turn passes
 * headline, portraitImage and transmission to their own adapters. Each fromJson collects fields
 * into local nullable variables while the reader walks the object, then builds the model, calling
 * missingField when a required field never appeared. Transmission scans for __typename, then
 * rewinds its buffered object and reads it again with whichever fragment adapters match that type.
 * Each toJson writes its field names in a fixed order, nulls included.
 */
package com.apollographql.apollo.homelive.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.compat.BooleanExpressions.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.apollographql.apollo.homelive.LiveEventsQuery
import com.apollographql.apollo.homelive.fragment.Cobertura
import com.apollographql.apollo.homelive.fragment.CoberturaImpl_ResponseAdapter
import com.apollographql.apollo.homelive.fragment.Tr
import com.apollographql.apollo.homelive.fragment.TrImpl_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object LiveEventsQuery_ResponseAdapter {
  object Data : Adapter<LiveEventsQuery.Data> {
    /**
     * The index of a name in this list is what selectName returns for that key, so the when
     * branches below must keep the same order as these names.
     */
    val RESPONSE_NAMES: List<String> = listOf("featuredTransmissions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveEventsQuery.Data {
      var featuredTransmissions: LiveEventsQuery.FeaturedTransmissions? = null
      // The loop ends through the else branch once selectName returns no index of RESPONSE_NAMES.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Because this adapter is wrapped with nullable, a null featuredTransmissions value
          // yields null instead of failing, and an absent key leaves the variable null.
          0 -> featuredTransmissions = FeaturedTransmissions.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LiveEventsQuery.Data(
        featuredTransmissions = featuredTransmissions
      )
    }
    /**
     * Only the name and value are written here; where this adapter is used through obj(), that
     * wrapper opens and closes the object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LiveEventsQuery.Data) {
      writer.name("featuredTransmissions")
      FeaturedTransmissions.obj().nullable().toJson(writer, customScalarAdapters, value.featuredTransmissions)
    }
  }

  object Event : Adapter<LiveEventsQuery.Event> {
    val RESPONSE_NAMES: List<String> = listOf("header", "title", "date", "headline", "portraitImage", "transmission")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveEventsQuery.Event {
      var header: String? = null
      var title: String? = null
      var date: String? = null
      var headline: LiveEventsQuery.Headline? = null
      var portraitImage: LiveEventsQuery.PortraitImage? = null
      var transmission: LiveEventsQuery.Transmission? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> header = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> date = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> headline = Headline.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> portraitImage = PortraitImage.obj().nullable().fromJson(reader, customScalarAdapters)
          // transmission is the only required field of an event, and obj(true) buffers its object
          // so that Transmission.fromJson can call reader.rewind and read it a second time.
          5 -> transmission = Transmission.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If no transmission value was read, missingField is reached instead of building the Event,
      // while the other five fields may stay null.
      return LiveEventsQuery.Event(
        header = header,
        title = title,
        date = date,
        headline = headline,
        portraitImage = portraitImage,
        transmission = transmission ?: missingField(reader, "transmission")
      )
    }
    /**
     * Every key is written even when its value is null, in the same order as RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LiveEventsQuery.Event) {
      writer.name("header")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.header)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("date")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.date)

      writer.name("headline")
      Headline.obj().nullable().toJson(writer, customScalarAdapters, value.headline)

      writer.name("portraitImage")
      PortraitImage.obj().nullable().toJson(writer, customScalarAdapters, value.portraitImage)

      writer.name("transmission")
      Transmission.obj(true).toJson(writer, customScalarAdapters, value.transmission)
    }
  }

  object FeaturedTransmissions : Adapter<LiveEventsQuery.FeaturedTransmissions> {
    /**
     * Both names are required here, since each is checked with missingField below.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "events")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveEventsQuery.FeaturedTransmissions {
      var __typename: String? = null
      var events: List<LiveEventsQuery.Event>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // events is read as a list of Event objects; an empty array gives an empty list, which
          // passes the check below because only null triggers missingField.
          1 -> events = Event.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Arguments are checked in order, so a response that has events but no __typename fails on
      // __typename first.
      return LiveEventsQuery.FeaturedTransmissions(
        __typename = __typename ?: missingField(reader, "__typename"),
        events = events ?: missingField(reader, "events")
      )
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LiveEventsQuery.FeaturedTransmissions) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("events")
      Event.obj().list().toJson(writer, customScalarAdapters, value.events)
    }
  }

  object Headline : Adapter<LiveEventsQuery.Headline> {
    val RESPONSE_NAMES: List<String> = listOf("link", "title")

    /**
     * Both fields are optional, so an empty headline object yields a Headline with link and title
     * null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveEventsQuery.Headline {
      var link: String? = null
      var title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> link = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LiveEventsQuery.Headline(
        link = link,
        title = title
      )
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LiveEventsQuery.Headline) {
      writer.name("link")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.link)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  object PortraitImage : Adapter<LiveEventsQuery.PortraitImage> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveEventsQuery.PortraitImage {
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An image object without url fails through missingField, even though portraitImage itself
      // is optional on Event.
      return LiveEventsQuery.PortraitImage(
        url = url ?: missingField(reader, "url")
      )
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LiveEventsQuery.PortraitImage) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object Transmission : Adapter<LiveEventsQuery.Transmission> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveEventsQuery.Transmission {
      var __typename: String? = null
      // This first pass only picks out __typename; the fragment fields are skipped here and read
      // after the rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // checkNotNull throws IllegalStateException with this message when no __typename was read,
      // and otherwise gives a non-null String for the type checks below.
      __typename = checkNotNull(__typename) {
        "__typename was not found"
      }
      
      var tr: Tr? = null
      var cobertura: Cobertura? = null
      // evaluate tests the type condition against __typename, also taking falseVariables and
      // deferredFragmentIdentifiers into account; for __typename "TRTransmission", tr is read,
      // while cobertura stays null unless the second check also passes.
      if (evaluate(possibleTypes("TRTransmission"), customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // rewind moves the reader back to the start of the buffered object so the fragment adapter
        // sees every field, including those the scan passed over; this relies on the obj(true)
        // buffering used in Event.
        reader.rewind()
        tr = TrImpl_ResponseAdapter.Tr.fromJson(
          reader, customScalarAdapters
        )
      }
      // This check is independent of the first, so both fragments are read if both conditions
      // hold; with __typename "HomeLiveDefaultTransmission", cobertura is read.
      if (evaluate(possibleTypes("HomeLiveDefaultTransmission"), customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        cobertura = CoberturaImpl_ResponseAdapter.Cobertura.fromJson(
          reader, customScalarAdapters
        )
      }
      return LiveEventsQuery.Transmission(
        __typename = __typename,
        tr = tr,
        cobertura = cobertura
      )
    }
    /**
     * Fragment fields are written straight into the same object after __typename, with no nested
     * name, matching how fromJson read both fragments from that one object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LiveEventsQuery.Transmission) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // A null fragment means its condition did not hold when the object was read, so nothing is
      // written for it.
      if (value.tr != null) {
        TrImpl_ResponseAdapter.Tr.toJson(
          writer, customScalarAdapters, value.tr
        )
      }
      if (value.cobertura != null) {
        CoberturaImpl_ResponseAdapter.Cobertura.toJson(
          writer, customScalarAdapters, value.cobertura
        )
      }
    }
  }
}
