/*
 * Wraps a single optional championship object into a SportEventFeedFragment.ChampionshipEdition.
 * The nested object goes to ChampionshipAdapter, which in turn passes its gender data to
 * GenderAdapter, so one call here walks down that chain. An input without the championship key
 * yields an edition whose championship is null.
 */
package app.feed

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/** JSON adapter for [SportEventFeedFragment.ChampionshipEdition]. */
object ChampionshipDataAdapter : Adapter<SportEventFeedFragment.ChampionshipEdition> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SportEventFeedFragment.ChampionshipEdition {
        var championship: SportEventFeedFragment.Championship? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // Index 0 is the only match. When selectName returns -1 the loop ends, so an
                // object with no championship key leaves the value null.
                0 -> championship = ChampionshipAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return SportEventFeedFragment.ChampionshipEdition(
            championship = championship
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SportEventFeedFragment.ChampionshipEdition) {
        // The caller must already have opened the enclosing object, because only the key and its
        // value are written here.
        writer.name("championship"); ChampionshipAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.championship)
    }

    private val FIELD_NAMES = listOf("championship")
}
