/*
 * Converts between a JSON object holding name, popularName, id and badge_svg and
 * SportEventFeedFragment.HomeTeam, where every key is required. fromJson collects values by their
 * FIELD_NAMES index, then checks each for null before building the object. toJson writes the four
 * keys in the same order. Match2Adapter reaches this adapter through _obj, so the surrounding
 * object is opened and closed there, not here.
 */
package app.feed

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.compat.Adapters
import com.apollographql.apollo.compat.Assertions
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object HomeTeamAdapter : Adapter<SportEventFeedFragment.HomeTeam> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SportEventFeedFragment.HomeTeam {
        var name: String? = null
        var popularName: String? = null
        var id: Int? = null
        var badgeSvg: String? = null
        while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> popularName = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> id = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> badgeSvg = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // A key that never appeared leaves its local null, and that null is passed to
                    // missingField under its JSON key. The checks run in the order name,
                    // popularName, id, badge_svg.
                    if (name == null) Assertions.missingField(reader, "name")
                    if (popularName == null) Assertions.missingField(reader, "popularName")
                    if (id == null) Assertions.missingField(reader, "id")
                    if (badgeSvg == null) Assertions.missingField(reader, "badge_svg")
                    return SportEventFeedFragment.HomeTeam(
                            name = name,
                            popularName = popularName,
                            id = id,
                            badge_svg = badgeSvg
                    )}
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SportEventFeedFragment.HomeTeam) {
        writer.name("name")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("popularName")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.popularName)
        writer.name("id")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.id)
        // The property and the JSON key are badge_svg, while the local in fromJson is badgeSvg;
        // keep FIELD_NAMES, the missingField label and this name in step.
        writer.name("badge_svg")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.badge_svg)
    }

    private val FIELD_NAMES = listOf("name", "popularName", "id", "badge_svg")
}
