/*
 * Handles a SportEventFeedFragment.Category whose JSON object carries one required string, name.
 * fromJson throws through missingField when name is absent, and toJson writes only that key,
 * leaving the braces to the caller.
 */
package app.feed

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/** JSON adapter for [SportEventFeedFragment.Category]. */
object NameAdapter : Adapter<SportEventFeedFragment.Category> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SportEventFeedFragment.Category {
        var name: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // For example, {"name":"Football"} gives Category(name = "Football"). An empty object {}
        // ends the loop at once with name still null, and missingField throws.
        return SportEventFeedFragment.Category(
            name = name ?: missingField(reader, "name")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SportEventFeedFragment.Category) {
        writer.name("name"); StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    private val FIELD_NAMES = listOf("name")
}
