/*
 * Converts between a JSON match object and SportEventFeedFragment.Match, in which all seven fields
 * are optional. fromJson sends each key, by its FIELD_NAMES index, to a nested adapter, wraps
 * every object-valued field in _obj and _nullable, and returns once selectName stops matching.
 * toJson mirrors this key by key in the same order. MatchSdeAdapter calls this adapter for its
 * match field, and this adapter in turn calls TypedItemAdapter, PhaseAdapter, HomeTeamAdapter,
 * BadgeAdapter and MatchScoreAdapter.
 */
package app.feed

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.compat.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object Match2Adapter : Adapter<SportEventFeedFragment.Match> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SportEventFeedFragment.Match {
        var transmission: SportEventFeedFragment.Transmission? = null
        var id: Int? = null
        var phase: SportEventFeedFragment.Phase? = null
        var homeTeam: SportEventFeedFragment.HomeTeam? = null
        var awayTeam: SportEventFeedFragment.AwayTeam? = null
        var startHour: String? = null
        var scoreboard: SportEventFeedFragment.Scoreboard? = null
        while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                // transmission is the only field whose _obj is built with true as its second
                // argument, and toJson uses the same flag, so both directions treat it alike.
                0 -> transmission = Adapters._nullable(Adapters._obj(TypedItemAdapter,true)).fromJson(reader, customScalarAdapters)
                1 -> id = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                2 -> phase = Adapters._nullable(Adapters._obj(PhaseAdapter,false)).fromJson(reader, customScalarAdapters)
                3 -> homeTeam = Adapters._nullable(Adapters._obj(HomeTeamAdapter,false)).fromJson(reader, customScalarAdapters)
                // The AwayTeam value is read by BadgeAdapter, and toJson writes it with the same
                // adapter; change both sides together.
                4 -> awayTeam = Adapters._nullable(Adapters._obj(BadgeAdapter,false)).fromJson(reader, customScalarAdapters)
                5 -> startHour = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> scoreboard = Adapters._nullable(Adapters._obj(MatchScoreAdapter,false)).fromJson(reader, customScalarAdapters)
                else -> return SportEventFeedFragment.Match(
                        transmission = transmission,
                        id = id,
                        phase = phase,
                        homeTeam = homeTeam,
                        awayTeam = awayTeam,
                        startHour = startHour,
                        scoreboard = scoreboard
                )}
        }
    }

    /**
     * Every key is written even when its value is null, so the output always carries all seven
     * names in FIELD_NAMES order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SportEventFeedFragment.Match) {
        writer.name("transmission")
        Adapters._nullable(Adapters._obj(TypedItemAdapter,true)).toJson(writer, customScalarAdapters, value.transmission)
        writer.name("id")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("phase")
        Adapters._nullable(Adapters._obj(PhaseAdapter,false)).toJson(writer, customScalarAdapters, value.phase)
        writer.name("homeTeam")
        Adapters._nullable(Adapters._obj(HomeTeamAdapter,false)).toJson(writer, customScalarAdapters, value.homeTeam)
        writer.name("awayTeam")
        Adapters._nullable(Adapters._obj(BadgeAdapter,false)).toJson(writer, customScalarAdapters, value.awayTeam)
        writer.name("startHour")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.startHour)
        writer.name("scoreboard")
        Adapters._nullable(Adapters._obj(MatchScoreAdapter,false)).toJson(writer, customScalarAdapters, value.scoreboard)
    }

    private val FIELD_NAMES = listOf("transmission", "id", "phase", "homeTeam", "awayTeam", "startHour", "scoreboard")
}
