/*
 * Parses and writes the feed settings object, which has two optional keys: teamInfo goes through
 * TeamInfoAdapter and category through ColorThemeAdapter. Each value is wrapped as a nullable
 * object, so a JSON null or a missing key leaves that field null.
 */
package app.feed.adapter

import app.feed.query.GetEditorialFeedCompleteQuery.Category
import app.feed.query.GetEditorialFeedCompleteQuery.FeedConfig
import app.feed.query.GetEditorialFeedCompleteQuery.TeamInfo
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object FeedConfigAdapter : Adapter<FeedConfig> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedConfig
      {
    var teamInfo: TeamInfo? = null
    var category: Category? = null
    while (true) {
      // selectName gives the position of the key in responseNames, 0 for teamInfo and 1 for
      // category, and any other result ends the loop.
      when (reader.selectName(FeedConfigAdapter.responseNames)) {
        0 -> teamInfo = TeamInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        1 -> category = ColorThemeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Neither field is required, so an object with no listed keys yields FeedConfig with both
    // fields null.
    return FeedConfig(
      teamInfo = teamInfo,
      category = category
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedConfig
  ) {
    // Both keys are always written, with null for an absent value.
    writer.name("teamInfo")
    TeamInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.teamInfo)

    writer.name("category")
    ColorThemeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.category)
  }

  private val responseNames = listOf(
    "teamInfo",
    "category"
  )
}
