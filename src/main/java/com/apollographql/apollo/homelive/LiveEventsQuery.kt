/*
 * Defines a GraphQL query with no variables that fetches featured live transmissions, together
 * with Kotlin data classes shaped like its response. Apollo calls id(), document() and name() to
 * identify and send the operation, rootField() to describe its selection tree, and adapter() to
 * parse the JSON reply into Data. Data wraps FeaturedTransmissions, which holds events, and each
 * event carries a Transmission that may hold a Tr or a Cobertura fragment. The nesting of the data
 * classes follows the nesting of the fields in OPERATION_DOCUMENT.
 */
package com.apollographql.apollo.homelive

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.homelive.adapter.LiveEventsQuery_ResponseAdapter
import com.apollographql.apollo.homelive.fragment.Cobertura
import com.apollographql.apollo.homelive.fragment.Tr
import com.apollographql.apollo.homelive.selections.LiveEventsQuerySelections

class LiveEventsQuery : Query<LiveEventsQuery.Data> {
  data class Data(
    val featuredTransmissions: FeaturedTransmissions?
  ) : Query.Data

  /**
   * __typename is requested explicitly in the document, so it is non-null here even though the
   * parent field is nullable.
   */
  data class FeaturedTransmissions(
    val __typename: String,

    val events: List<Event>
  )

  /**
   * Only transmission is non-null. Every other field may be absent, so callers must handle null
   * header, title, date, headline and image.
   */
  data class Event(
    val header: String?,

    val title: String?,

    val date: String?,

    val headline: Headline?,

    val portraitImage: PortraitImage?,

    val transmission: Transmission
  )

  data class Headline(
    val link: String?,

    val title: String?
  )

  data class PortraitImage(
    val url: String
  )

  /**
   * The document spreads tr only on TRTransmission and cobertura only on
   * HomeLiveDefaultTransmission. Both are therefore nullable, and __typename shows which concrete
   * type came back.
   */
  data class Transmission(
    val __typename: String,

    val tr: Tr?,

    val cobertura: Cobertura?
  )

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Points the root "data" field at the Query type, with its selections taken from
   * LiveEventsQuerySelections rather than parsed from the document string.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.homelive.type.Query.type
  ).selections(LiveEventsQuerySelections.__root).build()

  /**
   * The body is empty because the query declares no variables, so nothing is written whatever
   * withDefaultValues is.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
  }

  override fun adapter(): Adapter<Data> = LiveEventsQuery_ResponseAdapter.Data.obj()

  /**
   * With no variables, every instance describes the same request. Any two LiveEventsQuery objects
   * are equal, and hashCode uses the class so it stays consistent with this.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = LiveEventsQuery::class.hashCode()

  companion object {
    const val OPERATION_ID: String =
        "f06eeb3d8b68bda79ac6f7f819e6c4ff136e737e87e0fca77e5914816aa12d10"
    const val OPERATION_NAME: String = "LiveEventsQuery"
    // The getter rebuilds the string on each access. Each piece ends in a space, and the fragment
    // blocks begin with one, which keeps tokens separated when the pieces are concatenated.
    val OPERATION_DOCUMENT: String
      get() = buildString {
        append("query LiveEventsQuery { ")
        append("featuredTransmissions { ")
        append("__typename ")
        append("events { ")
        append("header ")
        append("title ")
        append("date ")
        append("headline { ")
        append("link ")
        append("title ")
        append("} ")
        // The image size is fixed in the query text, so a different size requires editing this
        // string.
        append("portraitImage(size: x640) { ")
        append("url ")
        append("} ")
        append("transmission { ")
        append("__typename ")
        append("...tr ")
        append("...cobertura ")
        append("} ")
        append("} ")
        append("} ")
        append("} ")
        // This fragment's fields are what the Tr class receives. Adding a field here without
        // updating Tr and its adapter would leave them out of step.
        append(" fragment tr on TRTransmission { ")
        append("id ")
        append("title ")
        append("url ")
        append("currentTime ")
        append("gameVideos { ")
        append("video { ")
        append("id ")
        append("programId ")
        append("caption ")
        append("geofencing ")
        append("serviceId ")
        append("subscriberOnly ")
        append("} ")
        append("} ")
        append("period { ")
        append("label ")
        append("id ")
        append("} ")
        append("broadcastStatus { ")
        append("id ")
        append("label ")
        append("} ")
        append("match { ")
        append("id ")
        append("scoreboard { ")
        append("home ")
        append("away ")
        append("penalty { ")
        append("home ")
        append("away ")
        append("} ")
        append("} ")
        append("homeTeam { ")
        append("id ")
        append("popularName ")
        append("abbreviation ")
        append("slug ")
        // The badge format is hard-coded and repeated for awayTeam below, so both must be changed
        // together.
        append("badge(format: \"60x60\") ")
        append("editorialColors { ")
        append("primary ")
        append("secondary ")
        append("} ")
        append("} ")
        append("awayTeam { ")
        append("id ")
        append("popularName ")
        append("abbreviation ")
        append("slug ")
        append("badge(format: \"60x60\") ")
        append("editorialColors { ")
        append("primary ")
        append("secondary ")
        append("} ")
        append("} ")
        append("startDate ")
        append("startHour ")
        append("phase { ")
        append("championshipEdition { ")
        append("championship { ")
        append("id ")
        append("name ")
        append("url ")
        append("logoUrl ")
        append("slug ")
        append("} ")
        append("} ")
        append("} ")
        append("} ")
        append("adsData { ")
        append("adAccountID ")
        append("adCmsID ")
        append("adCustomData ")
        append("adUnit ")
        append("} ")
        append("} ")
        // This block is the source of the Cobertura fields, which apply only when the transmission
        // is a HomeLiveDefaultTransmission.
        append(" fragment cobertura on HomeLiveDefaultTransmission { ")
        append("url ")
        append("status { ")
        append("id ")
        append("label ")
        append("} ")
        append("infoBox { ")
        append("header ")
        append("title ")
        append("} ")
        append("competitionType ")
        append("}")
      }
  }
}
