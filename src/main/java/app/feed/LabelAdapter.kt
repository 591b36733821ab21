/*
 * Parses and writes a SportEventFeedFragment.BroadcastStatus, a JSON object with a string id and a
 * string label that must both be present. Values are collected while scanning keys and checked
 * only after the keys run out, so the keys may arrive in any order.
 */
package app.feed

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/** JSON adapter for [SportEventFeedFragment.BroadcastStatus]. */
object LabelAdapter : Adapter<SportEventFeedFragment.BroadcastStatus> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SportEventFeedFragment.BroadcastStatus {
        var id: String? = null
        var label: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If either key never appeared, missingField throws instead of building a status. id is
        // checked first, so an object lacking both is reported as missing id.
        return SportEventFeedFragment.BroadcastStatus(
            id = id ?: missingField(reader, "id"),
            label = label ?: missingField(reader, "label")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SportEventFeedFragment.BroadcastStatus) {
        writer.name("id"); StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("label"); StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }

    /**
     * Index 0 is id and index 1 is label, matching the branches above.
     */
    private val FIELD_NAMES = listOf("id", "label")
}
