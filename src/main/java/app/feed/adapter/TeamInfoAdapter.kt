package app.feed.adapter

import app.feed.query.GetEditorialFeedCompleteQuery.TeamInfo as TeamInfo2
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TeamInfoAdapter : Adapter<TeamInfo2> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamInfo2 {
    var _url: String? = null
    while (true) {
      when (reader.selectName(TeamInfoAdapter.responseNames)) {
        0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // url is the only field and is required. An object without it makes missingField throw, so
    // every TeamInfo2 carries a url string.
    return TeamInfo2(
      url = _url ?: missingField(reader, "url")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TeamInfo2
  ) {
    writer.name("url")
    StringAdapter.toJson(writer, customScalarAdapters, value.url)
  }

  private val responseNames = listOf(
    "url"
  )
}
