/*
 * Converts between a JSON object with home and away counts and SportEventFeedFragment.Penalty.
 * Both are optional integers, read and written through NullableIntAdapter. fromJson loops over the
 * matched keys and returns as soon as selectName stops matching. toJson always writes both keys.
 */
package app.feed

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.compat.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object PenaltyAdapter : Adapter<SportEventFeedFragment.Penalty> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SportEventFeedFragment.Penalty {
        var home: Int? = null
        var away: Int? = null
        while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> home = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> away = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> return SportEventFeedFragment.Penalty(
                        home = home,
                        away = away
                )}
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SportEventFeedFragment.Penalty) {
        writer.name("home")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.home)
        writer.name("away")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.away)
    }

    private val FIELD_NAMES = listOf("home", "away")
}
