/*
 * Converts a sport's name and logo strings between a GraphQL JSON object and
 * SportEventFeedFragment.Sport. fromJson matches names against RESPONSE_NAMES and stops at the
 * first index outside the list. toJson writes the three names back in list order.
 */
package app.feed

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object LogoAdapter : Adapter<SportEventFeedFragment.Sport> {
  /**
   * Indices 0, 1 and 2 select name, logoSvg and logo in fromJson.
   */
  private val RESPONSE_NAMES = listOf("name", "logoSvg", "logo")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SportEventFeedFragment.Sport {
    var name: String? = null
    var logoSvg: String? = null
    var logo: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> logoSvg = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> logo = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // All three fields are required. Any one that never appeared makes missingField fail, so an
    // object with only name and logo is rejected.
    return SportEventFeedFragment.Sport(
        name = name ?: missingField(reader, "name"),
        logoSvg = logoSvg ?: missingField(reader, "logoSvg"),
        logo = logo ?: missingField(reader, "logo")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SportEventFeedFragment.Sport) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("logoSvg")
    StringAdapter.toJson(writer, customScalarAdapters, value.logoSvg)
    writer.name("logo")
    StringAdapter.toJson(writer, customScalarAdapters, value.logo)
  }
}
