/*
 * Parses and writes the team object of the feed settings, which holds a single url string read
 * through StringAdapter.
 */
package app.feed.adapter

import app.feed.query.GetEditorialFeedCompleteQuery.TeamInfo
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TeamInfoAdapter : Adapter<TeamInfo> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamInfo {
    var _url: String? = null
    while (true) {
      // Any result other than index 0 ends the loop; a repeated url key keeps the last value read.
      when (reader.selectName(TeamInfoAdapter.responseNames)) {
        0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // url is the only field and is required. An object without it makes missingField throw, so
    // every TeamInfo carries a url string.
    return TeamInfo(
      url = _url ?: missingField(reader, "url")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TeamInfo
  ) {
    // The url is written without a null wrapper, matching the required field read above.
    writer.name("url")
    StringAdapter.toJson(writer, customScalarAdapters, value.url)
  }

  private val responseNames = listOf(
    "url"
  )
}
