/*
 * Converts between a JSON object whose only key is championshipEdition and
 * SportEventFeedFragment.Phase. The nested value is handed to ChampionshipDataAdapter under _obj
 * and _nullable. Match2Adapter uses this adapter for its phase field.
 */
package app.feed

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.compat.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object PhaseAdapter : Adapter<SportEventFeedFragment.Phase> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SportEventFeedFragment.Phase {
        var championshipEdition: SportEventFeedFragment.ChampionshipEdition? = null
        while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> championshipEdition = Adapters._nullable(Adapters._obj(ChampionshipDataAdapter,false)).fromJson(reader, customScalarAdapters)
                else -> return SportEventFeedFragment.Phase(
                        championshipEdition = championshipEdition
                )}
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SportEventFeedFragment.Phase) {
        writer.name("championshipEdition")
        Adapters._nullable(Adapters._obj(ChampionshipDataAdapter,false)).toJson(writer, customScalarAdapters, value.championshipEdition)
    }

    private val FIELD_NAMES = listOf("championshipEdition")
}
