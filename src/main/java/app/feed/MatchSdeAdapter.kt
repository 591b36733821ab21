/*
 * Converts between a JSON object with category, sport and match and
 * SportEventFeedFragment.MatchSDE, all three being required nested objects. NameAdapter,
 * LogoAdapter and Match2Adapter read and write them in turn, each through _obj and without
 * _nullable. fromJson collects them by FIELD_NAMES index and checks that each is present before
 * building the result. toJson writes them back in the same order.
 */
package app.feed

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.compat.Adapters
import com.apollographql.apollo.compat.Assertions
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object MatchSdeAdapter : Adapter<SportEventFeedFragment.MatchSDE> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SportEventFeedFragment.MatchSDE {
        var category: SportEventFeedFragment.Category? = null
        var sport: SportEventFeedFragment.Sport? = null
        var match: SportEventFeedFragment.Match? = null
        while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                // A key that appears more than once is read again, and its last value is kept.
                0 -> category = Adapters._obj(NameAdapter,false).fromJson(reader, customScalarAdapters)
                1 -> sport = Adapters._obj(LogoAdapter,false).fromJson(reader, customScalarAdapters)
                2 -> match = Adapters._obj(Match2Adapter,false).fromJson(reader, customScalarAdapters)
                else -> {
                    // Presence is checked in the order category, sport, match. The inner match may
                    // still have every field null, since Match2Adapter requires none of its keys.
                    if (category == null) Assertions.missingField(reader, "category")
                    if (sport == null) Assertions.missingField(reader, "sport")
                    if (match == null) Assertions.missingField(reader, "match")
                    return SportEventFeedFragment.MatchSDE(
                            category = category,
                            sport = sport,
                            match = match
                    )}
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SportEventFeedFragment.MatchSDE) {
        writer.name("category")
        Adapters._obj(NameAdapter,false).toJson(writer, customScalarAdapters, value.category)
        writer.name("sport")
        Adapters._obj(LogoAdapter,false).toJson(writer, customScalarAdapters, value.sport)
        writer.name("match")
        Adapters._obj(Match2Adapter,false).toJson(writer, customScalarAdapters, value.match)
    }

    private val FIELD_NAMES = listOf("category", "sport", "match")
}
