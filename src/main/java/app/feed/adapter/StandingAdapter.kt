/*
 * Converts a GetTeamInfoDataQuery.TeamPhaseStandings to and from JSON with three optional fields:
 * a group string, an isOnCurrentPhase flag and an integer position. Every field goes through a
 * nullable adapter, so fromJson builds a result even from an empty object. toJson writes all three
 * keys in a fixed order.
 */
package app.feed.adapter

import app.feed.query.GetTeamInfoDataQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object StandingAdapter : Adapter<GetTeamInfoDataQuery.TeamPhaseStandings> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamInfoDataQuery.TeamPhaseStandings {
        var group: String? = null
        var isOnCurrentPhase: Boolean? = null
        var position: Int? = null

        while (true) {
            // Branch numbers follow FIELD_NAMES: 0 is group, 1 is isOnCurrentPhase and 2 is
            // position. Changing one without the other sends values into the wrong variable or
            // through the wrong type adapter.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> group = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> isOnCurrentPhase = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> position = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetTeamInfoDataQuery.TeamPhaseStandings(
            group = group,
            isOnCurrentPhase = isOnCurrentPhase,
            position = position,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamInfoDataQuery.TeamPhaseStandings) {
        writer.name("group")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.group)
        writer.name("isOnCurrentPhase")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isOnCurrentPhase)
        writer.name("position")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.position)
    }

    /**
     * The order here sets the indexes that fromJson matches on, not the order in which keys must
     * appear in the input.
     */
    private val FIELD_NAMES = listOf("group", "isOnCurrentPhase", "position")
}
