/*
 * Converts between a JSON object and a SportEventFeedFragment.AwayTeam holding a team's name,
 * popular name, integer id and badge SVG text, and all four fields are required. fromJson gathers
 * values into local nullables while scanning keys, then builds the result. toJson writes the same
 * four keys in the same order. Neither method opens or closes the JSON object, so the reader or
 * writer must already be inside one, as the obj() wrapper arranges.
 */
package app.feed

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/** JSON adapter for [SportEventFeedFragment.AwayTeam]. */
object BadgeAdapter : Adapter<SportEventFeedFragment.AwayTeam> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SportEventFeedFragment.AwayTeam {
        var name: String? = null
        var popularName: String? = null
        var id: Int? = null
        var badgeSvg: String? = null

        while (true) {
            // selectName returns the index in FIELD_NAMES of the next key it finds, or -1 once
            // none remain, and -1 ends the loop. A repeated key overwrites the earlier value.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> popularName = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> badgeSvg = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Arguments are evaluated top to bottom, so when several keys are absent, missingField
        // throws for the first one, for example "name" before "id".
        return SportEventFeedFragment.AwayTeam(
            name = name ?: missingField(reader, "name"),
            popularName = popularName ?: missingField(reader, "popularName"),
            id = id ?: missingField(reader, "id"),
            badge_svg = badgeSvg ?: missingField(reader, "badge_svg")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SportEventFeedFragment.AwayTeam) {
        writer.name("name"); StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("popularName"); StringAdapter.toJson(writer, customScalarAdapters, value.popularName)
        writer.name("id"); IntAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("badge_svg"); StringAdapter.toJson(writer, customScalarAdapters, value.badge_svg)
    }

    /**
     * The branch numbers in fromJson are positions in this list, so reordering or inserting names
     * here must be matched in the when branches.
     */
    private val FIELD_NAMES = listOf("name", "popularName", "id", "badge_svg")
}
